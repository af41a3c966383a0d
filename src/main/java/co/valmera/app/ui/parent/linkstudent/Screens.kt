/*
 * Declares the search-student screen, with a nullable presenter field that the DI component fills.
 */
package co.valmera.app.ui.parent.linkstudent

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SearchStudentActivity : BaseActivity() {
    @JvmField var presenter: linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>? = null
}
