package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

/**
 * Empty marker interface: an implementer needs only what IView already requires.
 */
interface UserFavouriteView :IView{

}
