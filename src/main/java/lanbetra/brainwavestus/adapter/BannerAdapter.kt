/*
 * Builds pages for a banner carousel, each a full-size, center-cropped ImageView showing the
 * banner's ios_image. Tapping a page passes the banner's type and data to autoLauncherJump, which
 * gets the context captured when the page was created.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import lanbetra.brainwavestus.bean.Banner
import lanbetra.brainwavestus.utils.autoLauncherJump
import lanbetra.brainwavestus.utils.loadImage

class BannerAdapter(mData: List<Banner>) :
    com.youth.banner.adapter.BannerAdapter<Banner, BannerHolder>(mData) {
    /**
     * Set in onCreateHolder, which runs before onBindView for that holder.
     */
    private lateinit var context: Context

    override fun onBindView(holder: BannerHolder, data: Banner, position: Int, size: Int) {
        // TextUtils.isEmpty is true for null or empty, so no load starts in either case.
        if (!TextUtils.isEmpty(data.ios_image))
            loadImage(context, holder.imageView, data.ios_image)
        holder.itemView.setOnClickListener {
            Log.e("==========================", "data:${data.type}  data:${data.data}")
            autoLauncherJump(context, data.type, data.data,)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // CENTER_CROP keeps the aspect ratio, fills the page and trims whatever overflows.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        context = parent.context
        return BannerHolder(imageView)
    }

}
