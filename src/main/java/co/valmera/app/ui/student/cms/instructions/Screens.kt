package co.valmera.app.ui.student.cms.instructions

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class InstructionsActivity : BaseActivity() {
    @JvmField var presenter: instructions.InstructionsPresenter<instructions.InstructionsView>? = null
}