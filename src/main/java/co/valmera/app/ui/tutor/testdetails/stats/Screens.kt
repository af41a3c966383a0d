/*
 * Declares the test statistics tab as a fragment whose initViews does nothing.
 */
package co.valmera.app.ui.tutor.testdetails.stats

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class TestStatsFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
