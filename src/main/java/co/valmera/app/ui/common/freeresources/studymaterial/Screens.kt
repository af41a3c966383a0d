package co.valmera.app.ui.common.freeresources.studymaterial

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class StudyMaterialFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
