/*
 * Pages through a batch's homework. The view model holds the batch id, the paging state and the
 * loading flag. A scroll listener asks for the next page when the last row shows, and each
 * successful page is appended to the adapter. reload() is the only way back to page one: it resets
 * the view model, empties the adapter and fetches. It runs on first show, on an OK return from add
 * or edit, and on the upload broadcast. The receiver is registered in initViews and unregistered
 * in onDestroyView, so it lives as long as the view.
 */
package co.valmera.app.ui.tutor.batchdetails.homework

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.HomeworkCreateUpdateFragment
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity
import homework.HomeworkAdapter
import homework.HomeworkViewModel

/**
 * The homework of batch ARG_BATCH_ID, 10 a page, through the first commit's HomeworkViewModel and
 * HomeworkAdapter. A tutor (ARG_IS_TUTOR) adds homework and opens one to edit it; a student opens
 * its detail. The list reloads when an added or edited homework comes back, and when the upload
 * service reports a homework's attachments saved.
 */
class HomeworkFragment : BaseFragment(), HomeworkAdapter.OnHomeworkClickListener {

    private lateinit var viewModel: HomeworkViewModel
    private lateinit var adapter: HomeworkAdapter
    private lateinit var emptyText: TextView
    /**
     * Taken from the arguments in initViews. It controls the add button, the adapter's mode and
     * where a tapped row leads.
     */
    private var isTutor = false

    /**
     * Any homework-uploaded broadcast restarts the list from page one, whatever homework it was
     * about.
     */
    private val uploaded = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_homework, container, false)

    override fun initViews(view: View) {
        createComponent()?.injectHomeworkFragment(this)
        isTutor = requireArguments().getBoolean(ARG_IS_TUTOR)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeworkViewModel::class.java]
        // The batch id is set before any fetch, since every page request depends on it.
        viewModel.setBatchIdValue(requireArguments().getInt(ARG_BATCH_ID))
        emptyText = view.findViewById(R.id.tv_homework_empty)
        adapter = HomeworkAdapter(this, isTutor, ArrayList())
        val list = view.findViewById<RecyclerView>(R.id.rv_homework)
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fetches when more pages exist, none is loading, and the last row is visible. For
                // example, with 10 rows and the last visible at 9, that is 9 ≥ 9, so page two is
                // fetched. The loading check stops repeated scroll events from asking twice.
                if (viewModel.hasMore() && !viewModel.isLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) viewModel.fetchHomeworks()
            }
        })
        view.findViewById<View>(R.id.btn_add_homework).apply {
            visibility = if (isTutor) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivityForResult(Intent(requireContext(), AddHomeworkActivity::class.java)
                    .putExtra(HomeworkCreateUpdateFragment.PARAM_BATCH_ID, viewModel.getBatchIdValue()), REQUEST_HOMEWORK)
            }
        }
        // Tied to the view's lifecycle, so the observer goes away with the view and a new view
        // adds just one.
        viewModel.getHomeworksLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {}
                ResourceStatus.SUCCESS -> {
                    // Pages are appended, never replaced. reload() clears the adapter first so a
                    // fresh list does not mix with an old one.
                    adapter.addItems(resource.data?.homework ?: ArrayList())
                    emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                // A failed page keeps the rows already shown, and the empty label appears only
                // when there are none.
                ResourceStatus.ERROR -> emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(uploaded, IntentFilter(AttachmentUploadService.ACTION_HOMEWORK_UPLOADED))
        // The first page loads through the same path as every later refresh.
        reload()
    }

    private fun reload() {
        // The view model is reset before fetching, so the fetch asks for page one rather than the
        // next page.
        viewModel.reset()
        adapter.clearItems()
        viewModel.fetchHomeworks()
    }

    override fun onHomeworkClicked(homework: HomeworkDateItem) {
        if (isTutor) {
            // A tutor's edit returns a result, which reloads the list; a student's detail view
            // returns nothing.
            startActivityForResult(Intent(requireContext(), EditHomeworkActivity::class.java)
                .putExtra(HomeworkCreateUpdateFragment.PARAM_BATCH_ID, viewModel.getBatchIdValue())
                .putExtra(HomeworkCreateUpdateFragment.PARAM_HOMEWORK_ID, homework.id), REQUEST_HOMEWORK)
        } else {
            startActivity(Intent(requireContext(), StudentHomeworkDetailActivity::class.java)
                .putExtra(HomeworkCreateUpdateFragment.PARAM_HOMEWORK_ID, homework.id))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_HOMEWORK && resultCode == Activity.RESULT_OK) reload()
    }

    override fun onDestroyView() {
        // Unregisters the receiver registered in initViews, so a broadcast after the view is gone
        // does not reload.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(uploaded)
        super.onDestroyView()
    }

    companion object {
        const val ARG_BATCH_ID = "ARG_BATCH_ID"
        const val ARG_IS_TUTOR = "ARG_IS_TUTOR"
        private const val REQUEST_HOMEWORK = 1301

        /**
         * The batch id and tutor flag travel in the arguments, which initViews reads with
         * requireArguments.
         */
        fun newInstance(batchId: Int, isTutor: Boolean) = HomeworkFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_BATCH_ID, batchId)
                putBoolean(ARG_IS_TUTOR, isTutor)
            }
        }
    }
}
