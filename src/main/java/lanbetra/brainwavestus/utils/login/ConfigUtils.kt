/*
 * Builds the ShanYan one-tap login screen configuration from app layouts and drawables. It
 * inflates a bottom "other login" row and a full-screen loading overlay, and sizes the row from
 * the screen width. It then passes these views, with fixed offsets and sizes, to the SDK builder.
 * Tapping the custom row calls jumpOtherLoginActivity.
 */
package lanbetra.brainwavestus.utils.login

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.AbScreenUtils
import lanbetra.brainwavestus.utils.jumpOtherLoginActivity
import lanbetra.brainwavestus.utils.px2dip

fun getCJSConfig(context: Context): ShanYanUIConfig {

    val inflater = LayoutInflater.from(context)

    val otherLoginView = inflater.inflate(R.layout.layout_other_login, null) as RelativeLayout

    val layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // The width is the value from getScreenWidth minus 80dp. For example, a 1080px screen at
    // density 3 gives 1080 - 240 = 840px.
    val width = with(context) { AbScreenUtils.getScreenWidth(this, false) } - AbScreenUtils.dp2px(context, 80f)

    // The builder's login button width is given in dp, so the same pixel width is converted back;
    // 840px at density 3 gives 280dp, keeping the button and the custom row equally wide.
    val widthDip = px2dip(context, width)

    // Only a bottom margin is set; combined with ALIGN_PARENT_BOTTOM it lifts the row 90dp above
    // the bottom edge.
    layoutParams.setMargins(
        0,
        0,
        0,
        AbScreenUtils.dp2px(context, 90f)
    )

    layoutParams.width = width
    // This 45dp height matches setLogBtnHeight(45) below, so the row and the login button have the
    // same size.
    layoutParams.height = AbScreenUtils.dp2px(context, 45f)
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

    otherLoginView.layoutParams = layoutParams

    val loadingView = inflater.inflate(R.layout.dialog_loading_view, null) as RelativeLayout

    val loadingLayoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    // MATCH_PARENT on both axes lets the loading overlay cover the whole auth screen.
    loadingView.layoutParams = loadingLayoutParams

    val background = ContextCompat.getDrawable(context, R.drawable.login_bg)
    val logo = ContextCompat.getDrawable(context,R.drawable.login_btn_bg)
    val nav = ContextCompat.getDrawable(context, R.drawable.sy_login_close)


    return ShanYanUIConfig.Builder()
        .setNavReturnImgPath(nav)
        .setNavReturnBtnWidth(16)
        .setNavReturnBtnHeight(16)
        .setAuthBGImgPath(background)
        .setNavReturnBtnOffsetX(16)
        .setLogoHidden(true)
        .setNumberSize(24)
        .setNumberBold(true)
        .setNumberColor(Color.parseColor("#FFFFFF"))
        .setNumFieldOffsetY(90)
        .setSloganOffsetY(126)
        .setSloganTextSize(13)
        .setShanYanSloganHidden(true)
        .setLogBtnOffsetBottomY(160)
        .setLogBtnTextColor(Color.parseColor("#000000"))
        .setLogBtnTextSize(15)
        .setLogBtnImgPath(logo)
        .setLogBtnHeight(45)
        .setLogBtnWidth(widthDip)
        .setCheckBoxHidden(true)
        .setPrivacyOffsetBottomY(20)
        .setPrivacyText(context.getString(R.string.sy_login_privacy), "", "", "", "")
        .setLoadingView(loadingView)
        .addCustomView(otherLoginView, true, false,object :
            ShanYanCustomInterface{
            override fun onClick(clickContext: Context?, view: View?) {
                // The outer context from getCJSConfig is used here; clickContext is ignored.
                jumpOtherLoginActivity(context)
            }

        } )

        .build()
}
