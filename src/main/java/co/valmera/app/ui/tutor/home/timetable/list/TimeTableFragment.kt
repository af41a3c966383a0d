/*
 * Shows a paged list of events from today on, optionally narrowed to chosen batches, with delete
 * for tutors and a link flow for test taps. onCreateView injects and attaches the timetable
 * presenter and a hand-built batch presenter, and initViews wires the filter button, the list and
 * its end-of-list paging. Every load goes through fetch, and showTimetableEvents merges the
 * returned pages into the shared events list that the adapter reads. A test tap stores pendingTest
 * and refreshes the token, and the two observers carry it through to the web view. onDestroyView
 * detaches both presenters.
 */
package co.valmera.app.ui.tutor.home.timetable.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ag.TimetablePresenterContract
import ag.TimetableView
import app.di.module.ActivityModule
import app.eventbatch.EventBatchPresenterImpl
import app.eventbatch.EventBatchView
import app.testlink.TestLinkViewModel
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import di.DaggerActivityComponent
import helpers.AppUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * The home's timetable tab: the events from today on, 30 a page (the first commit's
 * TimetablePresenter), filtered by the batches picked from the tutor's batch list (its
 * EventBatchPresenterImpl); a tutor deletes an event, and a tap on a test refreshes the session's
 * token and opens the test's link (TestLinkViewModel) in the test web view.
 */
class TimeTableFragment : BaseFragment(), TimetableView, EventBatchView {

    /**
     * Read on each access, so it follows whichever presenter was injected last. Only the interface
     * is checked at runtime; the type argument is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val timetable get() = presenter as TimetablePresenterContract<TimetableView>
    /**
     * Built by hand in onCreateView rather than injected, so touching it before then throws.
     */
    private lateinit var batchPresenter: EventBatchPresenterImpl<EventBatchView>
    /** From the screen component's view models, watched from the first tap on a test, and anew for each later view. */
    private val testLinkModel = lazy { ViewModelProvider(this, viewModelFactory)[TestLinkViewModel::class.java].also { observe(it) } }
    /**
     * The first read creates the view model, and its observers with it.
     */
    private val testLink by testLinkModel
    /**
     * Every page loaded since the last refresh, in arrival order; the adapter reads it directly.
     */
    private val events = ArrayList<TimetableEvent>()
    /**
     * Batch ids sent with every fetch. Only the dialog's apply button changes it.
     */
    private val batchFilter = HashSet<Int>()
    /**
     * Fixed when the fragment is constructed, so a fragment kept past midnight still fetches from
     * its first day.
     */
    private val today = AppUtils.getCurrentDate(DATE_PATTERN)
    /**
     * Set by openTest and cleared once a link opens. Both observers ignore emissions while it is
     * null.
     */
    private var pendingTest: TestBaseModel? = null
    private var isTutor = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = (requireActivity().application as ValmeraApplication).getApplicationComponent()
        // Injects through a new activity component built on the application component, then again
        // through createComponent() when that returns one, so the later injection wins for any
        // field both set.
        DaggerActivityComponent.ActivityComponentImpl(ActivityModule(requireActivity()), component).injectTimeTableFragment(this)
        createComponent()?.injectTimeTableFragment(this)
        timetable.onAttach(this)
        batchPresenter = EventBatchPresenterImpl(component.dataManager(), component.schedulerProvider(), CompositeDisposable())
        batchPresenter.onAttach(this)
        // Checked once per view; it decides whether delete buttons show.
        isTutor = component.dataManager().userType == AppConstants.UserType.TUTOR.value
        return inflater.inflate(R.layout.fragment_timetable, container, false)
    }

    override fun initViews(view: View) {
        // A later view of the same fragment needs fresh registrations, because observers tied to
        // the old view lifecycle were removed when it was destroyed.
        if (testLinkModel.isInitialized()) observe(testLink)
        view.findViewById<View>(R.id.btn_batch_filter).setOnClickListener { batchPresenter.fetchBatchList() }
        view.findViewById<RecyclerView>(R.id.rv_timetable).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = EventAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // With 30 events loaded and position 29 last visible, 29 + 1 == 30 asks for
                    // more, unless a load is running or the presenter reports nothing left.
                    if (last + 1 == events.size && !timetable.isLoading && timetable.moreAvailable) fetch(false)
                }
            })
        }
    }

    /** A tap on a test: the refreshed token (empty when the refresh failed), then the link. */
    private fun observe(model: TestLinkViewModel) {
        // LiveData hands its last value to new observers, so the pendingTest check stops a stale
        // token from restarting the flow.
        model.tokenLiveData.observe(viewLifecycleOwner) { token ->
            val test = pendingTest ?: return@observe
            // A null or empty token ends the attempt with an error. Otherwise the link is
            // requested by the test's batchTestId.
            if (token.isNullOrEmpty()) onError(getString(R.string.error_occurred_please_try_again))
            else model.fetchTestLink(test.batchTestId)
        }
        model.testLinkLiveData.observe(viewLifecycleOwner) { link -> onTestLinkFetched(link.data, pendingTest ?: return@observe) }
    }

    /** The first load, when the home shows the tab. */
    override fun onPermissionsRevoked() {
        fetch(true)
        touchLocked = true
    }

    /**
     * Always starts from today with the current filter. With refresh true, showTimetableEvents
     * clears the list first.
     */
    private fun fetch(refresh: Boolean) = timetable.fetchTimetableEvents(today, null, batchFilter, 0, refresh)

    override fun showTimetableEvents(timetableEvents: ArrayList<TimetableEvent>?, todaysDate: String?, refresh: Boolean?) {
        // A null refresh appends, the same as false.
        if (refresh == true) events.clear()
        timetableEvents?.let { events.addAll(it) }
        // Events are kept even with no view, and the next view's adapter shows them.
        val view = view ?: return
        view.findViewById<RecyclerView>(R.id.rv_timetable).adapter?.notifyDataSetChanged()
        view.findViewById<View>(R.id.tv_timetable_empty).visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onEventDeleted() = fetch(true)

    override fun onTestLinkFetched(testLink: TestLinkModel.TestLink?, test: TestBaseModel?) {
        // A missing link leaves pendingTest set and opens nothing.
        val link = testLink?.link ?: return
        // Cleared before opening, so a replayed emission does not open the page again.
        pendingTest = null
        startActivity(Intent(requireContext(), CMSWebviewActivity::class.java).putExtra(CMSWebviewActivity.PARAM_CMS_URL, link))
    }

    private fun openTest(event: TimetableEvent) {
        // An event without a batchTestId returns from openTest here, so the tap does nothing.
        pendingTest = TestBaseModel(id = event.id, name = event.name, batchTestId = event.batchTestId ?: return)
        // The refreshed token reaches the tokenLiveData observer, which then fetches the link.
        testLink.refreshToken((requireActivity().application as ValmeraApplication).getApplicationComponent().dataManager().orgId)
    }

    /** The tutor's batches to filter by; the picked ones narrow the events to theirs. */
    override fun showBatchList(data: ArrayList<BatchBaseModel>) {
        // Starts from the current filter: with filter {7} and batch ids [3, 7], the boxes read
        // [false, true].
        val picked = BooleanArray(data.size) { data[it].id in batchFilter }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.timetable_filter_batches)
            .setMultiChoiceItems(data.map { it.name }.toTypedArray(), picked) { _, which, checked -> picked[which] = checked }
            .setPositiveButton(R.string.timetable_apply) { _, _ ->
                batchFilter.clear()
                // Apply rebuilds the filter from the boxes; cancel leaves it as it was.
                data.forEachIndexed { index, batch -> if (picked[index]) batchFilter.add(batch.id) }
                fetch(true)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showNoBatchSelected() {}

    override fun onEventSaved() {}

    override fun onEventCreated(sendSMS: Boolean, hasBatch: Boolean?) {}

    override fun onDestroyView() {
        // Both presenters detach with the view, and onCreateView attaches them again for the next
        // one.
        timetable.onDetach()
        batchPresenter.onDetach()
        super.onDestroyView()
    }

    private inner class EventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = events.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timetable_event, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = events[position]
            val view = holder.itemView
            view.findViewById<TextView>(R.id.tv_event_name).text = event.name
            view.findViewById<TextView>(R.id.tv_event_batch).text = event.batchName
            view.findViewById<TextView>(R.id.tv_event_time).text = getString(R.string.timetable_event_time,
                timetable.formatFullDate(event.date), event.startTime ?: "", event.endTime ?: "")
            // Only rows whose eventType equals EVENT_TEST react to taps.
            view.setOnClickListener { if (event.eventType == EVENT_TEST) openTest(event) }
            view.findViewById<View>(R.id.btn_delete_event).apply {
                visibility = if (isTutor) View.VISIBLE else View.GONE
                setOnClickListener {
                    // A confirmed delete goes to the presenter by event id, and onEventDeleted
                    // then reloads the list.
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.timetable_delete_confirm)
                        .setPositiveButton(R.string.timetable_delete_event) { _, _ -> timetable.deleteEvent(event.id) }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
        }
    }

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd"
        const val EVENT_TEST = "TEST"
    }
}
