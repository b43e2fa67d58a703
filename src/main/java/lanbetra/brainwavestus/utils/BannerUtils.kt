/*
 * Gives a Banner one shared look: a centred circle indicator in accent and primary colours, a 2000
 * ms loop time, 10 dp indicator spacing and margins, and 8 dp rounded corners.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import lanbetra.brainwavestus.R

fun initBanner(context: Context?, banner: Banner<*, *>) {
    //设置指示器
    banner.setIndicator(CircleIndicator(context))
    //设置选中指示器的颜色
    banner.setIndicatorSelectedColorRes(R.color.colorAccent)
    //指示器未选中的颜色
    banner.setIndicatorNormalColorRes(R.color.colorPrimary)
    banner.setLoopTime(2000L)
    //指示器位置居中
    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)

    //设置指示器间隔大小
    banner.setIndicatorSpace(BannerUtils.dp2px(10F))
    //设置间距
    banner.setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(10F)))
    //设置圆角
    banner.setBannerRound(BannerUtils.dp2px(8F).toFloat())
    // These 12 and 12 are passed as raw numbers, unlike the sizes above, which go through dp2px.
    banner.setIndicatorWidth(12, 12)
}
