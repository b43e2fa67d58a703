/*
 * Empty view contract that adds no members to those inherited from IView.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView

interface CategoryDetailView :IView{
}
