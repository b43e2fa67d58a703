/*
 * Supplies the four pages of a ViewPager guide: three image-and-text pages, then a last page with
 * an agreement checkbox, a start button and a linked agreement sentence. instantiateItem builds
 * each page and adds it to the container. It returns the page view itself as the key that
 * isViewFromObject and destroyItem match against. textLinkClick turns the HTML links in zh_cn into
 * in-app click handlers keyed by href. The start button and the checkbox share the
 * isClickStartButton flag, so moving on to MainActivity needs both a start tap and a checked box,
 * in either order.
 */
package lanbetra.brainwavestus.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewpager.widget.PagerAdapter

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.ui.activity.MainActivity
import lanbetra.brainwavestus.utils.jumpWebView

class GuideAdapter : PagerAdapter() {

    /**
     * The agreement HTML for the last page is read from the top-level zh_cn on each access, so a
     * change to that var shows up on pages built later.
     */
    private val text: String
        get() = zh_cn

    /**
     * Set when the start button is tapped and never cleared, so checking the box afterwards can
     * still move on to MainActivity.
     */
    private var isClickStartButton = false

    /**
     * Renders the HTML in htmlText into view and replaces each link with a ClickableSpan keyed by its
     * href, so the links run in-app actions instead of opening a browser.
     */
    private fun textLinkClick(
        context: Context,
        itemView: View,
        htmlText: String,
        view: TextView
    ) {
        // 解析html中的a标签
        val spanned: Spanned = Html.fromHtml(htmlText)
        // The movement method set below is what lets the link spans react to taps. The cast to
        // Spannable after it relies on TextView keeping its text as a Spannable once a movement
        // method is set.
        view.text = spanned
        // 设置点击事件能够生效必须setMovementMethod
        view.movementMethod = LinkMovementMethod.getInstance()
        // 获取这个tv内容
        val text = view.text as Spannable
        // 找出所有的URLSpans
        val spans = text.getSpans(
            0,
            text.length, URLSpan::class.java
        )
        // The copy keeps the text, and clearSpans drops every span on it, including any styling
        // from the HTML, so only the ClickableSpans added in the loop remain.
        val ssb = SpannableStringBuilder(spanned)
        ssb.clearSpans()
        // 遍历urls
        for (span in spans) {
            val flag = ssb.getSpanFlags(span)
            val url = span.url
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only the two hrefs written in zh_cn have an action; any other href gets a
                    // span that does nothing when tapped.
                    when (url) {
                        "http://2" -> {
                            // With the box checked, MainActivity is started before the legal page
                            // opens, and afterwards the guide activity is finished with a fade.
                            // With it unchecked, only the page opens.
                            if (itemView.findViewById<AppCompatCheckBox>(R.id.cb).isChecked) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        MainActivity::class.java
                                    )
                                )
                            }
                            jumpWebView(context, "http://legal.example/shopindex/yinsi/fuwuxieyi.html")
                            if (itemView.findViewById<AppCompatCheckBox>(R.id.cb).isChecked) {
                                (context as Activity).finish()
                                (context as Activity).overridePendingTransition(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                                )
                            }
                        }
                        "http://3" -> {
                            // Same sequence as the first link, but opening the other legal page.
                            if (itemView.findViewById<AppCompatCheckBox>(R.id.cb).isChecked) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        MainActivity::class.java
                                    )
                                )
                            }
                            jumpWebView(context, "http://legal.example/shopindex/yinsi/yinsizhengce.html")
                            if (itemView.findViewById<AppCompatCheckBox>(R.id.cb).isChecked) {
                                (context as Activity).finish()
                                (context as Activity).overridePendingTransition(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                                )
                            }
                        }
                    }
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), flag)
            ssb.removeSpan(span)
        }
        view.text = ssb
    }

    /**
     * Positions 0 to 2 are the image pages; position 3 falls to the else branch in
     * instantiateItem, which builds the agreement page.
     */
    override fun getCount(): Int {
        return 4
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Keys returned by instantiateItem are the page views themselves, so an identity check is
        // enough to match them.
        return obj === view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because every key returned by instantiateItem is a View.
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // Both layouts are inflated on every call; only the one matching position is filled, added
        // to the container and returned.
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.layout_guide, container, false)
        val viewLast =
            LayoutInflater.from(container.context).inflate(R.layout.layout_guide_2, container, false)
        // Fonts are loaded from assets on each call: bold for the title and regular for the
        // description of the image pages.
        val tfb = Typeface.createFromAsset(context.assets, "Ubuntu-B.ttf")
        val tfr = Typeface.createFromAsset(context.assets, "Ubuntu-R.ttf")
        view.findViewById<TextView>(R.id.tv_title).typeface = tfb
        view.findViewById<TextView>(R.id.tv_describe).typeface = tfr
        // The agreement links on viewLast are wired before the position is checked.
        textLinkClick(context, viewLast, text, viewLast.findViewById(R.id.tv_agreement))
        return when (position) {
            0 -> {
                view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.guide_1)
                view.findViewById<TextView>(R.id.tv_title)
                    .text = context.getString(R.string.guide1_title)
                view.findViewById<TextView>(R.id.tv_describe)
                    .text = context.getString(R.string.guide1_text)
                container.addView(view)
                view
            }
            1 -> {
                view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.guide_2)
                view.findViewById<TextView>(R.id.tv_title)
                    .text = context.getString(R.string.guide2_title)
                view.findViewById<TextView>(R.id.tv_describe)
                    .text = context.getString(R.string.guide2_text)
                container.addView(view)
                view
            }
            2 -> {
                view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.guide_3)
                view.findViewById<TextView>(R.id.tv_title)
                    .text = context.getString(R.string.guide3_title)
                view.findViewById<TextView>(R.id.tv_describe)
                    .text = context.getString(R.string.guide3_text)
                container.addView(view)
                view
            }
            else -> {
                // The start button enters MainActivity and closes the guide once the agreement box
                // is checked; tapped before that, checking the box does it.
                viewLast.findViewById<TextView>(R.id.tv_start).setOnClickListener {
                    isClickStartButton = true
                    // A tap with the box unchecked stops here. The flag set above then lets the
                    // checkbox listener finish the move later.
                    if (!viewLast.findViewById<AppCompatCheckBox>(R.id.cb).isChecked) return@setOnClickListener
                    // The Activity casts below need the container's context to be an Activity;
                    // otherwise they throw ClassCastException.
                    val intent = Intent(context, MainActivity::class.java)
                    context.startActivity(intent)
                    (context as Activity).finish()
                    (context as Activity).overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
                viewLast.findViewById<AppCompatCheckBox>(R.id.cb).setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked && isClickStartButton) {
                        val intent = Intent(context, MainActivity::class.java)
                        context.startActivity(intent)
                        (context as Activity).finish()
                        (context as Activity).overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }
                }
                container.addView(viewLast)
                viewLast
            }
        }
    }
}

/**
 * 引导页协议提示文本，含使用条款和隐私政策链接
 */
var zh_cn = "${"我已阅读并同意神奇脑波的"}<a href='http://2' style='color:red'> ${"使用条款  "}" +
        "</a>${"和"}" +
        "<a href='http://3'> ${"隐私政策 "}" +
        "</a>${"。"}"
