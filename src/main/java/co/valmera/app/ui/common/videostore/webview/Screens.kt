package co.valmera.app.ui.common.videostore.webview

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class StoreCommonWebViewActivity : BaseActivity()

class StoreCommonWebViewFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
