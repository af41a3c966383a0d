/*
 * Keeps one set of picked ids across both recipient types, and each type's details screen changes
 * only its own part. Both lists are requested on start and arrive through showRecipients. Rows
 * show counts and open details only after their list has arrived. A details answer replaces that
 * type's ids in the set, and Done returns the whole set.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.grow.videos.TemplateForm
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity
import mitevo.MiteVoActions
import mitevo.MiteVoView

/**
 * The recipients of a notification, one row per recipient type (students, parents) with how many
 * of them are picked; a row opens RecipientDetailsActivity to pick among them. Starts from the ids
 * in PARAM_SELECTED_IDS and answers the picked ids under the same key with RESULT_OK on Done.
 */
class NotificationRecipientsActivity : BaseActivity(), MiteVoView {
    @JvmField var presenter: MiteVoActions<MiteVoView>? = null

    /**
     * Picks of every type in one set, with no duplicates and insertion order kept for the returned
     * array. Ids from the caller stay here even when no loaded list holds them.
     */
    private val selectedIds = LinkedHashSet<Int>()
    /**
     * Loaded lists by type; a type missing here has not answered yet.
     */
    private val recipients = HashMap<String, ArrayList<NotificationRecipientsModel.Recipient>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_recipients)
        getMActivityComponent().injectNotificationRecipientsActivity(this)
        // After attaching, the starting picks are read from saved state first and from the intent
        // otherwise, so picks made before a rotation survive it.
        presenter?.attachView(this)

        (savedInstanceState?.getIntArray(PARAM_SELECTED_IDS) ?: intent.getIntArrayExtra(PARAM_SELECTED_IDS))?.let { selectedIds.addAll(it.toList()) }
        rowOf(TYPE_STUDENTS).setOnClickListener { openDetails(TYPE_STUDENTS) }
        rowOf(TYPE_PARENTS).setOnClickListener { openDetails(TYPE_PARENTS) }
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_SELECTED_IDS, selectedIds.toIntArray()))
            finish()
        }
        presenter?.loadRecipients(TYPE_STUDENTS)
        presenter?.loadRecipients(TYPE_PARENTS)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(PARAM_SELECTED_IDS, selectedIds.toIntArray())
    }

    /**
     * Any type other than STUDENTS maps to the parents row, and labelOf does the same.
     */
    private fun rowOf(type: String): TextView = findViewById(if (type == TYPE_STUDENTS) R.id.tv_students else R.id.tv_parents)

    private fun labelOf(type: String): String = getString(if (type == TYPE_STUDENTS) R.string.recipients_students else R.string.recipients_parents)

    override fun showRecipients(recipients: NotificationRecipientsModel, type: String) {
        // An answer with null data or null recipients stores an empty list, so the row reads 0 of
        // 0.
        this.recipients[type] = recipients.data?.recipients ?: ArrayList()
        showCount(type)
    }

    private fun showCount(type: String) {
        val list = recipients[type] ?: return
        // Example: 5 students with ids 1 and 4 picked read as 2 of 5.
        rowOf(type).text = getString(R.string.recipients_type_selected, labelOf(type), list.count { it.id in selectedIds }, list.size)
    }

    /** This screen asks for no video template form. */
    override fun showTemplateForm(templateFormModel: TemplateForm) {}

    private fun openDetails(type: String) {
        // A tap before the type's list has arrived does nothing.
        val list = recipients[type] ?: return
        // Only this type's picks go out. The request code is 401 for students and 402 for parents,
        // and onActivityResult turns it back into the type.
        startActivityForResult(
            Intent(this, RecipientDetailsActivity::class.java)
                .putExtra(RecipientDetailsActivity.PARAM_TITLE, labelOf(type))
                .putExtra(RecipientDetailsActivity.PARAM_RECIPIENTS, list)
                .putExtra(PARAM_SELECTED_IDS, list.filter { it.id in selectedIds }.map { it.id }.toIntArray()),
            REQUEST_DETAILS + listOf(TYPE_STUDENTS, TYPE_PARENTS).indexOf(type)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes outside 401 to 402 give null and are ignored, as are canceled answers.
        val type = listOf(TYPE_STUDENTS, TYPE_PARENTS).getOrNull(requestCode - REQUEST_DETAILS) ?: return
        if (resultCode != Activity.RESULT_OK) return
        // The details screen answers the picks among its type's recipients only.
        recipients[type]?.forEach { selectedIds.remove(it.id) }
        // Example: picks {1, 2, 7} with students [1, 2, 3] and an answer of [2, 3]. Removing
        // leaves {7}, and adding makes {7, 2, 3}, so parent id 7 is kept.
        data?.getIntArrayExtra(PARAM_SELECTED_IDS)?.let { selectedIds.addAll(it.toList()) }
        showCount(type)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_SELECTED_IDS = "PARAM_SELECTED_IDS"
        const val TYPE_STUDENTS = "STUDENTS"
        const val TYPE_PARENTS = "PARENTS"
        private const val REQUEST_DETAILS = 401
    }
}
