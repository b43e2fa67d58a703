/*
 * Builds one equal-width TextView per tab and restyles every tab whenever the current tab changes.
 * A tap on the current tab is reported as a reselect. A tap on any other tab redraws first and
 * then reports the selection.
 */
package lanbetra.brainwavestus.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import lanbetra.brainwavestus.bean.TabBean

/**
 * Bottom tab bar with one icon-over-title tab per TabBean; the current tab uses its selected icon
 * and colour. setCurrentTab only redraws, while a tap also tells the listener.
 */
class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var tabs: List<TabBean> = emptyList()
    /**
     * -1 means nothing is chosen, so after setTabDate every tab shows its unselected look until
     * setCurrentTab picks one.
     */
    private var currentTab = -1
    private var listener: OnTabSelectListener? = null

    fun setTabDate(tabs: ArrayList<TabBean>) {
        this.tabs = tabs
        removeAllViews()
        for (i in tabs.indices) {
            val tab = TextView(context)
            tab.gravity = Gravity.CENTER
            // Each listener captures its own index i. Tapping the current tab only reports the
            // reselect and redraws nothing.
            tab.setOnClickListener {
                if (i == currentTab) {
                    listener?.onTabReselect(i)
                } else {
                    setCurrentTab(i)
                    listener?.onTabSelect(i)
                }
            }
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // Reapplies the earlier position to the new list; with -1 this just sets titles, colours
        // and icons.
        setCurrentTab(currentTab)
    }

    fun setCurrentTab(position: Int) {
        currentTab = position
        for (i in tabs.indices) {
            val bean = tabs[i]
            // Children are matched to tabs by index, as setTabDate builds them. Called before any
            // tabs exist, the loop is empty and only the position is stored.
            val tab = getChildAt(i) as TextView
            tab.text = bean.title
            tab.setTextColor(ContextCompat.getColor(context, if (i == position) bean.selectTextColor else bean.unSelectTextColor))
            tab.setCompoundDrawablesWithIntrinsicBounds(0, if (i == position) bean.selectDefaultIcon else bean.unSelectDefaultIcon, 0, 0)
        }
    }

    fun setListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int)
    }
}
