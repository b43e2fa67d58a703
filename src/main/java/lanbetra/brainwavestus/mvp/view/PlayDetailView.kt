/*
 * Reports one Boolean through isUserCollection, the only member this interface adds.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface PlayDetailView :IView{
    fun isUserCollection(isCollection: Boolean)
}
