/*
 * Switches between the posters fragment and the video templates fragment in one container, with a
 * two-tab TabLayout. The tabs are added before the listener, so adding them replaces nothing, and
 * the fragment is shown by showTab, which swaps it on every tab selection.
 */
package co.valmera.app.ui.tutor.grow

import android.os.Bundle
import co.hodor.lcvsw.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.grow.common.PostersFragment
import co.valmera.app.ui.tutor.grow.common.VideoTemplatesFragment
import com.google.android.material.tabs.TabLayout

/**
 * The tutor's grow screen: marketing posters and video templates, one tab each. Opened from the
 * home's drawer.
 */
class GrowActivity : BaseActivity() {

    lateinit var tabs: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grow)
        tabs = findViewById(R.id.tab_layout_grow)
        tabs.addTab(tabs.newTab().setText(R.string.grow_posters))
        tabs.addTab(tabs.newTab().setText(R.string.grow_videos))
        // After a recreation the restored fragment may be the videos one. The matching tab is
        // selected before the listener exists, so no replace happens.
        if (supportFragmentManager.findFragmentById(R.id.grow_container) is VideoTemplatesFragment) tabs.getTabAt(1)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On a restore the FragmentManager has already put the previous fragment back, so the
        // first tab is shown only on a fresh start.
        if (savedInstanceState == null) showTab(0)
    }

    private fun showTab(position: Int) {
        // Any position other than 0 shows the videos fragment. Each selection builds a new
        // fragment, so a tab's earlier state is not kept.
        val fragment = if (position == 0) PostersFragment() else VideoTemplatesFragment()
        supportFragmentManager.beginTransaction().replace(R.id.grow_container, fragment).commit()
    }
}
