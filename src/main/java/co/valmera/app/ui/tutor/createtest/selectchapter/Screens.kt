/*
 * A fragment whose initViews leaves the view it is given untouched.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectChapterFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
