/*
 * Declares the test-update screen with a nullable presenter field exposed to Java for assignment
 * from outside, and a key for its question paper files.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class UpdateTestActivity : BaseActivity() {
    @JvmField var presenter: testupdate.TestUpdatePresenter<testupdate.TestUpdateView>? = null

    companion object {
        /** The test's question paper files (a list of Attachment). */
        const val PARAM_ATTACHMENTS = "PARAM_ATTACHMENTS"
    }
}
