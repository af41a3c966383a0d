/*
 * Shows a batch's week as seven day tabs, with Sunday at position 0, and swaps in a new day
 * fragment whenever a tab is selected. Every fragment is built from the same intent extras; only
 * the day changes. The activity also listens to those fragments and starts whatever create-class
 * intent they hand back.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.content.Intent
import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout

/**
 * A batch's timetable: one tab per weekday (Sunday first), each listing that day's classes.
 * Takes PARAM_BATCH_ID, PARAM_COURSE_ID, PARAM_BATCH_CODE, PARAM_BATCH_NAME,
 * PARAM_BATCH_OWNER_ID, PARAM_BATCH_OWNER_NAME, PARAM_BATCH_OWNER_UID, PARAM_CAN_EDIT and
 * PARAM_DAY_SELECTED (the tab to open).
 */
class WelmeVanActivity : BaseActivity(), WelmeVanFragment.Listener {

    private lateinit var tabs: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welme_van)
        tabs = findViewById(R.id.tab_layout_days)
        listOf(R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday,
            R.string.friday, R.string.saturday).forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showDay(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val day = intent.getIntExtra("PARAM_DAY_SELECTED", 0)
        // Adding the first tab selects it, so selecting that tab again would not fire
        // onTabSelected; the already selected day is shown directly. For example, 0 calls
        // showDay(0), while 3 selects tab 3 and the listener shows it. A day outside 0–6 has no
        // tab, and nothing is shown.
        if (day == tabs.selectedTabPosition) showDay(day) else tabs.getTabAt(day)?.select()
    }

    private fun showDay(day: Int) {
        // Missing extras fall back to -1, "" or false. The argument order puts the owner name and
        // uid last.
        val fragment = WelmeVanFragment.newInstance(
            day, intent.getIntExtra("PARAM_BATCH_ID", -1), intent.getIntExtra("PARAM_COURSE_ID", -1),
            intent.getStringExtra("PARAM_BATCH_CODE") ?: "", intent.getStringExtra("PARAM_BATCH_NAME") ?: "",
            intent.getIntExtra("PARAM_BATCH_OWNER_ID", -1), intent.getBooleanExtra("PARAM_CAN_EDIT", false),
            intent.getStringExtra("PARAM_BATCH_OWNER_NAME") ?: "", intent.getIntExtra("PARAM_BATCH_OWNER_UID", -1)
        )
        // The day's classes load as soon as the list's views are set up.
        fragment.permissionsRequested = true
        // replace drops the previous day's fragment, and commitNow makes the swap synchronous, so
        // currentFragment sees the new day once showDay returns.
        supportFragmentManager.beginTransaction().replace(R.id.days_container, fragment).commitNow()
    }

    /** The weekday list shown. */
    fun currentFragment(): WelmeVanFragment? =
        supportFragmentManager.findFragmentById(R.id.days_container) as? WelmeVanFragment

    override fun onCreateClassRequested(intent: Intent) {
        startActivity(intent)
    }
}
