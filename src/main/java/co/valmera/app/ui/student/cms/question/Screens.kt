package co.valmera.app.ui.student.cms.question

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class SingleQuesFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
