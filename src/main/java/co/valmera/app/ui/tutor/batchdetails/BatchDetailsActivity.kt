package co.valmera.app.ui.tutor.batchdetails

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.valmera.app.R
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment
import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * A tutor's batch: its class timings of today's weekday and its attendance, one tab each. Takes
 * PARAM_BATCH_CODE (and PARAM_BATCH_ID); param_open_tab "ATTENDANCE" opens the attendance tab.
 * The batch's details are loaded first, then the tab is shown.
 */
class BatchDetailsActivity : BaseActivity(), TutorAttendanceFragment.BatchDetailsHost, WelmeVanFragment.Listener {

    private var batch: BatchList? = null
    private lateinit var tabs: TabLayout
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutor_batch_details)
        tabs = findViewById(R.id.tab_layout_batch)
        tabs.addTab(tabs.newTab().setText(R.string.batch_tab_timings))
        tabs.addTab(tabs.newTab().setText(R.string.batch_tab_attendance))
        val code = intent.getStringExtra("PARAM_BATCH_CODE")
        showProgress()
        disposables.add(
            dataManager.getBatchDetail(dataManager.accessToken, code, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    dismissProgress()
                    batch = response.data
                    onBatchLoaded()
                }, { throwable ->
                    dismissProgress()
                    onError(throwable.message)
                })
        )
    }

    private fun onBatchLoaded() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val open = if (intent.getStringExtra("param_open_tab").equals("ATTENDANCE", true)) 1 else 0
        if (open == tabs.selectedTabPosition) showTab(open) else tabs.getTabAt(open)?.select()
    }

    private fun showTab(position: Int) {
        val b = batch ?: return
        val fragment: Fragment = if (position == 1) {
            TutorAttendanceFragment.newInstance(BatchCoownerSettings())
        } else {
            // Tab ids count weekdays from 0 (Sunday).
            val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
            WelmeVanFragment.newInstance(day, b.batchId, -1, b.batchCode ?: "", b.batchName ?: "",
                b.ownerId, b.ownerId == dataManager.userId, "", b.ownerId)
        }
        // The timings load as soon as their views are set up; the attendance once shown.
        (fragment as? WelmeVanFragment)?.permissionsRequested = true
        supportFragmentManager.beginTransaction().replace(R.id.batch_container, fragment).commitNow()
        (fragment as? TutorAttendanceFragment)?.onPermissionsRevoked()
    }

    /** The fragment shown in the batch screen's container. */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.batch_container)

    override fun onAddStudentsRequested() {
        showMessage(getString(R.string.add_students))
    }

    override fun getBatchDetails(): BatchList? = batch

    override fun isAttendanceEnabled(): Boolean = true

    override fun onCreateClassRequested(intent: Intent) {
        startActivity(intent)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
