/*
 * Hosts one course's screen as four tabs (overview, content, updates, live classes) that swap a
 * single fragment in course_container. Each tab selection builds a fresh fragment and commits it
 * synchronously, so currentFragment reflects it at once. The overview fragment hands back its
 * model through onOverviewLoaded, and the ContentScreenView answers about price and access read
 * that stored model. The updates fragment opens a folder by switching to the content tab and
 * showing that subject's content.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.videocontent.ContentScreenView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.batchdetail.overview.OnlineOverviewFragment
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity
import co.valmera.app.ui.common.videostore.batchdetail.content.ContentFragment
import co.valmera.app.ui.common.videostore.batchdetail.courseupdates.CourseUpdatesFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout

/**
 * A course's screen: its content (folders, videos, documents, tests) and its recent updates, one
 * tab each. Takes PARAM_COURSE_ID, PARAM_COURSE_NAME and PARAM_BATCH_ID. A folder opened from the
 * updates shows its content in the content tab.
 */
class OnlineBatchDetailActivity : BaseActivity(), ContentScreenView, CourseUpdatesFragment.FragmentListener,
    OnlineOverviewFragment.OverviewListener {

    /** Set by the DI component. */
    @JvmField var presenter: app.course.purchase.OnlineBatchDetailPresenterImpl<app.course.purchase.OnlineBatchDetailView>? = null

    /**
     * These defaults stand when the extras are missing; getBatchId hands batchId out as it is.
     */
    private var courseId: Int = -1
    private var courseName: String = ""
    private var batchId: Long = -1L
    private lateinit var tabs: TabLayout
    /** The course as its overview gave it: whether the caller has it, and its price. */
    private var overview: GetOverviewModel.OverViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_batch_detail)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        courseName = intent.getStringExtra("PARAM_COURSE_NAME") ?: ""
        batchId = intent.getLongExtra("PARAM_BATCH_ID", -1L)
        title = courseName
        tabs = findViewById(R.id.tab_layout_course)
        tabs.addTab(tabs.newTab().setText(R.string.course_tab_overview))
        tabs.addTab(tabs.newTab().setText(R.string.course_tab_content))
        tabs.addTab(tabs.newTab().setText(R.string.course_tab_updates))
        tabs.addTab(tabs.newTab().setText(R.string.course_tab_live))
        // After recreation the restored fragment picks the tab; this runs before the listener is
        // added, so the selection doesn't replace that fragment. Example: a restored
        // CourseUpdatesFragment selects tab 2.
        if (savedInstanceState != null) tabs.getTabAt(when (currentFragment()) {
            is ContentFragment -> 1
            is CourseUpdatesFragment -> 2
            is co.valmera.app.ui.common.liveStream.LiveStreamContentFragment -> 3
            else -> 0
        })?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every selection replaces the fragment with a new instance, so a tab's earlier
                // state is not kept.
                show(when (tab.position) {
                    0 -> OnlineOverviewFragment.newInstance(courseId)
                    1 -> ContentFragment.newInstance(-1, courseId)
                    2 -> CourseUpdatesFragment.newInstance(courseId, courseName)
                    else -> co.valmera.app.ui.common.liveStream.LiveStreamContentFragment.newInstance(courseId, co.valmera.app.utils.AppConstants.SourceType.COURSE.value, courseName)
                })
                // The live classes tab lists the course's live classes once its views exist.
                (currentFragment() as? co.valmera.app.ui.common.liveStream.LiveStreamContentFragment)?.refreshList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On recreation the fragment manager restores the previous fragment, so nothing is added
        // here.
        if (savedInstanceState == null) show(OnlineOverviewFragment.newInstance(courseId))
    }

    private fun show(fragment: Fragment) {
        // commitNow applies the change before returning, so currentFragment sees it right away; it
        // can't go on the back stack, so Back leaves the screen rather than the tab.
        supportFragmentManager.beginTransaction().replace(R.id.course_container, fragment).commitNow()
    }

    /** The fragment shown in the course screen's container. */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.course_container)

    // ContentScreenView

    override fun showRetry() {}

    override fun hideContentProgress() = dismissProgress()

    override fun onContentLoaded() {}

    override fun isLoading(): Boolean = false

    /** The course's price in hundredths, once its overview arrived. */
    override fun getSeekTime(): Long? = overview?.totalPayableAmount

    /** The caller has the course, so its content opens without a buy prompt. */
    override fun isAllowDownload(): Boolean = overview?.isPurchased == 1

    /**
     * Until this runs, getSeekTime is null and isAllowDownload is false.
     */
    override fun onOverviewLoaded(overview: GetOverviewModel.OverViewModel) {
        this.overview = overview
    }

    /** The course's owner (a tutor) or a student who has it bought. */
    override fun isDownloadEnabled(): Boolean = dataManager.userType == AppConstants.UserType.TUTOR.value || isAllowDownload()

    override fun setCourseFavorite(id: String, favorite: Boolean) {}

    override fun setContentSelected(id: String, selected: Boolean) {}

    override fun updateProgress(limit: Int, progress: Long, completed: Int, id: String) {}

    override fun openContent(position: Int, model: ContentBaseModel, contentType: Long, playUrl: String) {
        // Only the model reaches the player; position, contentType and playUrl are not passed on.
        startActivity(OnlineExoPlayerActivity.newIntent(this, model, 1))
    }

    // CourseUpdatesFragment.FragmentListener

    override fun openContent(subjectId: Int, batchId: Long, courseId: Int, folderName: String) {
        // If the content tab wasn't selected, this fires the listener, which shows a top-level
        // ContentFragment that the next line replaces; if it was selected, reselection does
        // nothing and only the next line runs.
        tabs.getTabAt(1)?.select()
        show(ContentFragment.newInstance(subjectId, courseId))
    }

    override fun getBatchId(): Long = batchId
}
