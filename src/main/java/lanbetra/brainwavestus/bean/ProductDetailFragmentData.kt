/*
 * Pairs a Fragment with a title string as one immutable value.
 */
package lanbetra.brainwavestus.bean

import androidx.fragment.app.Fragment

data class ProductDetailFragmentData(
    val fragment: Fragment,
    val title: String
)
