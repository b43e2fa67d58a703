/*
 * Supplies one fragment per HomePageCategory to a ViewPager, with the category name as the tab
 * title. Page 0 is a SleepAllTabFragment and later pages are SleepTabFragment. Each gets the
 * category id, its english name and the current modelId as arguments.
 */
package lanbetra.brainwavestus.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import lanbetra.brainwavestus.bean.HomePageCategory
import lanbetra.brainwavestus.ui.fragment.SleepAllTabFragment
import lanbetra.brainwavestus.ui.fragment.SleepTabFragment

class SleepPagerAdapter(fm: FragmentManager, behavior: Int, val data: List<HomePageCategory>) :
    FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Stays -1 until setModelId is called. getItem reads it only when a fragment is built, so
     * existing pages keep the value they were created with.
     */
    private var modelId=-1

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        if (position == 0) {
            fragment = SleepAllTabFragment.getInstance()
            val bundle = Bundle()
            bundle.putInt("CATEGORY_ID", data[position].id)
            bundle.putInt("CATEGORY_MODEL_ID",modelId)
            bundle.putString("CATEGORY_ENGLISH_NAME", data[position].english_name)
            fragment.arguments = bundle
        } else {
            fragment = SleepTabFragment.getInstance()
            val bundle = Bundle()
            bundle.putInt("CATEGORY_ID", data[position].id)
            bundle.putInt("CATEGORY_MODEL_ID",modelId)
            bundle.putString("CATEGORY_ENGLISH_NAME", data[position].english_name)
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].name
    }

    fun setModelId(modelId: Int) {
        this.modelId = modelId
    }

    /**
     * POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, which
     * lets a new modelId reach pages already shown.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
