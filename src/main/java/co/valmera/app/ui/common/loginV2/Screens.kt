/*
 * Declares a fragment with no views to set up, so its only override, initViews, changes nothing.
 */
package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseActivity
import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class LastLoginDetailsFragment : BaseFragment() {
    override fun initViews(view: View) {}
}

