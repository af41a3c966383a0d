package co.valmera.app.ui.tutor.testdetails.stats

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class TestStatsFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
