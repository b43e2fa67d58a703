/*
 * Styles the two sound-type tabs on the product detail screen as a toggle. One of tvIsochronicTone
 * and tvBinauralBeats gets the selected background and text colour, and the other gets the normal
 * ones.
 */
package lanbetra.brainwavestus.utils

import android.widget.TextView
import lanbetra.brainwavestus.R
import org.jetbrains.anko.setTextColorResource

fun changeSongTypeButtonStyle(
    isSelectBn: Boolean,
    tvIsochronicTone: TextView,
    tvBinauralBeats: TextView
) {
    // true selects tvBinauralBeats and false selects tvIsochronicTone; each call sets both views,
    // so no earlier state carries over.
    if (isSelectBn) {
        tvIsochronicTone.setBackgroundResource(R.drawable.product_detail_song_type_normal_bg)
        tvIsochronicTone.setTextColorResource(R.color.product_detail_song_type_tv_normal_bg)
        tvBinauralBeats.setBackgroundResource(R.drawable.product_detail_song_type_select_bg)
        tvBinauralBeats.setTextColorResource(R.color.product_detail_song_type_tv_select_bg)
    } else {
        tvIsochronicTone.setBackgroundResource(R.drawable.product_detail_song_type_select_bg)
        tvIsochronicTone.setTextColorResource(R.color.product_detail_song_type_tv_select_bg)
        tvBinauralBeats.setBackgroundResource(R.drawable.product_detail_song_type_normal_bg)
        tvBinauralBeats.setTextColorResource(R.color.product_detail_song_type_tv_normal_bg)
    }
}
