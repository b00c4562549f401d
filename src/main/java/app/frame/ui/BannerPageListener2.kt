/*
 * Keeps FramingPartFragment.selectedIndex in step with the banner: each page selection writes the
 * new position there, and scroll-state and scroll-offset events do nothing.
 */
package app.frame.ui

import com.youth.banner.listener.OnPageChangeListener

internal class BannerPageListener2(private val fragment: FramingPartFragment) : OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        this.fragment.selectedIndex = position
    }
}
