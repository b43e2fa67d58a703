/*
 * Opens external screens from settings: a language-specific FAQ page through jumpWebView, the
 * store listing for this package, and a feedback email whose body carries app version, Android
 * version and device details.
 */
package lanbetra.brainwavestus.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html

import lanbetra.brainwavestus.R

fun fqa(context: Context) {
    var url = ""
    // Language codes other than the three listed fall back to the default FAQ page.
    when (LanguageUtil.getHttpPostLanguage()) {
        "zh_CN" -> url = "http://www.vendor.example/faq-zh/"
        "es_ES" -> url = "http://www.vendor.example/faq-es/"
        "ja_JP" -> url = "http://www.vendor.example/faq-ja"
        else -> url = "http://www.vendor.example/faq"
    }
    jumpWebView(context, url)
}

/**
 * 跳转到star评论
 */
fun rateAndReview(context: Context) {
    val requestUrl = "market://details?id=${context.packageName}"
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)))
}

/**
 * 发送意见反馈
 */
fun sendEmail(activity: Activity) {
    val appName = "${getVersionName(activity)} (${getVersionCode(activity)})"
    val androidVersion = getAndroidVersion()
    val phoneType = "${Build.BRAND.toLowerCase()}  ${Build.MODEL}"
    // The resource gets four arguments: a separator line of dashes, then version, Android version
    // and device lines, each ending in an HTML break that Html.fromHtml turns into a line break.
    val content = activity.getString(R.string.email_content, "<br/><br/>\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013<br/><br/>", "$appName<br/>", "$androidVersion<br/>", "$phoneType<br/>")
    val uri = Uri.parse("mailto:${activity.getString(R.string.email_send_number)}")
    // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra(Intent.EXTRA_SUBJECT, "${activity.getString(R.string.email_subject)} ${activity.getString(R.string.app_name)}")
    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(content))
    activity.startActivity(Intent.createChooser(intent,""))
}
