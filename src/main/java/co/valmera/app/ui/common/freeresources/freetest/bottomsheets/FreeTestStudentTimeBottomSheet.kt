/*
 * Lets the user choose an optional start and end date-time in a bottom sheet and reports the
 * choice through a PaymentCallback. Each side has a switch that enables its label. Tapping an
 * enabled label opens a date picker, whose choice leads into a time picker. The time picker writes
 * that side's Calendar, its label and startTimeMillis or endTimeMillis, and a time earlier than
 * now switches the side off with an error. Confirm sends start through onOrderCreated and end
 * through onPaymentVerified, using -1 for a side that is off, then dismisses the sheet.
 */
package co.valmera.app.ui.common.freeresources.freetest.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import binding.FreeTestStudentTimeBinding
import app.payment.PaymentCallback
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.isValidString
import extensions.shakeView
import helpers.DateFormatter
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Locale

/**
 * startTimeText and endTimeText are preset labels; one that passes isValidString checks its switch
 * on and is parsed into the matching millis field.
 */
class FreeTestStudentTimeBottomSheet(
    private val freeTestBottomSheetCallback: PaymentCallback,
    private val startTimeText: String?,
    private val endTimeText: String?
) : BaseBottomSheetDialogFragmentNew() {

    private lateinit var binding: FreeTestStudentTimeBinding
    /**
     * Default start is construction time plus three minutes, so switching start on before any pick
     * shows a time just ahead of now; built at 10:00:00, it shows 10:03:00. A preset start label
     * sets it to the time that label shows.
     */
    private var startTimeMillis = System.currentTimeMillis() + CALENDAR_MINUTES_3
    /**
     * End is the preset end label's time, else construction time, until end is switched on, or
     * toggled while start is on.
     */
    private var endTimeMillis = System.currentTimeMillis()
    /**
     * Both calendars are set to the current time in setupViews, not to the preset labels, so the
     * pickers first open at today. The pickers change them in place, so a later pick reopens at
     * the last chosen date and time. While they are null, label taps return without opening a
     * picker.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Not hideable plus state 3 (BottomSheetBehavior.STATE_EXPANDED) opens the sheet fully
            // expanded and stops it being swiped away.
            behavior.isHideable = false
            behavior.state = 3
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FreeTestStudentTimeBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        // Presets are applied before the switch listeners are attached below, so checking the
        // switches here does not run onStartToggle or onEndToggle and the preset text is kept
        // exactly as given; if parsing returns null, the millis keep their defaults.
        if (startTimeText.isValidString()) {
            binding.tvStartDateAndTime.text = startTimeText
            DateFormatter.parseDateTime(startTimeText)?.let { startTimeMillis = it }
            binding.switchStart.isChecked = true
            binding.tvStartDateAndTime.isEnabled = true
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }
        if (endTimeText.isValidString()) {
            binding.tvEndDateAndTime.text = endTimeText
            DateFormatter.parseDateTime(endTimeText)?.let { endTimeMillis = it }
            binding.switchEnd.isChecked = true
            binding.tvEndDateAndTime.isEnabled = true
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }
        binding.switchStart.setOnCheckedChangeListener { button, isChecked ->
            onStartToggle(button, isChecked)
        }
        binding.switchEnd.setOnCheckedChangeListener { button, isChecked ->
            onEndToggle(button, isChecked)
        }
        binding.tvStartDateAndTime.setOnClickListener {
            binding.tvStartTimeError.visibility = View.GONE
            showDatePicker(startCalendar ?: return@setOnClickListener, binding.tvStartDateAndTime, true, binding.tvStartTimeError)
        }
        binding.tvEndDateAndTime.setOnClickListener {
            binding.tvEndTimeError.visibility = View.GONE
            showDatePicker(endCalendar ?: return@setOnClickListener, binding.tvEndDateAndTime, false, binding.tvEndTimeError)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Turning start on shows startTimeMillis, so an earlier pick or preset reappears; turning it
     * off clears only the label and keeps startTimeMillis.
     */
    private fun onStartToggle(button: CompoundButton, isChecked: Boolean) {
        binding.tvStartDateAndTime.isEnabled = binding.switchStart.isChecked
        binding.tvStartTimeError.visibility = View.GONE
        if (isChecked) {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_white_outline_gray_r6)

            binding.tvStartDateAndTime.text = DateFormatter.formatDateTime(startTimeMillis)
        } else {
            binding.tvStartDateAndTime.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rectangle_filled_gray_outline_gray_r6)
            binding.tvStartDateAndTime.text = ""
        }
    }

    private fun onEndToggle(button: CompoundButton, isChecked: Boolean) {
        binding.tvEndDateAndTime.isEnabled = binding.switchEnd.isChecked
        binding.tvEndTimeError.visibility = View.GONE
        // Switching end on, or toggling it either way while start is on, resets end to start plus
        // three hours; start 10:03 gives end 13:03. When end turns off, the text is cleared again below.
        if (binding.switchStart.isChecked || isChecked)
        {
            endTimeMillis = startTimeMillis + CALENDAR_HOURS_3
            binding.tvEndDateAndTime.text = DateFormatter.formatDateTime(endTimeMillis)
        }
        if (isChecked) {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_white_outline_gray_r6
            )
        } else {
            binding.tvEndDateAndTime.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_rectangle_filled_gray_outline_gray_r6
            )
            binding.tvEndDateAndTime.text = ""
        }
    }

    /**
     * Start is always reported before end. Each label is sent upper-cased with Locale.ROOT
     * together with its stored millis, which may come from a pick, a preset, the default or the
     * start-plus-three-hours rule.
     */
    private fun onConfirmClick(view: View) {
        if (binding.switchStart.isChecked) {
            val startTime = binding.tvStartDateAndTime.text.toString().uppercase(Locale.ROOT)
            freeTestBottomSheetCallback.onOrderCreated(startTime, startTimeMillis)
        } else
            freeTestBottomSheetCallback.onOrderCreated(getString(R.string.anytime), -1L)


        if (binding.switchEnd.isChecked) {
            val endTime = binding.tvEndDateAndTime.text.toString().uppercase(Locale.ROOT)
            freeTestBottomSheetCallback.onPaymentVerified(endTime, endTimeMillis)
        } else
            freeTestBottomSheetCallback.onPaymentVerified("", -1L)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * setMinDate uses the current time, which blocks earlier days; an earlier time on today's date
     * is caught later in onTimeSet.
     */
    private fun showDatePicker(calendar: Calendar, textView: TextView, isStart: Boolean, errorTextView: TextView) {
        DatePickerDialogFragment().apply {
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            setMinDate(Calendar.getInstance().timeInMillis)
            setListener { y, m, d ->
                onDateSet(calendar, textView, isStart, errorTextView, y, m, d)
            }
        }.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun showTimePicker(calendar: Calendar, textView: TextView, isStart: Boolean, errorTextView: TextView) {
        TimePickerDialogFragment().apply {
            setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
            setListener { hourOfDay, minute ->
                onTimeSet(calendar, textView, isStart, errorTextView, hourOfDay, minute)
            }
        }.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    /**
     * Only the date fields are written here, so the label and the millis change only once a time
     * is set, although the calendar keeps the new date either way.
     */
    private fun onDateSet(
        calendar: Calendar,
        textView: TextView,
        isStart: Boolean,
        errorTextView: TextView,
        year: Int,
        month: Int,
        day: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        showTimePicker(calendar, textView, isStart, errorTextView)
    }

    private fun onTimeSet(
        calendar: Calendar,
        textView: TextView,
        isStart: Boolean,
        errorTextView: TextView,
        hour: Int,
        minute: Int
    ) {
        // Seconds and milliseconds keep whatever the calendar already held, because only hour and
        // minute are set.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val selectedTime = calendar.time.time
        textView.text = DateFormatter.formatTime(selectedTime)
        // The picked time is stored even when the check below rejects it, and switching that side
        // back on then shows it.
        if (isStart)
            startTimeMillis = selectedTime
        else
            endTimeMillis = selectedTime
        // The comparison is against the moment of the pick: at 10:00, picking 09:30 today counts
        // as past, while 10:15 is kept.
        if ((calendar.time.before(Calendar.getInstance().time))) {
            // Unchecking the switch first runs its toggle listener, which hides the error view and
            // grays the label; the error is set and shown afterwards so that it stays visible.
            if (isStart)
                binding.switchStart.isChecked = false
            else
                binding.switchEnd.isChecked = false
            textView.text = ""
            errorTextView.text = getString(R.string.event_time_after_current_time)
            errorTextView.visibility = View.VISIBLE
            errorTextView.shakeView()
        }
    }

    companion object {
        // 3 minutes in milliseconds
        private const val CALENDAR_MINUTES_3 = 180000L
        // 3 hours in milliseconds
        private const val CALENDAR_HOURS_3 = 10800000L
    }
}
