/*
 * Pairs a Fragment instance with a title string in one value.
 */
package lanbetra.brainwavestus.bean

import androidx.fragment.app.Fragment

data class LoginFragmentData(val fragment: Fragment, val title: String){
}
