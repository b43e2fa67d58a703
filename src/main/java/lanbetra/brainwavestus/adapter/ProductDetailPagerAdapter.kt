/*
 * Pages through fragments that are supplied ready-made in data, taking each page's title from the
 * same entry.
 */
package lanbetra.brainwavestus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import lanbetra.brainwavestus.bean.ProductDetailFragmentData

class ProductDetailPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    val data: List<ProductDetailFragmentData>
) :
    FragmentStatePagerAdapter(fm, behavior) {

    override fun getCount() = data.size
    override fun getPageTitle(position: Int): CharSequence? = data[position].title

    override fun getItem(position: Int): Fragment = data[position].fragment

    /**
     * POSITION_NONE makes notifyDataSetChanged treat every page as removed, so all pages are
     * rebuilt from the current list.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

}
