/*
 * Lets a tutor reorder a batch's tabs and save the order. onCreate attaches the presenter, wires
 * drag-and-drop and the Save button, then asks for the batch's settings. showBatchTabs creates the
 * adapter that the drag callbacks and Save both go through. Save sends the adapter's current list,
 * and once the presenter reports the update, the screen finishes with RESULT_OK.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.batch.tabs.BatchTabsAdapter
import app.batch.tabs.BatchTabsPresenter
import app.batch.tabs.BatchTabsView
import co.valmera.app.R
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The order of batch PARAM_BATCH_CODE's tabs, through the first commit's BatchTabsPresenter and
 * BatchTabsAdapter: rows dragged into a new order and switched on or off, saved with Save, after
 * which the screen finishes with RESULT_OK.
 */
class BatchTabsSettingsActivity : BaseActivity(), BatchTabsView {
    @JvmField var presenter: BatchTabsPresenter<BatchTabsView>? = null

    /**
     * Stays null until the settings arrive, so the drag callbacks and Save must handle its
     * absence.
     */
    private var adapter: BatchTabsAdapter? = null
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectBatchTabsSettingsActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_batch_tabs_settings)
        list = findViewById(R.id.rv_batch_tabs)
        list.layoutManager = LinearLayoutManager(this)
        // Only vertical drags are enabled. The swipe directions are 0, so swiping never dismisses
        // a row.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean =
                adapter?.onItemMove(from, to) ?: false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Runs when a drag ends and refreshes the row's indicator for the position it landed
            // at.
            override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(rv, viewHolder)
                adapter?.updateItemIndicator(viewHolder, viewHolder.adapterPosition)
            }
        }).attachToRecyclerView(list)
        // Read once and shared by the fetch and the save, so both target the same batch.
        val code = intent.getStringExtra("PARAM_BATCH_CODE") ?: ""
        findViewById<Button>(R.id.btn_save_batch_tabs).setOnClickListener {
            // A press before the tabs have loaded does nothing.
            val tabs = adapter?.batchTabs ?: return@setOnClickListener
            // Gson serialises the tabs in their current dragged order under the "tabs" key.
            presenter?.updateBatchTabs(JsonObject().apply { add("tabs", Gson().toJsonTree(tabs)) }, code)
        }
        presenter?.fetchBatchSettings(code)
    }

    override fun showBatchTabs(tabsSettings: BatchTabsOrderSettings) {
        // A missing tab list shows an empty list. Each answer replaces the whole adapter.
        adapter = BatchTabsAdapter(this, tabsSettings.data?.tabs ?: arrayListOf())
        list.adapter = adapter
    }

    override fun onBatchTabsUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Detaches here, pairing with the attach in onCreate.
     */
    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
