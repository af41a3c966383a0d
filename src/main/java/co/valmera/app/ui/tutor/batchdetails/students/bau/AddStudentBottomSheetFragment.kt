/*
 * Shows a bottom sheet describing a student error, built from a StudentErrorModel and batch code
 * packed into the fragment arguments by create. onCreateView inflates the binding, then
 * onViewCreated reads the model back and calls bindContent. bindContent wires the buttons, then
 * fills the heading, HTML description, image and up to two styled action buttons. Each button
 * click closes the sheet and may report to the ErrorActionListener given through setListener; with
 * no listener set, clicks only close the sheet.
 */
package co.valmera.app.ui.tutor.batchdetails.students.bau

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.student.TYPE
import co.valmera.app.utils.ImageUtils
import app.binding.AddStudentBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddStudentBottomSheetFragment : BottomSheetDialogFragment() {

    private var listener: ErrorActionListener? = null
    private var errorModel: StudentErrorModel? = null
    private lateinit var binding: AddStudentBottomSheetBinding

    companion object {
        private const val PARAM_INITIAL_ERROR_MODEL = "param_initial_error_model"
        private const val PARAM_BATCH_CODE = "param_batch_code"


        /**
         * Arguments survive fragment recreation, so the model travels in the Bundle rather than
         * through a constructor.
         */
        fun create(errorModel: StudentErrorModel, batchCode: String?): AddStudentBottomSheetFragment {
            val bundle = Bundle().apply {
                putParcelable(PARAM_INITIAL_ERROR_MODEL, errorModel)
                putString(PARAM_BATCH_CODE, batchCode)
            }
            return AddStudentBottomSheetFragment().apply { arguments = bundle }
        }
    }

    // Interface for communication
    interface ErrorActionListener {
        fun onErrorsSubmitted(errorList: ArrayList<ContactErrorModel>)
        fun onCta1Clicked()
        fun onCta2Clicked()
    }

    /**
     * The listener lives only in this field, not in the arguments, so it must be set on each new
     * instance.
     */
    fun setListener(mListener: ErrorActionListener) {
        this.listener = mListener
    }

    // --- Binding Listener Methods ---

    fun onBackClick(view: View) {
        dismiss()
    }

    fun onSubmitErrorsClick(view: View) {
        dismiss()
        // The error list is forwarded only when both the model and its errorList are non-null; the
        // sheet is already dismissed by then.
        errorModel?.errorList?.let { listener?.onErrorsSubmitted(it) }
    }

    fun onFirstActionClick(view: View) {
        listener?.onCta1Clicked()
        dismiss()
    }

    fun onSecondActionClick(view: View) {
        listener?.onCta2Clicked()
        dismiss()
    }

    fun onDismissClick(view: View) {
        dismiss()
    }

    // --- Utility/Setup Methods ---

    fun applyBackground(
        view: View,
        backgroundColor: String?,
        borderColor: String?
    ) {
        // The view's background must be a GradientDrawable, or the cast throws; mutate keeps the
        // colour change from touching other views that share the same drawable state.
        val drawable = view.background.mutate() as GradientDrawable
        backgroundColor?.let {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as a colour without a leading hash.
            drawable.setColor(Color.parseColor(it))
        }
        borderColor?.let {
            // The border width is 1 pixel, not 1 dp.
            drawable.setStroke(1, Color.parseColor(it))
        }
    }

    fun setupClickListeners() {
        // The second button always just closes the sheet, whatever the model type.
        binding.btnCta2.setOnClickListener { onBackClick(it) }

        // btnCta1 gets a handler only when the model and its errorList are non-null. PARENT
        // submits the errors, TUTOR fires onCta1Clicked, REVIEWLIST fires onCta2Clicked, and any
        // other type just closes the sheet.
        errorModel?.let {
            if (it.errorList != null) {
                when (it.type) {
                    TYPE.PARENT -> binding.btnCta1.setOnClickListener { view ->
                        onSubmitErrorsClick(
                            view
                        )
                    }
                    TYPE.TUTOR -> binding.btnCta1.setOnClickListener { view ->
                        onFirstActionClick(
                            view
                        )
                    }
                    TYPE.REVIEWLIST -> binding.btnCta1.setOnClickListener { view ->
                        onSecondActionClick(
                            view
                        )
                    }
                    else -> binding.btnCta1.setOnClickListener { view -> onDismissClick(view) }
                }
            }
        }

    }

    /**
     * Needs binding and errorModel assigned first, so it runs from onViewCreated after both are
     * set.
     */
    fun bindContent() {
        setupClickListeners()
        // CTA 1
        if (errorModel?.cta1 != null) {
            binding.btnCta1.visibility = View.VISIBLE
            binding.tvCta1.text = errorModel?.cta1?.text
            errorModel?.cta1?.color?.let { binding.tvCta1.setTextColor(Color.parseColor(it)) }
            applyBackground(
                binding.btnCta1,
                errorModel?.cta1?.bgColor,
                errorModel?.cta1?.borderColor
            )
        } else {
            // GONE removes the first button from the layout entirely.
            binding.btnCta1.visibility = View.GONE
        }

        // CTA 2
        if (errorModel?.cta2 != null) {
            binding.btnCta2.visibility = View.VISIBLE
            binding.tvCta2.text = errorModel?.cta2?.text
            errorModel?.cta2?.color?.let { binding.tvCta2.setTextColor(Color.parseColor(it)) }
            applyBackground(
                binding.btnCta2,
                errorModel?.cta2?.bgColor,
                errorModel?.cta2?.borderColor
            )
        } else {
            // INVISIBLE hides the second button but keeps its space in the layout.
            binding.btnCta2.visibility = View.INVISIBLE
        }

        binding.tvHeading.text = errorModel?.heading

        // The flags overload of fromHtml exists from API 24; 0 selects legacy mode, matching the
        // older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.text = Html.fromHtml(errorModel?.description, 0)
        } else {
            binding.tvDescription.text = Html.fromHtml(errorModel?.description)
        }

        // The ic_error drawable is passed as the placeholder for the image load.
        ImageUtils.loadImageWithPlaceholder(
            binding.ivImage,
            errorModel?.imageUrl,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_error),
        )
    }

    // --- Fragment Lifecycle Methods ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddStudentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is read here rather than in onCreate, so each recreated view rebinds from the
        // arguments.
        errorModel = arguments?.getParcelable(PARAM_INITIAL_ERROR_MODEL)
        arguments?.getString(PARAM_BATCH_CODE)

        bindContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
