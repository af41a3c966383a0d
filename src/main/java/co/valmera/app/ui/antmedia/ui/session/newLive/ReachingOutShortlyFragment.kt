/*
 * Shows a confirmation dialog whose only action, the dismiss button, closes it.
 * RequestACallBackFragment opens it after a call-back request succeeds.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.DialogReachingOutShortlyBinding

class ReachingOutShortlyFragment : DialogFragment() {
    private var _binding: DialogReachingOutShortlyBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogReachingOutShortlyBinding.inflate(inflater, container, false)

        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {

        binding.btnDismiss.setOnClickListener {
            onDismissClicked(it)
        }

    }

    /**
     * The view argument is ignored; this closes only this dialog, not the one that opened it.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): ReachingOutShortlyFragment {
            return ReachingOutShortlyFragment()
        }
    }
}
