/*
 * Passes a PerformanceFragment's page selections on to the selected page; scrolling and
 * scroll-state callbacks do nothing.
 */
package co.valmera.app.ui.common.userprofile.performancefragment

import androidx.viewpager.widget.ViewPager
import co.valmera.app.ui.base.BaseFragment

/**
 * Runs onPermissionsRevoked on each newly selected page through the adapter of [fragment].
 */
class PerformanceFragmentPageChangeListener(private val fragment: PerformanceFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The adapter is read at selection time, so the one most recently built is used; a null
     * adapter or a page whose touchLocked is true is skipped.
     */
    override fun onPageSelected(position: Int) {
        (fragment.adapter?.getItem(position) as BaseFragment?)?.takeIf { it.touchLocked != true }
            ?.onPermissionsRevoked()
    }
}
