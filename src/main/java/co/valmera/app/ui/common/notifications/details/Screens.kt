/*
 * Shows one notification from the intent extras. For a scheduled one, it asks the presenter to
 * delete it after a yes/no dialog. The presenter answers through onNotificationDeleted, which
 * returns RESULT_OK and closes the screen.
 */
package co.valmera.app.ui.common.notifications.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.notifications.NotificationData
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import listeners.CommonMessageDialogListener
import notificationdetail.NotificationDetailView

/**
 * A sent or scheduled notification (PARAM_TYPE, PARAM_NOTIFICATION_DATA) the user made. A
 * scheduled one can be deleted; the screen then returns RESULT_OK so the panel reloads.
 */
class NotificationDetailActivity : BaseActivity(), NotificationDetailView {
    @JvmField var presenter: notificationdetail.NotificationDetailPresenter<notificationdetail.NotificationDetailView>? = null

    /**
     * Kept from the intent so that the dialog's yes can send its _id.
     */
    private var notificationData: NotificationData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_detail)
        getMActivityComponent().injectNotificationDetailActivity(this)
        presenter?.attachView(this)

        val type = intent.getStringExtra("PARAM_TYPE")
        val data = intent.getSerializableExtra("PARAM_NOTIFICATION_DATA") as? NotificationData
        notificationData = data
        findViewById<TextView>(R.id.tv_title).text = data?.title
        findViewById<TextView>(R.id.tv_message).text = data?.message
        // A scheduled notification shows its scheduledAt and any other its createdAt. The value is
        // read with a pattern ending in a literal Z and shown in the app's date and time formats.
        findViewById<TextView>(R.id.tv_time).text = helpers.DateFormatter.getFormattedDate(if (type == "SCHEDULED") data?.scheduledAt else data?.createdAt,
            "yyyy-MM-dd'T'HH:mm:ss'Z'", "${helpers.DateFormatter.DATE_FORMAT}, ${helpers.DateFormatter.TIME_FORMAT}")
        val delete = findViewById<Button>(R.id.btn_delete)
        // The delete button shows only for SCHEDULED with an _id, so the dialog opens only then.
        delete.visibility = if (type == "SCHEDULED" && data?._id != null) View.VISIBLE else View.GONE
        delete.setOnClickListener { confirmDelete() }
    }

    private fun confirmDelete() {
        val dialog = CommonMessageDialog.newInstance(
            getString(R.string.no), getString(R.string.yes), getString(R.string.delete_scheduled_notification_msg), null
        )
        dialog.setListener(object : CommonMessageDialogListener {
            // Yes is the right option: it asks for the delete and closes the dialog without
            // waiting for the answer.
            override fun onRightOptionClicked() {
                presenter?.deleteNotification(notificationData?._id)
                dialog.dismiss()
            }

            override fun onLeftOptionClicked() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, CommonMessageDialog.TAG)
    }

    /**
     * Any other exit leaves the caller the default canceled result, so the panel reloads only
     * after a delete.
     */
    override fun onNotificationDeleted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }
}
