/*
 * Shows the participant list of a live session: a RecyclerView backed by RoomParticipantsAdapter,
 * a search box, empty-state and no-result layouts, a people counter and a leave button. Two view
 * models are involved: LiveSessionViewModel is taken from the activity and shared with other
 * screens, while LiveSessionRoomViewModel belongs to this fragment and is built with the injected
 * factory. onCreate must inject before creating the room view model, and onCreateView then wires
 * the binding, list, search and LiveData observers. Observers push list, count, block and
 * hand-raise changes into the adapter, which calls back into this fragment for block state and
 * hand-raise limits.
 */
package co.valmera.app.ui.antmedia.ui.session.fragments

import app.options.RoomParticipantsAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.ui.antmedia.ui.session.HandRaiseStatus
import co.valmera.app.ui.base.BaseFragment
import app.binding.RoomFragmentBinding
import di.payment.ViewUtils
import logging.Logger
import liveclass.LiveClassManager
import viewmodels.LiveSessionRoomViewModel
import viewmodel.LiveSessionViewModel
import java.util.concurrent.CopyOnWriteArrayList

class LiveSessionRoomFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; lazy
     * defers the lookup until first use, after the fragment is attached.
     */
    private val liveSessionViewModel: LiveSessionViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    private lateinit var roomFragmentBinding: RoomFragmentBinding

    /**
     * Lazy so liveSessionViewModel is read only when the list is first set up. The second argument
     * is true for non-students. The four function references let the adapter query block state and
     * the hand-raise limit, and report block changes and hand-raise counter updates back here. The
     * list starts empty and is filled by updateParticipants.
     */
    private val participantsAdapter: RoomParticipantsAdapter by lazy {
        RoomParticipantsAdapter(
            CopyOnWriteArrayList(),
            !liveSessionViewModel.isStudent(),
            liveSessionViewModel.isWebRtcEnabled(),
            parentFragmentManager,
            this::isBlockedUser,
            this::onBlockStatusUpdate,
            this::isHandRaiseLimitAvailable,
            this::updateHandRaiseCounter
        )
    }

    private lateinit var roomViewModel: LiveSessionRoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        val appComponent = createComponent()
        // Injection runs before the next line, which reads viewModelFactory; a null component
        // skips injection.
        appComponent?.injectLiveSessionRoomFragment(this@LiveSessionRoomFragment)
        // Scoped to this fragment, unlike liveSessionViewModel, so it is recreated with the
        // fragment.
        roomViewModel = ViewModelProvider(this, viewModelFactory)[LiveSessionRoomViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d(TAG, "onCreateView: ")
        roomFragmentBinding = RoomFragmentBinding.inflate(
            inflater, container, false
        )
        roomFragmentBinding.viewModel = roomViewModel
        // Lets LiveData used in the layout's binding expressions update the views.
        roomFragmentBinding.lifecycleOwner = this
        roomFragmentBinding.btnLeave.setOnClickListener { onLeaveClicked(it) }
        setupParticipantsList()
        setupSearch()
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again on each onCreateView.
        observeViewModels()
        return roomFragmentBinding.root
    }

    private fun onLeaveClicked(view: View) {
        liveSessionViewModel.logLeave("@@RoomFragment")
        // The leave request is sent only while the fragment is attached; the log call above runs
        // either way.
        if (this@LiveSessionRoomFragment.isAdded) {
            liveSessionViewModel.leaveSession(false)
        }
    }

    private fun onClearSearchClicked(view: View)  {
        // Setting empty text fires afterTextChanged in setupSearch, which resets the stored search
        // text and hides the clear icon.
        roomFragmentBinding.etSearch.setText("")
        ViewUtils.hide(roomFragmentBinding.llNoSearchResult)
    }

    private fun onListUpdated(isListUpdated: Boolean) {
        if (this@LiveSessionRoomFragment.isAdded && isListUpdated) {
            // The adapter update is posted to the UI thread; nothing happens when the flag is
            // false or the fragment is detached.
            requireActivity().runOnUiThread {
                checkNoPeerOnUpdate()
            }
        }
    }

    private fun checkNoPeerOnUpdate() {
        // Reads roomViewModel.participants, while refreshNoPeerCheck reads the shared
        // participantsList; in both, the callback re-checks the empty state once the adapter has
        // updated.
        participantsAdapter.updateParticipants(
            roomViewModel.participants
        ) {
            checkIfNoPeerJoined()
        }
    }

    private fun onNoPeerFoundOnSearch(isNoPeerFoundOnSearch: Boolean) {
        if (isNoPeerFoundOnSearch) {
            ViewUtils.show(roomFragmentBinding.llNoSearchResult)
            // The message includes the current search text.
            roomFragmentBinding.tvNoResultDesc.text =
                getString(R.string.live_class_no_result_desc, roomViewModel.searchText)
        } else {
            ViewUtils.hide(roomFragmentBinding.llNoSearchResult)
        }
    }

    private fun checkIfNoPeerJoined() {
        roomViewModel.checkNoPeerJoined()
    }

    private fun onNoPeerJoinedChanged(isNoPeerJoined: Boolean) {
        if (isNoPeerJoined) {
            ViewUtils.show(roomFragmentBinding.liveClassEmptyChatLayout)
        } else {
            ViewUtils.hide(roomFragmentBinding.liveClassEmptyChatLayout)
        }
    }

    private fun onPeopleCountChanged(peopleCount: Int?) {
        // There are three cases. A single teacher shows only the "people" label. With multiple
        // participants, the count is first passed through displayCount with 1. Otherwise the raw
        // count is formatted, and a null count is passed to format as it is.
        if (liveSessionViewModel.isSingleTeacher) {
            roomFragmentBinding.tvPeopleCount.text = getString(R.string.people)
        } else if (liveSessionViewModel.hasMultipleParticipants) {
            roomFragmentBinding.tvPeopleCount.text = String
                .format(
                    getString(R.string.people_count),
                    liveSessionViewModel.displayCount(peopleCount, 1)
                )
        } else {
            roomFragmentBinding.tvPeopleCount.text = String
                .format(getString(R.string.people_count), peopleCount)
        }
    }

    private fun onParticipantsCountUpdated(participantsCount: Int?) {
        if (this@LiveSessionRoomFragment.isAdded) {
            requireActivity().runOnUiThread {
                refreshNoPeerCheck()
            }
        }
    }

    private fun refreshNoPeerCheck() {
        participantsAdapter.updateParticipants(
            liveSessionViewModel.participantsList
        ) {
            checkIfNoPeerJoined()
        }
    }

    private fun onBlockedListUpdated(blocked: HMSMetaDataValues) {
        // For each blocked connection ID, participantsList is scanned and each row whose
        // connectionID matches is refreshed. The index used is the position in participantsList,
        // so it refers to the same row only when the adapter shows that list in that order. A null
        // list or an ID with no match changes nothing.
        blocked.blocked?.let { list ->
            list.forEach { id ->
                liveSessionViewModel.participantsList.forEachIndexed { index, item ->
                    if (item.connectionID == id) {
                        roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun onParticipantUpdated(participantUpdate: RoomParticipants) {
        participantsAdapter.notifyParticipantChanged(participantUpdate)
        // A withdrawn hand raise sets handRaiseEnabled to false, through the same setter the
        // adapter calls.
        if (participantUpdate.studentMetaData?.handraiseStatus == HandRaiseStatus.HR_REQ_ACC_WITHDRAW.name)
            updateHandRaiseCounter(false)
    }

    private fun onBlockStatusUpdate(id: String?, position: Int, action: String?) {
        // A null id is ignored: no status is stored and no row is refreshed.
        id?.let { connectionId ->
            liveSessionViewModel.setBlockStatus(connectionId, action)
            roomFragmentBinding.rvParticipants.adapter?.notifyItemChanged(position)
        }
    }

    private fun setupSearch() {
        roomFragmentBinding.etSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // The search text is stored trimmed, so "  ann " becomes "ann", and spaces
                    // alone count as empty for the clear icon.
                    roomViewModel.updateSearchText(editable.toString().trim())
                    updateSearchClearVisibility()
                }
            })
        roomFragmentBinding.ivClearSearchText.setOnClickListener { onClearSearchClicked(it) }
    }

    private fun setupParticipantsList() {
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        roomFragmentBinding.rvParticipants.layoutManager = layoutManager
        // Tells RecyclerView that content changes do not change its own size, which skips relayout
        // of the list itself.
        roomFragmentBinding.rvParticipants.setHasFixedSize(true)
        roomFragmentBinding.rvParticipants.adapter = participantsAdapter
        // Fills the list at once from the shared list, so rows appear before any observer fires.
        participantsAdapter.updateParticipants(liveSessionViewModel.participantsList) { checkIfNoPeerJoined() }
    }

    private fun updateSearchClearVisibility() {
        // Checks the trimmed text held by roomViewModel, not the raw field contents.
        if (roomViewModel.searchText.length > 0) {
            ViewUtils.show(roomFragmentBinding.ivClearSearchText)
        } else {
            ViewUtils.hide(roomFragmentBinding.ivClearSearchText)
        }
    }


    override fun initViews(mView: View) {
    }

    private fun isBlockedUser(connectionId: String) = liveSessionViewModel.isBlocked(connectionId)
    private fun updateHandRaiseCounter(enable: Boolean) {
        liveSessionViewModel.handRaiseEnabled = enable
    }

    private fun isHandRaiseLimitAvailable(): Boolean = liveSessionViewModel.isHandRaiseAllowed
    override fun onResume() {
        super.onResume()
        // Re-syncs the clear icon on return to the screen, for example when the field kept its
        // text.
        updateSearchClearVisibility()
    }


    private fun observeViewModels() {
        // participantsCount comes from the LiveClassManager singleton; its value is not used, and
        // each emission triggers a full list refresh and empty-state check.
        LiveClassManager.getInstance().participantsCount.observe(viewLifecycleOwner
        ) { onParticipantsCountUpdated(it) }

        liveSessionViewModel.metaDataValues.observe(viewLifecycleOwner
        ) { onBlockedListUpdated(it) }

        liveSessionViewModel.participantUpdates.observe(viewLifecycleOwner
        ) { onParticipantUpdated(it) }

        roomViewModel.listUpdated.observe(viewLifecycleOwner
        ) { onListUpdated(it) }

        roomViewModel.noPeerFoundOnSearch.observe(viewLifecycleOwner
        ) { onNoPeerFoundOnSearch(it) }

        roomViewModel.noPeerJoined.observe(viewLifecycleOwner
        ) { onNoPeerJoinedChanged(it) }

        liveSessionViewModel.peopleCount.observe(viewLifecycleOwner
        ) { onPeopleCountChanged(it) }
    }


    companion object {
        private const val TAG = "@@RoomFragment"

        /**
         * Takes no arguments, so the fragment needs no bundle to be recreated.
         */
        fun createInstance(): LiveSessionRoomFragment {
            return LiveSessionRoomFragment()
        }
    }
}
