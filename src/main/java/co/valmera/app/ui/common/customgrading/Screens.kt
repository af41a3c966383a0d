package co.valmera.app.ui.common.customgrading

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CustomGradingActivity : BaseActivity() {
    @JvmField var presenter: app.grading.GradingPresenter<app.grading.GradingView>? = null
}
