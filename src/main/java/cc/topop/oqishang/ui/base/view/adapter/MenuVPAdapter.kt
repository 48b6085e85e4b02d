/*
 * Feeds a ViewPager with a list of fragments and optional per-page titles; the page count follows
 * the fragment list, and missing titles fall back to the base adapter's default.
 */
package cc.topop.oqishang.ui.base.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import cc.topop.oqishang.common.utils.TLog

class MenuVPAdapter(fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!) {
    private var fragments: List<Fragment>? = null

    private var titles: List<String>? = null

    var tag: String = javaClass.simpleName


    /**
     * Extends both lists in place only when they are ArrayList instances, then notifies the pager.
     */
    fun appendPages(fragments: List<Fragment>, titles: List<String>) {
        (this.fragments as? ArrayList)?.addAll(fragments)
        (this.titles as? ArrayList)?.addAll(titles)
        notifyDataSetChanged()
    }
    fun setFragments(datas: List<Fragment>?) {
        fragments = datas
        TLog.e(tag, "dataList.size() : ${datas!!.size}")
        notifyDataSetChanged()
    }

    fun setTitles(titles: List<String>?) {
        this.titles = titles
    }

    override fun getCount(): Int = fragments?.size ?: 0

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * Uses the title at the same index; with no list, an empty list, or too few entries (three
     * titles, position 3) it returns the base default.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        titles?.let {
            if (it.isEmpty() || it.size <= position)
                return super.getPageTitle(position)
            return it[position]
        }
        return super.getPageTitle(position)
    }
}
