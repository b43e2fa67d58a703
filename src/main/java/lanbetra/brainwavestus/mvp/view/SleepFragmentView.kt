/*
 * Empty marker interface: an implementer needs only what IView already requires.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface SleepFragmentView :IView{

}
