/*
 * Banner page listener that stores each newly selected page index in the fragment's bannerPosition
 * and ignores scroll events.
 */
package app.frame.ui

import com.youth.banner.listener.OnPageChangeListener

class PageChangeForwarder(private val fragment: MatBoardDetailFragment) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        fragment.bannerPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
