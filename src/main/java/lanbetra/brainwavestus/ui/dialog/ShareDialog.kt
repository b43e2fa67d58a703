/*
 * Bottom-sheet dialog offering four share targets for one track. The id, description, trackBs and
 * image URL given to the constructor are kept in fields; each target button passes them with its
 * own channel key to shareOptions and then closes the dialog, while iv_close closes it without
 * sharing.
 */
package lanbetra.brainwavestus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.utils.share.shareOptions

class ShareDialog(context: Context, trackId: String, trackDes: String, trackBs: String, imageUrl: String) :
    Dialog(context, R.style.BottomShowDialog), View.OnClickListener {

    /**
     * These empty defaults are overwritten in init with the constructor values, so onClick only
     * ever sees what the caller passed.
     */
    private var trackId = ""
    private var trackDes = ""
    private var trackBs = ""
    private var imageUrl = ""

    init {
        setContentView(R.layout.dialog_share)
        this.trackId = trackId
        this.trackDes = trackDes
        this.trackBs = trackBs
        this.imageUrl = imageUrl
        // Listeners are attached after setContentView, because findViewById finds the views only
        // once the layout is set.
        setListener()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_wechat).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_wechat_moments).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_qq).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_wb).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_share_wechat -> {
                shareOptions("VX", context,trackId, trackDes, trackBs, imageUrl)
                dismiss()
            }
            R.id.tv_share_wechat_moments -> {
                shareOptions("VX_MOMENTS", context,trackId, trackDes, trackBs, imageUrl)
                dismiss()
            }
            R.id.tv_share_qq -> {
                shareOptions("QQ", context,trackId,trackDes,trackBs,imageUrl)
                dismiss()
            }
            R.id.tv_share_wb -> {
                shareOptions("VB", context,trackId,trackDes,trackBs,imageUrl)
                dismiss()
            }
        }
    }

    /**
     * Applied on each show: full width, height wrapped to content, pinned to the bottom of the
     * screen.
     */
    override fun show() {
        super.show()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.attributes = lp
    }
}
