/*
 * Shows a bottom sheet where the user picks camera, gallery or document as the source for
 * uploading answers, with a line stating how many files may be added. A caller creates it through
 * newInstance, which puts the count into the fragment arguments, and registers a Listener with
 * setListener. onViewCreated then fills the texts from those arguments and wires the clicks. Each
 * source choice dismisses the sheet first and then forwards to the matching Listener method, while
 * the close icon only dismisses.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.valmera.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetUploadImageBinding

class UploadImageBottomSheet : BottomSheetDialogFragment() {


    interface Listener{
        fun onGalleryClick()
        fun onCameraClick()
        fun onDocumentClick()
    }

    companion object {
        private const val FILES_COUNT = "FILES_COUNT"

        /**
         * Putting the count in the arguments bundle rather than in a field keeps it available when
         * the system recreates the fragment, since bindViews reads it back from there.
         */
        fun newInstance(count :Int): UploadImageBottomSheet{
            val instance = UploadImageBottomSheet()
            val bundle = Bundle()
            bundle.putInt(FILES_COUNT, count)
            instance.arguments = bundle
            return instance
        }
    }
    /**
     * Held only in memory, so a recreated sheet has no listener until setListener is called again.
     * With null, every choice just dismisses.
     */
    private var listener: Listener? = null
    private var filesCount: Int? = null

    private var _binding: BottomSheetUploadImageBinding? =null
    private val binding get() = _binding!!



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetUploadImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         bindViews()
        setClickListeners()
    }

    private fun bindViews(){
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without the count shows
            // 0 files here.
            filesCount = it.getInt(FILES_COUNT)
        }

        binding.tvInfo.setBackgroundColor(ContextCompat.getColor(binding.tvInfo.context, R.color.color_E3F5E5))
        binding.tvFilesCount.setBackgroundColor(ContextCompat.getColor(binding.tvInfo.context, R.color.color_F7FFF8))

        binding.tvFilesCount.text =  getString(R.string.you_can_add_upto_x_files, filesCount)
        binding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question_paper_green_book, 0, 0, 0)
        binding.tvInfo.text = getString(R.string.add_your_answers_for_the_question_paper)
        binding.tvDocument.text = getString(R.string.upload_answers)
    }
    private fun setClickListeners(){
        binding.ivCloseIcon.setOnClickListener {
            onCloseClick(it)
        }

        binding.tvCameraOption.setOnClickListener {
            onCameraOptionClick(it)
        }

        binding.tvGalleryOption.setOnClickListener {
            onGalleryOptionClick(it)
        }

        binding.layoutDocument.setOnClickListener {
            onDocumentOptionClick(it)
        }

    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onCameraOptionClick(view: View){
        dismiss()
        listener?.onCameraClick()
    }

    private fun onGalleryOptionClick(view: View){
        dismiss()
        listener?.onGalleryClick()
    }

    private fun onDocumentOptionClick(view: View) {
        dismiss()
        listener?.onDocumentClick()
    }

    fun setListener(listener: Listener?){
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
