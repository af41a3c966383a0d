/*
 * A bottom sheet with a close button and three action buttons. Each action button dismisses the
 * sheet and then calls the matching method on the listener set through setListener. With no
 * listener set, the buttons only dismiss. The binding is inflated in onCreateView and its click
 * handlers are wired in onViewCreated, so setListener can be called before or after the sheet is
 * shown.
 */
package co.valmera.app.ui.tutor.createtest.practiceTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetUploadQuePaperBinding

class UploadQuePaperBottomSheet : BottomSheetDialogFragment() {

    /**
     * Kept only as a plain field, so it is not restored with the fragment and stays null after
     * recreation until setListener is called again.
     */
    private var listener: Listener? = null
    private lateinit var binding: BottomSheetUploadQuePaperBinding

    interface Listener {
        fun onSecondaryAction()
        fun onPrimaryAction()
        fun onTertiaryAction()
    }

    companion object {

        fun newInstance() = UploadQuePaperBottomSheet()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetUploadQuePaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Each action handler calls dismiss before the callback, so the listener runs while the sheet
     * is already closing.
     */
    private fun bindClickListeners() {
        binding.apply {
            btnClose.setOnClickListener {
                dismiss()
            }
            btnPrimary.setOnClickListener {
                dismiss()
                listener?.onPrimaryAction()
            }
            btnSecondary.setOnClickListener {
                dismiss()
                listener?.onSecondaryAction()
            }
            btnTertiary.setOnClickListener {
                dismiss()
                listener?.onTertiaryAction()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
