package co.valmera.app.ui.student.cms.solutions

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SolutionsActivity : BaseActivity() {
    @JvmField var presenter: solutions.SolutionsPresenter<solutions.SolutionsView>? = null
}
