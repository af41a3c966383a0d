/*
 * Declares an empty activity and a fragment whose view setup does nothing, both as injection
 * targets.
 */
package co.valmera.app.ui.common.videostore.webview

import co.valmera.app.ui.base.BaseActivity
import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class StoreCommonWebViewActivity : BaseActivity()

class StoreCommonWebViewFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
