package co.valmera.app.ui.common.videostore.courseListing

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.VideoStoreFragment

/** The course store: its course tabs, loaded as the screen opens. */
class CourseListingActivity : BaseActivity() {
    @JvmField var presenter: courselisting.CourseListingPresenter<courselisting.CourseListingView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_listing)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.store_container, VideoStoreFragment.newInstanceForApiWork(true)).commitNow()
        }
    }

    /** The store shown. */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.store_container)
}
