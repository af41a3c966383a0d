/*
 * A bare fragment type: initViews leaves the inflated view exactly as it comes.
 */
package co.valmera.app.ui.student.home.batcheslist

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class BatchesFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
