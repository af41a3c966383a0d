package co.valmera.app.ui.tutor.batchdetails.students

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class BatchStudentFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}

class RequestedStudentsActivity : BaseActivity()
