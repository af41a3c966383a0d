package co.valmera.app.ui.tutor.enquiry.enterdetails

import androidx.fragment.app.Fragment
import app.mvp.ViewModelFactory

// Screens that only the DI component names so far: the plainest declarations it injects.
class EnquiryDetailsFragment : Fragment() {
    @JvmField var viewModelFactory: ViewModelFactory? = null
}
