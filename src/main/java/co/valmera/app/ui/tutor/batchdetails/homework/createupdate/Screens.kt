package co.valmera.app.ui.tutor.batchdetails.homework.createupdate

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class HomeworkCreateUpdateFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
