/*
 * Hosts the video store fragment and, when launched from a search, opens its search once the
 * screen has started.
 */
package co.valmera.app.ui.common.videostore.courseListing

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.VideoStoreFragment

/**
 * The course store: its course tabs, loaded as the screen opens, on the tab of PARAM_TAB_ID's
 * category, with the search opened when PARAM_CLICK_SOURCE is PARAM_SEARCH.
 */
class CourseListingActivity : BaseActivity() {
    @JvmField var presenter: courselisting.CourseListingPresenter<courselisting.CourseListingView>? = null
    private var openSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_listing)
        // Added only on first creation; a recreated screen gets the restored fragment, and
        // openSearch stays false so search isn't reopened.
        if (savedInstanceState == null) {
            val store = VideoStoreFragment.newInstanceForApiWork(true)
            // Written into the fragment's arguments before the commit, so the tab id is in place
            // when the fragment is created.
            store.requireArguments().putString("PARAM_TAB_ID", intent.getStringExtra("PARAM_TAB_ID"))
            supportFragmentManager.beginTransaction()
                .replace(R.id.store_container, store).commitNow()
            openSearch = intent.getStringExtra("PARAM_CLICK_SOURCE") == "PARAM_SEARCH"
        }
    }

    /** The store's views exist from here on: a search click source opens its search once. */
    override fun onStart() {
        super.onStart()
        // onStart follows the synchronous commit, so the fragment exists; clearing the flag keeps
        // later starts, such as returning to this screen, from reopening search.
        if (openSearch) (currentFragment() as VideoStoreFragment).onSearchClicked()
        openSearch = false
    }

    /** The store shown. */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.store_container)
}
