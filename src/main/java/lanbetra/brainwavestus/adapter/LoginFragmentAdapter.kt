/*
 * Feeds a fragment ViewPager from a fixed list of LoginFragmentData, using each entry's fragment
 * as the page and its title as the page label.
 */
package lanbetra.brainwavestus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import lanbetra.brainwavestus.bean.LoginFragmentData

class LoginFragmentAdapter(fm: FragmentManager, behavior: Int, val data: List<LoginFragmentData>) :
    FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount() = data.size

    /**
     * Returns the stored fragment instance rather than creating a new one.
     */
    override fun getItem(position: Int): Fragment = data[position].fragment

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].title
    }

    /**
     * POSITION_NONE makes every page count as changed on notifyDataSetChanged, so the pages are
     * removed and fetched again.
     */
    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
}
