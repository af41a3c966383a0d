/*
 * Shows a centered, full-screen dialog, opened from the dot menu's Report option. It has Cancel
 * and Done buttons, and both only dismiss it; this code reads and sends no data.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import databinding.DialogReportAnnexureBinding

class ReportAnnexureFragment : DialogFragment() {
    private var _binding: DialogReportAnnexureBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The window is centered and stretched to match its parent in both directions before
        // inflation, and the params are written back so the window applies them.
        dialog?.window?.setGravity(Gravity.CENTER);
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes

        params?.width = WindowManager.LayoutParams.MATCH_PARENT;
        params?.height = WindowManager.LayoutParams.MATCH_PARENT;
        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        dialog?.window?.attributes = params


        _binding = DialogReportAnnexureBinding.inflate(inflater, container, false)
        setupClickListeners()
        return binding.root
    }

    /**
     * Cancel and Done are wired to separate handlers, but each handler only calls dismiss.
     */
    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener {
            onCancelClicked(it)
        }

        binding.btnDone.setOnClickListener {
            onDoneClicked(it)
        }
    }

    private fun onDoneClicked(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }


    companion object {
        fun newInstance(): ReportAnnexureFragment {
            return ReportAnnexureFragment()
        }
    }
}
