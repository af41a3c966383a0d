package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import databinding.DialogRequestACallBackBinding

/**
 * Full screen dialog offering a call back; requesting one stacks a confirmation over it.
 */
class RequestACallBackFragment : DialogFragment() {
    private var _binding: DialogRequestACallBackBinding? = null
    private val tag = RequestACallBackFragment::class.java.simpleName
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.window?.setGravity(Gravity.CENTER);
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes

        params?.width = WindowManager.LayoutParams.MATCH_PARENT;
        params?.height = WindowManager.LayoutParams.MATCH_PARENT;
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // This y offset moves the window down from the centre position.
        params?.y = 200;   //y position
        dialog?.window?.attributes = params


        _binding = DialogRequestACallBackBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }

        binding.btnRequestCall.setOnClickListener {
            onRequestCallClicked(it)
        }
    }

    private fun onRequestCallClicked(view: View) {
        // Shown on childFragmentManager so the confirmation is closed along with this dialog; each
        // tap adds another one.
        ReachingOutShortlyFragment.newInstance().show(childFragmentManager, tag)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): RequestACallBackFragment {
            return RequestACallBackFragment()
        }
    }
}
