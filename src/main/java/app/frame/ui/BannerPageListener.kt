/*
 * Stores each newly selected banner page index as the host's pendingType; scroll callbacks do
 * nothing.
 */
package app.frame.ui

import com.youth.banner.listener.OnPageChangeListener

class BannerPageListener(
    val host: OutFrameDetailFragment
) : OnPageChangeListener {
    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

    override fun onPageSelected(i: Int) {
        host.pendingType = i
    }

    override fun onPageScrollStateChanged(i: Int) {}
}
