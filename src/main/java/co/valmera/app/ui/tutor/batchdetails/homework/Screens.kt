package co.valmera.app.ui.tutor.batchdetails.homework

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class HomeworkFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
