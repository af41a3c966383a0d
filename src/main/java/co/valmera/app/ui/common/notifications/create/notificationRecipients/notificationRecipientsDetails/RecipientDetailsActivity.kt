/*
 * Works on two lists and one set: all recipients from the intent, the ones the search shows, and
 * the picked ids. Each search change refilters the shown list and rebinds the adapter. The check
 * boxes and select all edit the set directly, and showSelection then refreshes the count and the
 * select-all label. Picks survive filtering, since the set is never narrowed to what is shown.
 */
package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecipientDetailsBinding
import co.valmera.app.R
import co.valmera.app.data.model.notifications.NotificationRecipientsModel.Recipient
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity

/**
 * Picks among the recipients of one type (PARAM_RECIPIENTS, titled PARAM_TITLE): a check box
 * each, a search by name and select all; starts from the ids in PARAM_SELECTED_IDS and answers the
 * picked ids under the same key with RESULT_OK on Done. Makes no requests of its own.
 */
class RecipientDetailsActivity : BaseActivity() {
    // The DI component's slot for this screen's presenter; the screen makes no requests, so it is
    // not injected.
    @JvmField var presenter: recipientdetails.RecipientDetailsPresenterImpl<recipientdetails.RecipientDetailsView>? = null

    /**
     * Readable from outside; set only in onCreate, before anything uses it.
     */
    lateinit var binding: RecipientDetailsBinding
        private set
    /**
     * Keeps the intent's order; a missing or mistyped extra leaves it empty.
     */
    private var recipients: List<Recipient> = emptyList()
    /**
     * What the adapter binds: a filter of recipients once onCreate has run.
     */
    private var shown: List<Recipient> = emptyList()
    private val selectedIds = LinkedHashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecipientDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast can't check the element type. A wrong outer type gives null and so an empty
        // list.
        @Suppress("UNCHECKED_CAST")
        recipients = (intent.getSerializableExtra(PARAM_RECIPIENTS) as? ArrayList<Recipient>) ?: emptyList()
        (savedInstanceState?.getIntArray(NotificationRecipientsActivity.PARAM_SELECTED_IDS)
            ?: intent.getIntArrayExtra(NotificationRecipientsActivity.PARAM_SELECTED_IDS))?.let { selectedIds.addAll(it.toList()) }
        binding.toolbar.title = intent.getStringExtra(PARAM_TITLE)
        binding.rvAllRecipients.layoutManager = LinearLayoutManager(this)
        binding.rvAllRecipients.adapter = RecipientAdapter()
        binding.svRecipient.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the search view; the list already follows every
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText.orEmpty())
                return true
            }
        })
        binding.tvRecipientSelectAll.setOnClickListener {
            // Acts on shown rows only. With "an" showing 3 of 10, it adds or clears just those 3
            // and leaves the other picks as they are.
            if (allShownSelected()) shown.forEach { selectedIds.remove(it.id) } else shown.forEach { selectedIds.add(it.id) }
            binding.rvAllRecipients.adapter?.notifyDataSetChanged()
            showSelection()
        }
        binding.btnDone.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra(NotificationRecipientsActivity.PARAM_SELECTED_IDS, selectedIds.toIntArray()))
            finish()
        }
        // Fills shown with every recipient and sets both labels before the first search.
        filter("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray(NotificationRecipientsActivity.PARAM_SELECTED_IDS, selectedIds.toIntArray())
    }

    private fun filter(query: String) {
        // The query is trimmed and matched without regard to case. An empty query matches all, and
        // a null name matches only an empty query.
        shown = recipients.filter { it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
        binding.rvAllRecipients.adapter?.notifyDataSetChanged()
        showSelection()
    }

    /**
     * An empty shown list counts as not all selected, so the label offers select all and a tap
     * adds nothing.
     */
    private fun allShownSelected(): Boolean = shown.isNotEmpty() && shown.all { it.id in selectedIds }

    private fun showSelection() {
        // Counts picks over all recipients, not only the shown ones. Ids from the intent that are
        // not in this list are not counted.
        binding.tvBatchesLabel.text = getString(R.string.recipients_selected, recipients.count { it.id in selectedIds }, recipients.size)
        binding.tvRecipientSelectAll.setText(if (allShownSelected()) R.string.recipients_clear_all else R.string.recipients_select_all)
    }

    private inner class RecipientAdapter : RecyclerView.Adapter<RecipientAdapter.Holder>() {
        inner class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_recipient, parent, false) as CheckBox)

        override fun getItemCount(): Int = shown.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val recipient = shown[position]
            // Cleared first, so setting isChecked on a reused holder does not fire the listener of
            // the recipient it showed before.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = recipient.name
            holder.checkBox.isChecked = recipient.id in selectedIds
            // A tap changes the set and both labels only; other rows are not rebound.
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(recipient.id) else selectedIds.remove(recipient.id)
                showSelection()
            }
        }
    }

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_RECIPIENTS = "PARAM_RECIPIENTS"
    }
}
