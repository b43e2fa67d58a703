/*
 * Plain holder for bottom banner data; every field has a default value.
 */
package lanbetra.brainwavestus.bean

data class BottomBanner(
    //底部图片地址
    var image_url:String = "",
    //跳转地址
    var jump_url:String = "",
    var is_gif:Int = 0
)
