/*
 * Lists the tutor's batches in a RecyclerView and pages through them with the injected presenter.
 * onCreate injects and attaches the presenter, builds the adapter, then asks for the first page.
 * The scroll listener asks for later pages, and showBatches is the callback that feeds each page
 * into the adapter. openBatch starts the details screen for a result, and onActivityResult reloads
 * from the first page.
 */
package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.batch.list.BatchListAdapter
import app.batch.list.BatchListPresenter
import app.batch.list.BatchListView
import app.di.module.ActivityModule
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment
import di.DaggerActivityComponent

/**
 * All the tutor's batches, 30 a page, through the first commit's BatchListPresenter; a batch opens
 * its details (its students when its add-student button is tapped, the students who asked to join
 * when its "asked to join" is), and the list loads again when join requests were answered there.
 */
class AllBatchesActivity : BaseActivity(), BatchListView {
    /**
     * Set by the component injection in onCreate. Every use goes through ?., so if it stays null
     * nothing loads and scrolling does nothing.
     */
    @JvmField var presenter: BatchListPresenter<BatchListView>? = null

    private lateinit var adapter: BatchListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerActivityComponent.ActivityComponentImpl(ActivityModule(this),
            (application as ValmeraApplication).getApplicationComponent()).inject(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_all_batches)
        setTitle(R.string.all_batches_title)
        adapter = BatchListAdapter(this, ArrayList()).apply {
            setClickListener(object : BatchListAdapter.BatchClickListener {
                override fun onActionClicked(batch: BatchesListingModel.BatchNew, shouldShowRequested: Boolean) =
                    openBatch(batch, if (shouldShowRequested) StudentsFragment.TAB_STUDENTS_ALL_STRING else null)

                override fun onInfoClicked(batch: BatchesListingModel.BatchNew, show: Boolean) = openBatch(batch, null, show)
            })
        }
        findViewById<RecyclerView>(R.id.rv_all_batches).apply {
            layoutManager = LinearLayoutManager(this@AllBatchesActivity)
            adapter = this@AllBatchesActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val p = presenter ?: return
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Asks for the next page only when the last row is on screen, no request is
                    // running and more pages remain. With 30 rows, the call fires once position 29
                    // shows. The isLoading check stops repeated scroll events from sending the
                    // same request twice.
                    if (last + 1 == this@AllBatchesActivity.adapter.itemCount && !p.isLoading() && p.hasMorePages()) {
                        p.fetchBatches(false, "", null, 0)
                    }
                }
            })
        }
        // This comes after the adapter is assigned because showBatches reads the lateinit adapter,
        // which would throw if a result arrived before it was set.
        presenter?.fetchBatches(true, "", null, 0)
    }

    private fun openBatch(batch: BatchesListingModel.BatchNew, tab: String?, join: Boolean = false) {
        val intent = Intent(this, BatchDetailsActivity::class.java)
            .putExtra("PARAM_BATCH_CODE", batch.batchCode)
            .putExtra("PARAM_BATCH_ID", batch.batchId)
        // The tab extra is left out entirely when tab is null. The join flag is always sent, and
        // is false unless onInfoClicked passed true.
        tab?.let { intent.putExtra("param_open_tab", it) }
        intent.putExtra("PARAM_OPEN_TAB_JOIN", join)
        startActivityForResult(intent, 1011)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads with true, as on the first load, only for request code 1011 (the one openBatch
        // uses) and result code 12322. Any other result leaves the list as it is.
        if (requestCode == 1011 && resultCode == 12322) presenter?.fetchBatches(true, "", null, 0)
    }

    override fun showBatches(totalBatches: BatchesListingModel.TotalBatchesNew, shouldRefresh: Boolean) {
        totalBatches.batchList?.let { adapter.updateBatches(it, shouldRefresh) }
        totalBatches.totalBatchesCount?.let {
            // The count both picks the plural form and fills in the text, so 1 and 5 get different
            // wording. A null count leaves the previous text in place.
            findViewById<TextView>(R.id.tv_all_batches_count).text = resources.getQuantityString(R.plurals.x_batch, it, it)
        }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
