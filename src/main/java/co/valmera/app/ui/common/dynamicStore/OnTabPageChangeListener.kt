/*
 * Reacts to page changes in the store pager. The newly selected tab fragment gets
 * onPermissionsRevoked unless its touchLocked is set, and selecting the "Content Market" tab logs
 * an analytics event using the host fragment's context.
 */
package co.valmera.app.ui.common.dynamicStore

import androidx.viewpager.widget.ViewPager

import co.valmera.app.ui.base.BaseFragment

import analytics.Analytics
import app.ui.pager.TabPagerAdapter

import java.util.HashMap

class OnTabPageChangeListener(private val pagerAdapter: TabPagerAdapter, private val host: DynamicStoreFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val syncFrag = pagerAdapter.getItem(position)
        (syncFrag as? BaseFragment)?.let {
            if (!it.touchLocked)
                it.onPermissionsRevoked()
        }
        // Compared exactly with the adapter's title, so any other title text, letter case
        // included, logs nothing.
        if(pagerAdapter.getPageTitle(position) == "Content Market") {
            val props = HashMap<String, Any>()
            props["screen_name"] = "store"

            val applicationContext = host.requireContext()

            Analytics.logEvent("content_market_click", props, applicationContext)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
