/*
 * Declares the activity the injector fills, with a nullable presenter field that stays null until
 * then.
 */
package co.valmera.app.ui.tutor.createtest.assignTest

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AssignTestToStudentsActivity : BaseActivity() {
    @JvmField var presenter: assigntest.AssignTestPresenter<assigntest.AssignTestView>? = null
}
