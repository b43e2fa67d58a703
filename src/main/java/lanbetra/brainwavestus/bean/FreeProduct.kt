/*
 * Holds one product record as a mutable Kotlin data class with no behaviour of its own; other code
 * creates it and reads or writes its properties.
 */
package lanbetra.brainwavestus.bean

/**
 * Every parameter has a default (-1 for Int, empty string for String), so a no-argument
 * constructor exists. Equality and hashCode use all properties, and they are all vars, so a copy
 * kept in a hash set is lost after a change.
 */
data class FreeProduct(
        var alipay_price: Int = -1,
        var brainstate: String = "",
        var cat_id: Int = -1,
        var created_at: String = "",
        var description: String = "",
        var discountprice: String = "",
        var discountprice_bn: String = "",
        var end_time: String = "",
        var englishname: String = "",
        var id: Int = -1,
        var ios_discountprice: String = "",
        var ios_discountprice_bn: String = "",
        var ios_price: String = "",
        var ios_price_bn: String = "",
        var length: String = "",
        var name: String = "",
        var price: String = "",
        var price_bn: String = "",
        var product_identifier: String = "",
        var related_products: String = "",
        var source_url: String = "",
        var start_time: String = "",
        var tag_color: String = "",
        var tag_type: String = "",
        var tips: String = "",
        var updated_at: String = "",
        var version_subcat_img: String = "",
        var img: String = ""
)
