/*
 * Lists the classes scheduled for one weekday of a batch and lets permitted users add, edit or
 * remove them. Batch, course and owner details arrive as fragment arguments read in onAttach,
 * where the host must also implement Listener. initViews then injects and attaches the presenter,
 * which loads timings and calls back through the WelmeVanView methods to switch between the list
 * and the empty state. Adding builds a CreateClassActivity intent that is handed to the host,
 * editing starts UpdateClassActivity for a result, and removal goes through a confirm dialog to
 * presenter.deleteClass. Each successful change reloads through onPermissionsRevoked.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ProfileCallback
import adapters.BatchTimingAdapter
import batch.timing.WelmeVanPresenter
import batch.timing.WelmeVanView
import app.dialogs.ConfirmDialog2
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.bottomSheet.MyBottomSheet
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import helpers.AppUtils
import analytics.Analytics
import analytics.EventLogger
import kotlinx.android.synthetic.main.fragment_batch_timings.*
import javax.inject.Inject

class WelmeVanFragment : BaseFragment(), WelmeVanView, ProfileCallback {

    /**
     * Implemented by the hosting context. The fragment builds the create-class intent but leaves
     * starting it to the host.
     */
    interface Listener {
        fun onCreateClassRequested(intent: Intent)
    }

    companion object {
        private const val EXTRA_TAB_ID = "EXTRA_TAB_ID"
        private const val EXTRA_BATCH_ID = "EXTRA_BATCH_ID"
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE"
        private const val EXTRA_BATCH_NAME = "EXTRA_BATCH_NAME"
        private const val EXTRA_BATCH_OWNER_ID = "EXTRA_BATCH_OWNER_ID"
        private const val EXTRA_BATCH_OWNER_UID = "EXTRA_BATCH_OWNER_UID"
        private const val EXTRA_BATCH_OWNER_NAME = "EXTRA_BATCH_OWNER_NAME"
        private const val EXTRA_CAN_EDIT = "EXTRA_CAN_EDIT"


        /**
         * All values go into the arguments bundle so they are restored with the fragment, and
         * onAttach copies them back into the public fields.
         */
        fun newInstance(tabId: Int, batchId: Int, courseId: Int,
                        batchCode: String, batchName: String,
                        batchOwnerId: Int, canEdit: Boolean,
                        batchOwnerName: String, batchOwnerUid: Int): WelmeVanFragment {
            val fragment = WelmeVanFragment()
            val args = Bundle()
            args.putInt(EXTRA_TAB_ID, tabId)
            args.putInt(EXTRA_BATCH_ID, batchId)
            args.putInt(EXTRA_COURSE_ID, courseId)
            args.putString(EXTRA_BATCH_CODE, batchCode)
            args.putString(EXTRA_BATCH_NAME, batchName)
            args.putInt(EXTRA_BATCH_OWNER_ID, batchOwnerId)
            args.putInt(EXTRA_BATCH_OWNER_UID, batchOwnerUid)
            args.putString(EXTRA_BATCH_OWNER_NAME, batchOwnerName)
            args.putBoolean(EXTRA_CAN_EDIT, canEdit)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: WelmeVanPresenter<WelmeVanView>
    private var listener: Listener? = null
    /**
     * The -1 and empty defaults remain only when there is no arguments bundle at all. A bundle
     * missing a key yields 0, or the empty default given in onAttach.
     */
    var tabId: Int = -1
    var batchId: Int = -1
    var courseId: Int = -1
    var batchOwnerId: Int = -1
    var batchOwnerUid: Int = -1
    var batchOwnerName: String = ""
    var batchCode: String = ""
    var batchName: String = ""
    var canEdit: Boolean = false
    private var bottomSheet: MyBottomSheet? = null

    /**
     * Built fresh on every read. A batch id other than -1 adds the batch id and code; otherwise
     * only the course id is sent, so batchId 12 gives BatchId and BatchCode but no CourseId. The
     * tutor id is added only when the presenter reports a tutor.
     */
    private val analyticsParams: HashMap<String, Any>
        get() {
            val analyticsParams = HashMap<String, Any>()
            if (batchId != -1) {
                analyticsParams["BatchId"] = batchId
                analyticsParams["BatchCode"] = batchCode
            } else {
                analyticsParams["CourseId"] = courseId
            }

            if (presenter.isTutor()) {
                analyticsParams["tutorId"] = presenter.user.id
            }
            return analyticsParams
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement Listener, so listener is set after a successful
        // attach.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        // Arguments are copied at attach time, which comes before view creation in the fragment
        // lifecycle, so the fields are filled before the presenter first fetches with tabId and
        // batchId.
        if (arguments != null) {
            tabId = (arguments as Bundle).getInt(EXTRA_TAB_ID)
            batchId = (arguments as Bundle).getInt(EXTRA_BATCH_ID)
            courseId = (arguments as Bundle).getInt(EXTRA_COURSE_ID)
            batchOwnerId = (arguments as Bundle).getInt(EXTRA_BATCH_OWNER_ID)
            batchOwnerUid = (arguments as Bundle).getInt(EXTRA_BATCH_OWNER_UID)
            batchOwnerName = (arguments as Bundle).getString(EXTRA_BATCH_OWNER_NAME, "")
            batchCode = (arguments as Bundle).getString(EXTRA_BATCH_CODE, "")
            batchName = (arguments as Bundle).getString(EXTRA_BATCH_NAME, "")
            canEdit = (arguments as Bundle).getBoolean(EXTRA_CAN_EDIT, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_batch_timings, container, false)
    }

    override fun initViews(view: View?) {
        // The presenter is injected and attached before anything else here, because the load below
        // and all later view callbacks go through it.
        attachPresenter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // One MyBottomSheet serves every row. removeClassItem fills it with options, and this
        // fragment receives the choice in onBottomSheetItemClick.
        bottomSheet = MyBottomSheet(childFragmentManager, this)

        // The load runs here only when the base class flag permissionsRequested is set and
        // touchLocked is not. onPermissionsRevoked then sets touchLocked, so a new view does not
        // start another load while that flag stays set.
        if (permissionsRequested && !touchLocked) {
            onPermissionsRevoked()
        }

        swipe_refresh_layout.setOnRefreshListener { onRefreshRequested() }
        fab_add_batch_time.setOnClickListener { view -> onAddClassClick(view) }
        empty_button.setOnClickListener { view -> onEmptyButtonClick(view) }

        // Read-only users get neither the empty-state button nor the add FAB. showNoTimings and
        // showTimings repeat this choice whenever the state switches.
        if (!canEdit) {
            empty_button.visibility = View.GONE
            fab_add_batch_time.hide()
        }
    }

    // Reloads the classes of the selected day for this batch
    override fun onPermissionsRevoked() {
        presenter.fetchClassTiming(tabId, batchId)
        touchLocked = true
    }

    private fun attachPresenter() {
        createComponent().injectWelmeVanFragment(this)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view attaches a presenter of its own in initViews, so it is detached with that view.
        presenter.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onAddClassClick(view: View) {
        trackEvent("batch_timetable_add_class_click")
        openCreateClass()
    }

    private fun openCreateClass() {
        // Blocked only when the user can neither edit nor is the batch owner; either one is enough
        // to proceed.
        if (!canEdit && !presenter.isCurrentUser(batchOwnerId)) {
            showMessage(R.string.no_permission)
            return
        }

        // A courseId of -1 means none was passed. A value equal to AppConstants.YesNo.NO.value is
        // treated the same way, and both stop with a prompt to add a course.
        if (courseId == -1 || courseId == AppConstants.YesNo.NO.value) {
            showMessage(getString(R.string.please_add_course_subject))
            return
        }

        val intent = Intent(requireContext(), CreateClassActivity::class.java)
        intent.putExtra("PARAM_BATCH_CODE", batchCode)
        intent.putExtra("PARAM_BATCH_NAME", batchName)
        intent.putExtra("PARAM_COURSE_ID", courseId)
        intent.putExtra("PARAM_BATCH_ID", batchId)
        intent.putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
        intent.putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
        intent.putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
        // The tab index maps to a weekday starting at Sunday: tabId 0 sends SUNDAY, 3 sends
        // WEDNESDAY and 6 sends SATURDAY. Any other index, including the -1 default, falls back to
        // MONDAY.
        when (tabId) {
            0 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.SUNDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.sunday))
            }
            1 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.MONDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
            }
            2 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.TUESDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.tuesday))
            }
            3 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.WEDNESDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.wednesday))
            }
            4 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.THURSDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.thursday))
            }
            5 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.FRIDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.friday))
            }
            6 -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.SATURDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.saturday))
            }
            else -> {
                intent.putExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.MONDAY.dayNumber)
                intent.putExtra("PARAM_DAY_SELECTED_STR", getString(R.string.monday))
            }
        }
        // Nothing is launched here; the host receives the intent and decides how to start it.
        listener?.onCreateClassRequested(intent)
    }

    private fun onEmptyButtonClick(view: View) {
        EventLogger.logEvent("Timetable_add new class click", analyticsParams, requireContext())
        openCreateClass()
    }


    override fun showNoTimings() {
        empty_view.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        val ivCoursesEmpty = courses_empty_imageView
        ivCoursesEmpty.layoutParams = LinearLayout.LayoutParams(
                ImageUtils.dpToPx(112f),
                ImageUtils.dpToPx(112f))
        ivCoursesEmpty.setImageResource(R.drawable.ic_calendar_outline)
        courses_empty_title_text.text = getString(R.string.no_classes)

        // The hint to tap add is shown only to a tutor who can edit. Everyone else sees the title
        // alone.
        if (presenter.isTutor()) {
            if (canEdit) {
                courses__empty_subtitle_text.text = getString(R.string.click_add_to_create_class)
                courses__empty_subtitle_text.visibility = View.VISIBLE
            } else {
                courses__empty_subtitle_text.visibility = View.GONE
            }
        } else {
            courses__empty_subtitle_text.visibility = View.GONE
        }

        empty_button.text = getString(R.string.add_classes)
        // The FAB is always hidden in the empty state, and the empty button takes its place when
        // canEdit is true.
        fab_add_batch_time.hide()
        if(canEdit) {
            empty_button.visibility = View.VISIBLE
        }else{
            empty_button.visibility = View.GONE
        }
    }

    private fun trackEvent(event: String) {
        // Any exception while building or sending the event is logged and swallowed, so an
        // analytics failure never stops the click that called it.
        try {
            val params = HashMap<String, Any>()

            if (presenter.isTutor()) {
                params["tutor_id"] = presenter.tutor.id
            }

            if (batchId != -1) {
                params["batch_id"] = batchId
            }

            params["batch_name"] = batchName
            params["screen_name"] = "batch_classes_screen"
            Analytics.send(event, params, requireContext())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Opens the row's options rather than removing anything: Edit with id 1 and Remove with id 2.
     * The row position is passed as a string so that onBottomSheetItemClick can read it back.
     */
    override fun removeClassItem(position: Int) {
        val items = ArrayList<MyBottomSheetDTO>()

        items.add(MyBottomSheetDTO(getString(R.string.edit_class), R.drawable.ic_edit_pencil_grey, 1))
        items.add(MyBottomSheetDTO(getString(R.string.remove_class), R.drawable.ic_chat_delete_new, 2))

        bottomSheet?.setItems(items, position.toString())
    }

    override fun onBottomSheetItemClick(item: MyBottomSheetDTO, data: String?) {
        // The position comes back from the data string set in removeClassItem, and -1 stands for
        // no data.
        val pos = if (data != null) Integer.parseInt(data) else -1

        // Same permission rule as openCreateClass, but reported with a long Toast instead of
        // showMessage.
        if(!canEdit && !presenter.isCurrentUser(batchOwnerId)) {
            Toast.makeText(
                context,
                R.string.no_permission,
                Toast.LENGTH_LONG
            ).show()

            return
        }

        when (item.id) {
            1 -> {
                EventLogger.logEvent("Timetable_edit class click", analyticsParams, requireContext())
                val intent = Intent(context, UpdateClassActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_COURSE_ID", courseId)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_OWNER_ID", batchOwnerId)
                intent.putExtra("PARAM_BATCH_OWNER_UID", batchOwnerUid)
                intent.putExtra("PARAM_BATCH_OWNER_NAME", batchOwnerName)
                // The timing at pos is passed as a Parcelable, so the presenter's timings list
                // must still hold that row when the option is chosen.
                intent.putExtra("PARAM_TIMING", presenter.getTimings()[pos] as Parcelable)
                // Request code 9435 is matched in onActivityResult, which reloads the day when the
                // update returns RESULT_OK.
                startActivityForResult(intent, 9435)
            }
            2 -> {
                EventLogger.logEvent("Timetable_remove class click", analyticsParams, requireContext())
                // Only this branch dismisses the options sheet, and it does so before opening the
                // confirm dialog.
                bottomSheet?.dismiss()

                ConfirmDialog2(
                    context = requireContext(),
                    requestCode = 1,
                    iconResId = R.drawable.ic_delete_dialog,
                    titleText = getString(R.string.remove_confirmation),
                    textToShow = getString(R.string.are_you_sure_to_delete_class),
                    yesButtonText = getString(R.string.yes_remove),
                    listener = object : ConfirmDialog2.ConfirmDialogListener {
                        override fun onConfirm(requestCode: Int) {
                            // The id is looked up at confirm time from the presenter's current
                            // list. The reload after deletion comes through showDeleteSuccess.
                            presenter.deleteClass(presenter.getTimings()[pos].id)
                        }

                        override fun onCancel(requestCode: Int) {}
                    }
                ).show()
            }
        }
    }

    override fun showTimings() {
        empty_view.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        empty_button.visibility = View.GONE

        if (canEdit) {
            fab_add_batch_time.show()
        } else {
            fab_add_batch_time.hide()
        }

        // A new adapter is built on every call from presenter.getTimings(). Row editing is enabled
        // only for a tutor with canEdit, so a non-tutor always gets false.
        val adapter = BatchTimingAdapter(requireContext(),
            presenter.getTimings(),
            1, if (presenter.isTutor()) canEdit else false)
        adapter.setListener(this)
        recyclerView.adapter = adapter
    }

    override fun showDeleteSuccess() {
        // Reloads the day so the deleted class disappears from the list.
        onPermissionsRevoked()
    }

    override fun showProgress() {
        val isRefreshing = swipe_refresh_layout.isRefreshing

        // Turns the indicator on only if it is not already showing, so a pull-to-refresh that
        // started it is left as it is.
        if (!isRefreshing) {
            swipe_refresh_layout.isRefreshing = true
        }
    }

    override fun showDeleteProgress() {
        // Deletion uses the base class progress dialog, separate from the swipe indicator used
        // while loading.
        showProgressDialog()
    }

    override fun dismissProgress() {
        swipe_refresh_layout.isRefreshing = false
    }

    override fun hideDeleteProgress() {
        hideProgressDialog()
    }

    private fun onRefreshRequested() {
        onPermissionsRevoked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a successful update from UpdateClassActivity triggers a reload; other results
            // and request codes are ignored here.
            9435 -> if (resultCode == Activity.RESULT_OK) {
                onPermissionsRevoked()
            }
        }
    }
}
