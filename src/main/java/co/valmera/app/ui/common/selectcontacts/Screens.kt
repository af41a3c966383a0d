package co.valmera.app.ui.common.selectcontacts

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectContactsFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
