/*
 * Supplies the three pages of a ViewPager2 through FragmentStateAdapter: an ArtWorkFragment, a
 * FrameSelectFragment and a FramingMethodFragment at positions 0, 1 and 2. The companion lookup
 * lets callers reach a page that the adapter has already added to the fragment manager.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import app.frame.ui.ArtWorkFragment
import app.frame.ui.FrameSelectFragment
import app.frame.ui.FramingMethodFragment

/**
 * 描述：viewPager的示配器
 */
class MainPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<*>
        // Positions must stay in step with getItemCount, and any position outside 0 to 2 throws
        // IllegalStateException.
        when (position) {
            0 -> fragment = ArtWorkFragment()
            1 -> fragment = FrameSelectFragment()
            2 -> fragment = FramingMethodFragment()
            else -> throw IllegalStateException()
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return 3
    }

    companion object {
        /**
         * 按FragmentStateAdapter的tag规则("f" + 位置)取得对应位置的Fragment
         */
        fun findFragmentByPosition(fragmentManager: FragmentManager, position: Int): Fragment? {
            return fragmentManager.findFragmentByTag("f" + position)
        }
    }
}
