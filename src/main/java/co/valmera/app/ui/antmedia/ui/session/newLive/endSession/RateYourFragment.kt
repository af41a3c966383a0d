/*
 * A dialog that only inflates its rating layout and returns that layout's root, with no arguments,
 * listeners or data of its own.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive.endSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.RateYourBinding

class RateYourFragment : DialogFragment() {

    private var _binding: RateYourBinding? = null
    /**
     * This getter throws if it is read before onCreateView assigns _binding.
     */
    private val binding: RateYourBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RateYourBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
