/*
 * Shows one profile tab listing a user's batch progress and lets the viewer act on it according to
 * role: students join a batch by code, tutors add the user to batches, change their active state,
 * remove them or open attendance, and parents only browse. onAttach injects the presenter and
 * attaches this view to it, and initViews builds the list and starts the first load through
 * onInviteSent, which calls presenter.loadBatchProgress. The presenter answers through the
 * BatchView callbacks. Role checks on the presenter decide which dialogs, sheet options and
 * empty-state actions appear. The bottom sheet and its option views are kept in fields and rebuilt
 * for each row action.
 */
package co.valmera.app.ui.common.userprofile.batchprogress

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import batchlist.ui.BatchPresenterContract
import batchlist.ui.BatchProgressAdapter
import batchlist.ui.BatchView
import app.binding.BatchProgressBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.dialogs.ConfirmDialog2
import events.BatchRefreshEvent
import events.ProfileRefreshEvent
import di.payment.ViewUtils
import listeners.InputDialogListener
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's BatchView, so the presenter drives every change in list, empty state and
 * navigation through the overrides below.
 */
class BatchProgressFragment : BaseProfileTabFragment(), BatchView {

    /**
     * Injected in onAttach before presenter.onAttach. Until then it is uninitialised, which is why
     * onAddBatchClicked checks isInitialized first.
     */
    @Inject
    lateinit var presenter: BatchPresenterContract<BatchView>

    /**
     * Assigned in onCreateView, so the refresh and visibility methods work only once the view has
     * been created.
     */
    lateinit var binding: BatchProgressBinding

    /**
     * Created in initViews; until then showBatchProgress drops its items because setItems is
     * called through a null-safe call.
     */
    private var adapter: BatchProgressAdapter? = null

    /**
     * Host callback taken from the attaching context. It receives true when the empty state is
     * shown and false when content is shown.
     */
    private var listener: OnBatchProgressListener? = null

    /**
     * Built only for students by showBatchCodeDialog; for other roles it stays null and
     * onAddBatchClicked shows nothing.
     */
    private var inputDialog: CommonInputDialog? = null

    /**
     * Replaced by each openOptionsSheet call, so the option handlers dismiss the most recently
     * opened sheet.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Read from the arguments in onAttach; it is null when the fragment came from newInstance.
     */
    private var batchFilter: String? = null

    /**
     * Views found in the layout inflated for the current sheet; only tutors get option 2 and
     * option 3 assigned.
     */
    private var tvOption1: TextView? = null
    private var tvOption2: TextView? = null
    private var tvOption3: TextView? = null
    private var tvCancel: TextView? = null


    companion object {
        /**
         * The metadata travels as a Parcelable and the tab as Gson JSON under the base class keys;
         * no batch filter is stored.
         */
        fun newInstance(data: MetaData?, tab: Tab): BatchProgressFragment {
            val fragment = BatchProgressFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseProfileTabFragment.metaDataKey, data)
            bundle.putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Same arguments as newInstance plus the batch code under openedBatchCodeKey; a null code
         * leaves batchFilter null.
         */
        fun newInstanceWithBatch(data: MetaData?, tab: Tab, batchFilter: String?): BatchProgressFragment {
            val fragment = BatchProgressFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseProfileTabFragment.metaDataKey, data)
            bundle.putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            bundle.putString(BaseProfileTabFragment.openedBatchCodeKey, batchFilter)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Reloads progress for metaData.userId and the tab category and then locks touch; if either
     * value is null nothing happens. Swipe refresh, the first load, revoked permissions, removal
     * and status changes all reload through here.
     */
    override fun onInviteSent() {
        if (metaData?.userId != null && tab?.tabCategory != null) {
            presenter.loadBatchProgress(metaData?.userId!!, tab?.tabCategory!!)
            setTouchLocked(true)
        }
    }

    /**
     * Has to run before the presenter is used; onAttach calls it right before presenter.onAttach.
     */
    fun injectDependencies() {
        createComponent()?.injectBatchProgressFragment(this)
    }

    /**
     * The checks skip setting the refresh indicator to the state it already has.
     */
    override fun startRefreshing() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun stopRefreshing() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BatchProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Without a tab nothing below runs, so no refresh listener, no adapter and no first load.
     */
    override fun initViews(view: View) {
        tab ?: return

        // Only students get the batch-code dialog built; onAddBatchClicked shows it later.
        if (presenter.isStudent()) {
            showBatchCodeDialog()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onInviteSent()
        }

        adapter = BatchProgressAdapter(presenter.isStudent())
        adapter?.setCallback(object: BatchProgressAdapter.Callback {
            // Students and parents always open the student batch screen. Example: a tutor with
            // batchFilter "ab12" tapping a row with code "AB12" and isViewBatch false still opens
            // BatchDetailsActivity, because the comparison ignores case.
            override fun onStatusToggled(isViewBatch: Boolean, batchCode: String?) {
                if (presenter.isStudent() || presenter.isParent()) {
                    startActivity(
                        Intent(requireContext(), StudentBatchDetailsActivity::class.java)
                            .putExtra("PARAM_BATCH_CODE", batchCode)
                    )
                } else {
                    // Tutors open the batch only when viewing it or when it is the filtered batch
                    if (isViewBatch || getBatchFilter()?.equals(batchCode, true) == true) {
                        startActivity(
                            Intent(requireContext(), BatchDetailsActivity::class.java)
                                .putExtra("PARAM_BATCH_CODE", batchCode)
                        )
                    }
                }


            }

            // Rows with a null code get no sheet. The sheet receives metaData.studentId, not the
            // userId used for loading.
            override fun onBatchAction(batchId: Int, batchCode: String?, status: Int, batchCreatedDate: String?) {
                batchCode ?: return
                openOptionsSheet(metaData?.studentId, batchCode, status, batchCreatedDate, batchId)
            }

        })

        binding.rvBatchProgress.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBatchProgress.adapter = adapter
        // The first load runs only when the base class reports permissions requested and touch not
        // locked; otherwise a later refresh has to trigger it.
        if (permissionsRequested && !touchLocked) {
            onInviteSent()
        }
    }

    /**
     * The tutor message is built by joining the name and a string resource, hence the lint
     * suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyProgress() {
        binding.batchesEmptyView.root.visibility = View.VISIBLE
        binding.rvBatchProgress.visibility = View.GONE
        binding.batchesEmptyView.hintView.visibility = View.GONE

        // Tells the host it is loading whenever the empty state is shown. The role then picks the
        // message and whether the action button appears, and parents get no button.
        listener?.setLoading(true)
        if (presenter.isTutor()) {
            val name = metaData?.name + (getString(R.string.is_not_added_to_any_batch))
            binding.batchesEmptyView.messageText.text = name
            binding.batchesEmptyView.actionButton.visibility = View.VISIBLE
            binding.batchesEmptyView.actionButton.text = getString(R.string.add_to_batch)
        } else if (presenter.isParent()) {
            binding.batchesEmptyView.messageText.text = getString(R.string.your_ward_not_added_to_batch)
            binding.batchesEmptyView.actionButton.visibility = View.GONE
        } else {
            binding.batchesEmptyView.messageText.text = getString(R.string.you_arent_added_to_any_batch)
            binding.batchesEmptyView.actionButton.visibility = View.VISIBLE
            binding.batchesEmptyView.actionButton.text = getString(R.string.request_to_join)
        }

        // The listener is the same for every role; onAddBatchClicked sorts out which action to
        // take.
        binding.batchesEmptyView.actionButton.setOnClickListener { onAddBatchClicked() }
    }

    /**
     * Makes the list visible, then hands the batches to the adapter.
     */
    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        showContent()
        adapter?.setItems(batches)
    }

    private fun showContent() {
        binding.batchesEmptyView.root.visibility = View.GONE
        binding.rvBatchProgress.visibility = View.VISIBLE
        listener?.setLoading(false)
    }

    /**
     * Reloads this tab, then posts BatchRefreshEvent with true and with false plus a
     * ProfileRefreshEvent, so other listeners on the app event bus refresh too.
     */
    override fun onBatchRemoved() {
        onInviteSent()
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(BatchRefreshEvent(true))
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(BatchRefreshEvent(false))
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(ProfileRefreshEvent())
    }

    /**
     * The filter is read before injection. The host must implement OnBatchProgressListener or
     * attaching throws. Injection must come before presenter.onAttach, because the presenter field
     * is lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        batchFilter = arguments?.getString(BaseProfileTabFragment.openedBatchCodeKey)

        if (context is OnBatchProgressListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
        injectDependencies()
        this.presenter.onAttach(this)
    }

    /**
     * Detaches the presenter once the fragment leaves its host.
     */
    override fun onDetach() {
        super.onDetach()
        presenter.onDetach()
    }

    /**
     * Students see the code dialog only if it exists and isn't already added. Tutors start a load
     * only when the presenter allows adding to a batch, and that load ends in showBatches.
     */
    fun onAddBatchClicked() {
        if (!this::presenter.isInitialized) {
            return
        }
        if (presenter.isStudent()) {
            if (inputDialog?.isAdded == false) {
                inputDialog?.show(childFragmentManager, CommonInputDialog.TAG)
            }
        } else if (presenter.isTutor() && presenter.canAddToBatch()) {
            presenter.loadManageableBatches()
        }
    }

    /**
     * Opens the multi-select screen with the batches under request code 1234; onActivityResult
     * handles the choice.
     */
    override fun showBatches(batchesList: ArrayList<BatchBaseModel>) {
        showContent()

        val intent = Intent(requireContext(), SelectMultiItemActivity::class.java)
        intent.putParcelableArrayListExtra("param_selectable_list", batchesList)
        startActivityForResult(intent, 1234)
    }

    /**
     * Enrolment needs code 1234, RESULT_OK, result data, metadata, and at least one of mobile or
     * email non-empty. Example: mobile "" with an email set still proceeds and sends mobile as "".
     * A missing selection extra becomes an empty list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null && metaData != null &&
            (!ViewUtils.isEmpty(metaData?.mobile) || !ViewUtils.isEmpty(metaData?.email))) {
            presenter.sendEnrollment(
                metaData?.name ?: "", metaData?.mobile ?: "",
                data.getParcelableArrayListExtra("param_selected_items") ?: arrayListOf(), metaData?.email ?: ""
            )
        }
    }


    /**
     * The adapter callback uses this to decide whether a tutor may open a row's batch.
     */
    fun getBatchFilter(): String? {
        return batchFilter
    }

    private fun showBatchCodeDialog() {

        // Builds the dialog only; it is shown from onAddBatchClicked.
        inputDialog = CommonInputDialog.newInstance(
            getString(R.string.enter_batch_code),
            getString(R.string.cancel),
            getString(R.string.ok),
            getString(R.string.fragment_batch_info_tv_batch_code_text),
            false, null
        )

        inputDialog?.setListener(object : InputDialogListener {
            // Cancel clears the prefilled text so the next opening starts empty.
            override fun onLeftOptionClicked(string: String) {
                inputDialog?.setPreFillMessage("")
                inputDialog?.dismiss()
            }

            // An empty code only shows a toast and keeps the dialog open. A non-empty code is
            // lowercased with the default locale before it goes to the presenter with
            // metaData.studentId.
            override fun onRightOptionClicked(string: String) {
                if (!TextUtils.isEmpty(string)) {
                    inputDialog?.setPreFillMessage("")

                    resetActivityState()
                    presenter.addStudentToBatch(string.lowercase(Locale.getDefault()), metaData?.studentId)

                    inputDialog?.dismiss()

                } else {
                    showToast(getString(R.string.batch_code_cant_empty))
                }
            }
        })
    }

    /**
     * A permission change reloads the list so rows reflect the new access.
     */
    override fun onPermissionsRevoked() {
        onInviteSent()
    }

    /**
     * Refreshes the same way as onBatchRemoved: reload, then the two batch events and the profile
     * event.
     */
    override fun onStudentActiveUpdated() {
        onInviteSent()
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(BatchRefreshEvent(true))
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(BatchRefreshEvent(false))
        (requireContext().applicationContext as ValmeraApplication).eventBus().send(ProfileRefreshEvent())
    }

    /**
     * A new sheet and layout are inflated on every call. Option 1 (attendance) is shown to all
     * roles, options 2 and 3 only to tutors. A status of YES labels option 2 "make inactive", NO
     * labels it "make active", and any other value keeps the layout's text.
     */
    private fun openOptionsSheet(currentStudentId: Int?, batchCode: String, studentStatus: Int, batchCreatedDate: String?, batchId: Int) {
        bottomSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        tvOption1 = view.findViewById(R.id.tv_option_1)
        tvOption1?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_outline, 0, 0, 0)
        tvOption1?.text = getString(R.string.view_attendance_history)
        tvOption1?.visibility = View.VISIBLE

        if (presenter.isTutor()) {
            tvOption2 = view.findViewById(R.id.tv_option_2)
            tvOption2?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0)
            if (studentStatus == AppConstants.YesNo.YES.value) {
                tvOption2?.text = getString(R.string.make_inactive_in_batch)
            } else if (studentStatus == AppConstants.YesNo.NO.value) {
                tvOption2?.text = getString(R.string.make_active_in_batch)
            }
            tvOption2?.visibility = View.VISIBLE

            tvOption3 = view.findViewById(R.id.tv_option_3)
            tvOption3?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
            tvOption3?.text = getString(R.string.dalete_from_batch)
            tvOption3?.visibility = View.VISIBLE
        }

        tvCancel = view.findViewById(R.id.tv_cancel)
        tvCancel?.setOnClickListener { onCancelOptionsSheet() }
        bottomSheet?.setContentView(view)

        // Listeners are attached through null-safe calls, so an option field that was never
        // assigned gets no listener.
        tvOption1?.setOnClickListener { onViewAttendanceClicked(currentStudentId, batchCode, batchId, batchCreatedDate) }
        tvOption2?.setOnClickListener { onToggleBatchStatusClicked(studentStatus, currentStudentId, batchCode) }
        tvOption3?.setOnClickListener { onDeleteFromBatchClicked(currentStudentId, batchCode) }
        bottomSheet?.show()
    }

    private fun onCancelOptionsSheet() {
        bottomSheet?.dismiss()
    }

    /**
     * Without a student id the sheet only closes. Otherwise the attendance screen gets the batch
     * code, id and creation date plus a StudentBaseModel carrying only the student id.
     */
    private fun onViewAttendanceClicked(createdForId: Int?, batchCode: String, batchId: Int, batchCreatedDate: String?) {
        bottomSheet?.dismiss()
        if (createdForId != null) {
            val intent = Intent(context, StudentAttendanceActivity::class.java)
            intent.putExtra("PARAM_BATCH_CODE", batchCode)
            intent.putExtra("PARAM_BATCH_ID", batchId)
            intent.putExtra("PARAM_BATCH_CREATED_DATE", batchCreatedDate)
            val student = StudentBaseModel()
            student.studentId = createdForId
            intent.putExtra("PARAM_STUDENT", student)
            startActivity(intent)
        }
    }

    /**
     * Drawable, title and text come from the status: YES gives the inactive wording, and any other
     * value gives the active wording. The presenter is passed the current status, not the target
     * one.
     */
    private fun onToggleBatchStatusClicked(studentStatus: Int, createdForId: Int?, batchCode: String) {
        bottomSheet?.dismiss()

        val drawable = if (studentStatus == AppConstants.YesNo.YES.value) R.drawable.ic_unpublish_course else R.drawable.ic_publish_course
        val title = getString(if(studentStatus == AppConstants.YesNo.YES.value) R.string.make_inactive else R.string.make_active)
        val description = if(studentStatus == AppConstants.YesNo.YES.value)
            String.format(getString(R.string.are_you_sure_you_wannna_make_inactive_batch),  metaData?.name ?: "")
        else
            String.format(getString(R.string.are_you_sure_you_wannna_make_active_batch),  metaData?.name ?: "")

        val positiveBtnName = getString(R.string.okay)

        // Cancelling does nothing; only the positive button calls the presenter.
        val listener = object : ConfirmDialog2.ConfirmDialogListener {
            override fun onNegativeClick(requestCode: Int) {

            }

            override fun onPositiveClick(requestCode: Int) {
                presenter.setStudentActive(createdForId, batchCode, studentStatus)
            }
        }
        val confirmDialog = ConfirmDialog2(requireContext(), 1, drawable,title, description,
            positiveBtnName, listener, false, "")
        confirmDialog.show()
    }

    /**
     * Removal happens only after the confirm dialog's positive button, which calls
     * removeStudentFromBatch with the student id and batch code.
     */
    private fun onDeleteFromBatchClicked(createdForId: Int?, batchCode: String) {
        bottomSheet?.dismiss()
        val title = requireContext().getString(R.string.delete)
        val description = String.format(getString(R.string.are_you_sure_you_wannna_delete_from_batch),  metaData?.name ?: "")
        val positiveBtnName = getString(R.string.okay)

        val listener = object : ConfirmDialog2.ConfirmDialogListener {
            override fun onNegativeClick(requestCode: Int) {

            }

            override fun onPositiveClick(requestCode: Int) {
                presenter.isTutor()
                presenter.removeStudentFromBatch(createdForId, batchCode)
            }
        }

        val confirmDialog = ConfirmDialog2(requireContext(), 1, R.drawable.ic_delete_dialog, title, description,
            positiveBtnName, listener, false, "")
        confirmDialog.show()
    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    interface OnBatchProgressListener {
        fun setLoading(state: Boolean)
    }
}
