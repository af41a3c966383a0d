/*
 * Builds a notification from the form and hands it to the SMS notification presenter as a JSON
 * string. Recipient picks come back through onActivityResult, and the SMS count comes back through
 * showSmsCount after each edit. A schedule is picked as a date dialog followed by a time dialog.
 * send checks recipients, title and schedule in that order before it builds the payload, and only
 * the presenter's onSuccess closes the screen with a result.
 */
package co.valmera.app.ui.common.notifications.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import co.valmera.app.R
import co.valmera.app.data.model.sms.SmsCountDetailModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import sms.notification.SmsNotificationContract
import sms.notification.SmsNotificationView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Composes a notification: its recipients (picked on NotificationRecipientsActivity), title and
 * message, the message's SMS count with its cost (NotificationCountInfoSheet), and whether it also
 * goes out as SMS. Sent now, or at a picked future time, through the SMS notification presenter;
 * finishes with RESULT_OK once the backend has it.
 */
class CreateNotificationsActivity : BaseActivity(), SmsNotificationView {
    /**
     * Set by the DI component in onCreate. Every call goes through ?., so without a presenter no
     * count, check or send is requested.
     */
    @JvmField var presenter: SmsNotificationContract<SmsNotificationView>? = null

    /**
     * Ids picked on the recipients screen; they go back to it as the starting selection and go
     * into the payload. Empty until a pick returns.
     */
    private var recipientIds = IntArray(0)
    private var smsCount: SmsCountDetailModel? = null
    /**
     * Null means send now. It is set only to a time that passed the past check, and it is then
     * sent as scheduledAt.
     */
    private var scheduledAt: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_notifications)
        getMActivityComponent().injectCreateNotificationsActivity(this)
        presenter?.attachView(this)

        findViewById<TextView>(R.id.tv_recipients).setOnClickListener {
            startActivityForResult(
                Intent(this, NotificationRecipientsActivity::class.java)
                    .putExtra(NotificationRecipientsActivity.PARAM_SELECTED_IDS, recipientIds), REQUEST_RECIPIENTS
            )
        }
        // Each edit asks for a fresh count, and the answer arrives through showSmsCount; null text
        // is passed on as null.
        findViewById<EditText>(R.id.et_message).doAfterTextChanged { presenter?.fetchSmsCount(it?.toString(), SMS_TYPE) }
        findViewById<TextView>(R.id.tv_sms_info).setOnClickListener { showSmsInfo() }
        findViewById<TextView>(R.id.tv_schedule).setOnClickListener { pickScheduleDate() }
        findViewById<Button>(R.id.btn_send).setOnClickListener { send() }
        // Fills the count label before the first answer comes; null fields of the model show as 0.
        showSmsCount(SmsCountDetailModel())
    }

    override fun showSmsCount(smsCount: SmsCountDetailModel) {
        this.smsCount = smsCount
        findViewById<TextView>(R.id.tv_sms_count).text =
            getString(R.string.compose_sms_count, smsCount.characterCount ?: 0, smsCount.smsCount ?: 0)
    }

    /** What the message costs as SMS: its length, its SMS per recipient and in all. */
    private fun showSmsInfo() {
        // Example: 2 SMS per recipient and 15 recipients give a total of 30.
        val perRecipient = smsCount?.smsCount ?: 0
        NotificationCountInfoSheet.newInstance(
            arrayListOf(
                getString(R.string.compose_info_characters, smsCount?.characterCount ?: 0),
                getString(R.string.compose_info_sms_per_recipient, perRecipient),
                getString(R.string.compose_info_recipients, recipientIds.size),
                getString(R.string.compose_info_sms_total, perRecipient * recipientIds.size)
            )
        ).show(supportFragmentManager, TAG_SMS_INFO)
    }

    private fun pickScheduleDate() {
        val picker = DatePickerDialogFragment()
        picker.setListener { year, month, day -> pickScheduleTime(year, month, day) }
        picker.show(supportFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun pickScheduleTime(year: Int, month: Int, day: Int) {
        val picker = TimePickerDialogFragment()
        // The time is built in the device's zone with seconds and milliseconds zeroed, so a pick
        // of 14:05 is exactly 14:05:00.000.
        picker.setListener { hour, minute ->
            val time = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0); set(Calendar.MILLISECOND, 0) }
            // A null answer, as when there is no presenter, also counts as past, so no time is
            // kept.
            if (presenter?.isDateInPast(time) != false) {
                showMessage(R.string.compose_schedule_in_past)
                return@setListener
            }
            // Only a time that passes the check is kept and relabels the schedule and the button.
            // A rejected time leaves any earlier schedule in place.
            scheduledAt = time
            findViewById<TextView>(R.id.tv_schedule).text =
                getString(R.string.compose_scheduled_for, SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(time.time))
            findViewById<Button>(R.id.btn_send).setText(R.string.compose_schedule)
        }
        picker.show(supportFragmentManager, TimePickerDialogFragment.TAG)
    }

    private fun send() {
        val title = findViewById<EditText>(R.id.et_title).text.toString().trim()
        val scheduled = scheduledAt
        // The checks stop at the first failure and show its message, so nothing is sent.
        when {
            recipientIds.isEmpty() -> return showMessage(R.string.compose_pick_recipients)
            title.isEmpty() -> return showMessage(R.string.compose_add_title)
            // The picked time may have passed while the screen stayed open.
            scheduled != null && presenter?.isDateInPast(scheduled) == true -> return showMessage(R.string.compose_schedule_in_past)
        }
        // Keys: title, the trimmed message (which may be empty), receiverIds as a JSON array,
        // sendSMS as 1 or 0 from the check box, and scheduledAt only for a scheduled send.
        val payload = JsonObject().apply {
            addProperty("title", title)
            addProperty("message", findViewById<EditText>(R.id.et_message).text.toString().trim())
            add("receiverIds", JsonArray().apply { recipientIds.forEach { add(it) } })
            addProperty("sendSMS", if (findViewById<CheckBox>(R.id.cb_send_sms).isChecked) 1 else 0)
            // The time is written in UTC, so 10:30 local in a UTC+05:30 zone is sent as
            // T05:00:00Z.
            if (scheduled != null) addProperty("scheduledAt", ISO_FORMAT.format(scheduled.time))
        }
        presenter?.createNotification(payload.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECIPIENTS && resultCode == Activity.RESULT_OK) {
            // A result without the extra clears the picks to an empty array.
            recipientIds = data?.getIntArrayExtra(NotificationRecipientsActivity.PARAM_SELECTED_IDS) ?: IntArray(0)
            // An empty pick shows the select prompt. Otherwise the plural string gets the count
            // both as its quantity and as its argument.
            findViewById<TextView>(R.id.tv_recipients).text = if (recipientIds.isEmpty()) getString(R.string.compose_select_recipients)
                else resources.getQuantityString(R.plurals.compose_recipients_count, recipientIds.size, recipientIds.size)
        }
    }

    /**
     * The caller gets RESULT_OK only from here; any other exit leaves it the default canceled
     * result.
     */
    override fun onSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_RECIPIENTS = 301
        private const val TAG_SMS_INFO = "NotificationCountInfoSheet"
        /** The SMS route the count is asked for. */
        private const val SMS_TYPE = "transactional"
        /**
         * A shared formatter set to the UTC zone with a literal Z, so the text always ends in Z
         * whatever the device's zone.
         */
        private val ISO_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
