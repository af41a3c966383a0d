/*
 * Presents one feedback question at a time as a bottom sheet of selectable option chips and
 * reports the user's choices to a FeedbackListener. newInstance puts the first question in the
 * arguments, onCreate reads it back, and onViewCreated fills the headings, sets the DONE or NEXT
 * label and builds a wrapping option list. Taps in OptionAdapter update the selection and enable
 * the button, and pressing the button sends the submission and the chosen option to the listener.
 * The listener can then push a follow-up question through updateFeedbackModel. Every method that
 * goes through getBinding needs the view to exist, between onCreateView and onDestroyView.
 */
package co.valmera.app.ui.common.chatV2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel.CustomerFeedbackModel
import co.valmera.app.data.model.feedback.Option
import app.binding.CategoryBottomSheetBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import di.payment.ViewUtils
import adapters.OptionAdapter

class CustomerFeedbackBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the question currently shown; updateFeedbackModel replaces it.
     */
    private var feedbackModel: CustomerFeedbackModel? = null
    private var isLastQuestion = true
    /**
     * The option at the last tapped index, while selectedOptions is the whole set reported by the
     * adapter; both are reset after each apply.
     */
    private var selectedOption: Option? = null
    private var selectedOptions = hashSetOf<Option>()
    private var optionAdapter: OptionAdapter? = null
    private var listener: FeedbackListener? = null
    private var binding: CategoryBottomSheetBinding? = null

    companion object {
        fun newInstance(customerFeedbackModel: CustomerFeedbackModel): CustomerFeedbackBottomSheet {
            val bundle = Bundle()
            bundle.putParcelable("PARAM_INITIAL_FEEDBACK_QUESTION", customerFeedbackModel)
            val fragment = CustomerFeedbackBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in newInstance.
        feedbackModel = arguments?.getParcelable("PARAM_INITIAL_FEEDBACK_QUESTION")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CategoryBottomSheetBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, whether or not anything was submitted.
        listener?.onFeedbackDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOptionsList()
        getBinding.btnApplyFilter.setOnClickListener { onApplyClicked(it) }
    }

    fun onLoadingChanged(isLoading: Boolean) {
    }

    private fun updateDoneState(model: CustomerFeedbackModel) {
        // The question is the last one when no option leads to a follow-up question
        isLastQuestion = model.options?.all { it.childQuestionId == null } ?: true
        // For example, options with childQuestionId null and null give DONE, while null and 5 give
        // NEXT; a null or empty options list also counts as last.
        getBinding.btnApplyFilter.text = if (isLastQuestion) "DONE" else "NEXT"
    }

    fun setFeedbackListener(mListener: FeedbackListener) {
        this.listener = mListener
    }

    private fun setupViews() {
        // The button stays disabled until the adapter reports at least one selected option.
        setButtonEnabled(getBinding.btnApplyFilter, false)
        feedbackModel?.apply {
            if (options != null && ViewUtils.isGreater(options!!.size, 0)) {
                updateDoneState(this)
            } else {
                // With no options, only the listener is told; the sheet itself stays open. It is
                // reached only if setFeedbackListener was called before the view was created.
                listener?.onFeedbackDismissed()
            }
        }
        getBinding.apply {
            tvHeading.text = feedbackModel?.question
            tvSubHeading.text = feedbackModel?.subHeading
        }

    }

    private fun setupOptionsList() {
        optionAdapter = OptionAdapter(
            feedbackModel?.options ?: arrayListOf(), ViewUtils.toBoolean(feedbackModel?.isMultiselect)
        ) { answers, int ->
            selectedOptions = answers
            // Indexes the current model's list, which matches the adapter because
            // updateFeedbackModel assigns feedbackModel before refreshing the adapter.
            selectedOption = feedbackModel?.options?.get(int)
            // Deselecting every option disables the button again.
            setButtonEnabled(getBinding.btnApplyFilter, ViewUtils.isGreater(selectedOptions.size, 0))
        }
        getBinding.rvOptions.run {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = optionAdapter
        }
    }

    private fun onApplyClicked(view: View) {
        feedbackModel?.apply {
            // This same set instance is cleared a few lines below, so a listener that needs it
            // later must copy it.
            listener?.onFeedbackSubmitted(id, selectedOptions)
        }
        listener?.onFeedbackSelected(
            selectedOption?.childQuestionId.toString(), selectedOption?.responseText, selectedOption?.deeplinkModel
        )
        selectedOptions.clear()
        selectedOption = null
    }

    private fun setButtonEnabled(button: Button, enabled: Boolean) {
        button.isEnabled = enabled
        val color = if (enabled) ContextCompat.getColor(
            requireContext(), R.color.colorPrimary
        ) else ContextCompat.getColor(requireContext(), R.color.gray)
        button.setBackgroundColor(color)
    }

    fun showProgress() {
        // Returns silently when the sheet is hidden or its view is gone, so callers need not check
        // first.
        if (!isVisible || binding == null) return
        getBinding.apply {
            progressLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        }
    }

    fun hideProgress() {
        if (!isVisible || binding == null) return
        getBinding.apply {
            progressLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }

    private val getBinding: CategoryBottomSheetBinding
        get() = binding!!

    fun updateFeedbackModel(customerFeedbackModel: CustomerFeedbackModel) {
        // Resets the button and label for the new question before swapping the model and
        // refreshing the options.
        setButtonEnabled(getBinding.btnApplyFilter, false)
        updateDoneState(customerFeedbackModel)
        feedbackModel = customerFeedbackModel

        getBinding.apply {
            tvHeading.text = customerFeedbackModel.question
            tvSubHeading.text = customerFeedbackModel.subHeading
        }
        optionAdapter?.updateOptions(feedbackModel?.options ?: arrayListOf())
    }


    /**
     * Callbacks: onFeedbackSubmitted gets the question's id and the selected set,
     * onFeedbackSelected gets the chosen option's details, and onFeedbackDismissed fires on
     * dismissal or when a question arrives without options.
     */
    interface FeedbackListener {


        fun onFeedbackSubmitted(childQuestionId: Int, selectedOption: HashSet<Option>)

        fun onFeedbackSelected(childQuestionId: String, response: String?, deeplink: DeeplinkModel?)


        fun onFeedbackDismissed()

    }


}
