package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseActivity
import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class LastLoginDetailsFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
class LoginBottomSheetActivity : BaseActivity()
