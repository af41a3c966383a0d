package co.valmera.app.ui.tutor.upgradepro

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class UpgradeProTutorFragment : BaseFragment() {
    @JvmField var dataManager: co.valmera.app.data.DataManager? = null
    override fun initViews(view: View) {}
}
