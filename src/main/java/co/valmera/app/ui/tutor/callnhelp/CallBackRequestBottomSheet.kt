/*
 * Shows a bottom sheet where the user asks for a callback on a chosen phone number. When the view
 * is created, it starts loading premium tutor numbers, sets the title and timings text, and
 * observes two LiveData streams from the view model. The tutors stream fills the view model's
 * tutorsList with mobile numbers and binds the spinner; if loading fails, it falls back to the
 * user's own formatted mobile. The action button first calls requestCallback. On success the sheet
 * switches to a confirmation layout and relabels the button, so a second tap dismisses the sheet.
 * Callers set prefix before a successful response so that the number can be highlighted.
 */
package co.valmera.app.ui.tutor.callnhelp

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import binding.CallBackRequestSheetBinding
import app.mvp.ApiError
import viewmodel.CallBackRequestViewModel
import co.valmera.app.R
import co.valmera.app.data.model.callnhelp.CallbackRequestData
import co.valmera.app.data.model.callnhelp.PremiumTutorsList
import co.valmera.app.ui.base.BaseBottomSheetDialogFragment
import co.valmera.app.ui.base.ResourceStatus
import com.bumptech.glide.Glide
import di.payment.ViewUtils

/**
 * The constructor is private, so instances come only from newInstance, which passes no arguments.
 * prefix is then assigned as a public property.
 */
class CallBackRequestBottomSheet private constructor() : BaseBottomSheetDialogFragment() {

    /**
     * The view model is first read in setupViews, from onViewCreated. By then
     * injectCallBackRequestBottomSheet has already run in onCreateView.
     */
    private val viewModel: CallBackRequestViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(CallBackRequestViewModel::class.java) }
    private lateinit var binding: CallBackRequestSheetBinding

    companion object {
        fun newInstance() = CallBackRequestBottomSheet()
    }

    /**
     * showCallbackRequestData searches the sub-heading for "+" followed by this value. With the
     * empty default, the search matches the first "+".
     */
    var prefix: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallBackRequestSheetBinding.inflate(inflater, container, false)
        activityComponent.injectCallBackRequestBottomSheet(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    /**
     * Character.toChars returns two UTF-16 chars (a surrogate pair) for code points above 0xFFFF,
     * so supplementary characters come out as a valid String.
     */
    private fun emojiToString(emojiUnicode: Int) = String(Character.toChars(emojiUnicode))


    private fun setupViews() {
        viewModel.fetchPremiumTutors()
        val pray = emojiToString(0x1F64F)
        val wrappedTitle = getString(R.string.namaste_teacher) + " " + pray
        binding.tvTitle.text = wrappedTitle
        // Both spans cover a fixed range, characters 48 up to but not including 61, which is 13
        // characters. The string resource must be at least 61 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        val subtitle = SpannableString(getString(R.string.call_service_timings))
        subtitle.setSpan(
            ForegroundColorSpan(Color.BLACK),
            48,
            61,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        subtitle.setSpan(
            StyleSpan(Typeface.BOLD),
            48,
            61,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvTimings.text = subtitle
        bindObservers()
    }

    private fun bindObservers() {
        binding.btnAction.setOnClickListener {
            // The button's label serves as its state. It reads call_me_now until a callback
            // succeeds, then showCallbackRequestData sets it to success_okay, so the next tap
            // dismisses the sheet.
            if (binding.btnAction.text == getString(R.string.call_me_now)) {
                viewModel.requestCallback()
            } else {
                dismiss()
            }
        }

        viewModel.getCallbackRequestLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    dismissProgress()
                    // A null payload still switches the layout, and every optional view in the
                    // confirmation section is then hidden.
                    val data = it.data as CallbackRequestData?
                    showCallbackRequestData(data)
                }

                ResourceStatus.ERROR -> {
                    dismissProgress()
                    (it.error as? ApiError)?.let { error ->
                        error.exception?.let { body ->
                            if (body.statusCode == 401) {
                                viewModel.refreshToken("CALLBACK_REQUEST_API")
                            } else {
                                val errorMsg = if (body.errorMessage.isEmpty()) {
                                    getString(R.string.some_error_occurred)
                                } else
                                    body.errorMessage
                                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                else -> Unit
            }
        }

        viewModel.getTutorsLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    dismissProgress()
                    (it.data as PremiumTutorsList?)?.let { data ->
                        data.tutorsList?.let { tutorsList ->
                            viewModel.tutorsList = arrayListOf()

                            for (tutor in tutorsList) {
                                viewModel.tutorsList.add(tutor.mobile)
                            }
                        }
                    }
                    // setupTutorsSpinner reads index 0, so it runs only when the list has entries.
                    if (viewModel.tutorsList.isNotEmpty()) {
                        setupTutorsSpinner()
                    }
                }

                ResourceStatus.ERROR -> {
                    // The fallback applies only when no tutor numbers were loaded and the stored
                    // user mobile is non-empty. If formatMobile returns null, the spinner stays
                    // unbound.
                    if (viewModel.tutorsList.isEmpty() && ViewUtils.isNotEmpty(viewModel.getDataManager().getUserMobile())) {
                        viewModel.formatMobile(viewModel.getDataManager().getUserMobile())?.let {
                         viewModel.tutorsList.add(it)
                         setupTutorsSpinner()
                     }
                    }
                    dismissProgress()
                }

                else -> Unit
            }
        }
    }

    /**
     * This can run more than once. Each run replaces the adapter and the selection listener.
     * ArrayAdapter keeps the list object it is given, so the adapter shows the list that
     * tutorsList refers to at this moment.
     */
    private fun setupTutorsSpinner() {
        // The text view stands in for the spinner, so tapping it opens the spinner's dropdown.
        binding.tvSelectedNumber.setOnClickListener {
            binding.spinnerNumbers.performClick()
        }
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.tutorsList
        )
        binding.spinnerNumbers.adapter = adapter
        binding.tvSelectedNumber.text = viewModel.tutorsList[0]
        binding.spinnerNumbers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // The label and the view model's selected number are updated together from the
                // same position.
                binding.tvSelectedNumber.text = viewModel.tutorsList[position]
                viewModel.onNumberSelected(viewModel.tutorsList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }


    /**
     * Each optional field either fills its view or sets that view to gone when the field is null.
     * Because of this, only the parts the response supplies are shown.
     */
    fun showCallbackRequestData(data: CallbackRequestData?) {
        ViewUtils.hide(binding.clCallMe)
        ViewUtils.show(binding.clOkay)
        binding.btnAction.text = getString(R.string.success_okay)
        data?.headingText?.let {
            binding.tvReceivedHeader.text = it
        } ?: kotlin.run {
            ViewUtils.gone(binding.tvReceivedHeader)
        }

        data?.messageIcon?.let {
            Glide.with(this).load(it).into(binding.ivCall)
        } ?: kotlin.run {
            ViewUtils.gone(binding.ivCall)
        }

        data?.subHeadingText?.let {
            val number = "+" + prefix
            val startIndex = it.indexOf(number)
            // the highlighted number spans 14 characters from its "+"
            val endIndex = startIndex + 14
            // For example, if "+" plus the prefix starts at index 10 of a 30-character text,
            // characters 10 through 23 are bolded. If the text is only 20 characters long, 20 <
            // 24, so it is shown unstyled.
            if (startIndex != -1 && it.length >= endIndex) {
                val subtitle = SpannableString(it)
                subtitle.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                subtitle.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvReceivedMsgSubHeader.text = subtitle
            } else {
                binding.tvReceivedMsgSubHeader.text = it
            }
        } ?: kotlin.run {
            ViewUtils.gone(binding.tvReceivedMsgSubHeader)
        }
    }

}
