/*
 * Walks a tutor through the course category screens. Starting from the course page, the test opens
 * the edit screen, then the top category level, then the School level, where it adds a
 * sub-category. It then returns to the edit screen and waits for the new entry in its category
 * spinner. Screens are opened from the intents their predecessor started, using the shared test
 * helpers tap, open and shows.
 */
package co.valmera.app

import android.app.Activity
import android.widget.EditText
import android.widget.Spinner
import co.hodor.lcvsw.R
import co.valmera.app.CheckoutTest.Companion.coursePage
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity
import co.valmera.app.utils.AppConstants
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tutor adds a course sub-category from the course's edit screen and picks it there. */
@RunWith(RobolectricTestRunner::class)
class CategoryListingTest {

    @Test
    fun aTutorAddsASubCategoryFromTheEditScreen() {
        // coursePage comes from CheckoutTest's companion. It returns the course page and the
        // overview view that the edit tap is made in.
        val (page, overview) = coursePage(backend, "9876500001", AppConstants.UserType.TUTOR)
        tap(page, "Edit course", overview)
        val edit = open(shadowOf(page).nextStartedActivityForResult.intent, EditCourseActivity::class.java)
        tap(edit, "Categories")
        // The request is kept so its request code can be replayed on the edit screen later.
        val request = shadowOf(edit).nextStartedActivityForResult
        val top = open(request.intent, CategoryListingActivity::class.java)
        shows(top, "Entrance Exams")
        tap(top, "School")
        // A tap on a top-level category opens another CategoryListingActivity for that category's
        // children.
        val school = open(top.nextScreen(), CategoryListingActivity::class.java)
        shows(school, "Class 10")
        // The name is typed into the School level, so the new entry belongs under School.
        school.findViewById<EditText>(R.id.et_sub_category).setText("Class 12")
        tap(school, "Add sub-category")
        shows(school, "Class 12")

        // Back on the edit screen (by its request code: the level screens share one intent filter).
        shadowOf(edit).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null)
        val categories = edit.findViewById<Spinner>(R.id.sp_course_category)
        // The spinner reloads asynchronously after the result, so the test waits until any adapter
        // item equals the new name.
        Backend.awaitMain { (0 until categories.count).any { categories.adapter.getItem(it) == "Class 12" } }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
