/*
 * Builds the three tabs from TYPES and keeps one list fragment in the container, replacing it on
 * each tab change. A rotation restores both the selected tab and the fragment, so no new fragment
 * is made then. The fragments report the scheduled count through onScheduledCountChanged, which
 * retitles only the scheduled tab.
 */
package co.valmera.app.ui.common.notifications.recieve

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout

/**
 * The notifications panel: received, sent and scheduled notifications, one tab each, each a
 * NotificationPanelFragment of its type. The scheduled tab's title carries the scheduled count
 * that every list answer reports.
 */
class NotificationPanelActivity : BaseActivity(), NotificationPanelFragment.OnScheduledCountListener {
    @JvmField var presenter: MvpPresenter<MvpView>? = null

    lateinit var tabs: TabLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_panel)
        tabs = findViewById(R.id.tab_layout_notifications)
        // The first tab added is selected before the listener exists, so this shows nothing yet.
        TYPES.forEach { tabs.addTab(tabs.newTab().setText(titleOf(it, null))) }
        // Selected before the listener is added, so restoring the tab does not replace the
        // restored fragment.
        savedInstanceState?.let { tabs.getTabAt(it.getInt(KEY_SELECTED_TAB, 0))?.select() }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A fresh start must show tab 0 itself, since that tab was selected before the listener
        // existed.
        if (savedInstanceState == null) showTab(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_TAB, tabs.selectedTabPosition)
    }

    private fun showTab(position: Int) {
        // commitNow swaps the fragment at once, so currentFragment returns the new list right
        // after.
        supportFragmentManager.beginTransaction()
            .replace(R.id.notifications_container, NotificationPanelFragment.newInstance(TYPES[position])).commitNow()
    }

    /**
     * Null or 0 gives the plain scheduled title, and 3 gives it with 3. Any type that is not SENT
     * or SCHEDULED gets the received title.
     */
    private fun titleOf(type: String, count: Int?): String = when (type) {
        "SENT" -> getString(R.string.notifications_tab_sent)
        "SCHEDULED" -> if (count != null && count > 0) getString(R.string.notifications_tab_scheduled_count, count)
            else getString(R.string.notifications_tab_scheduled)
        else -> getString(R.string.notifications_tab_received)
    }

    override fun onScheduledCountChanged(scheduleCount: Int?) {
        tabs.getTabAt(TYPES.indexOf("SCHEDULED"))?.text = titleOf("SCHEDULED", scheduleCount)
    }

    /** The list shown. */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.notifications_container)

    companion object {
        /** The fragment's view types, in tab order. */
        val TYPES = listOf("RECEIVED", "SENT", "SCHEDULED")
        private const val KEY_SELECTED_TAB = "selected_tab"
    }
}
