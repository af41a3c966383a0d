/*
 * Shows a user's profile tab as an accordion list of sections and sends each tap to an edit
 * screen, a chat, a contact action, parent add/edit/delete, or a document download. setupComponent
 * injects and attaches the presenter before the view is inflated. fetchInfo, swipe-to-refresh and
 * returning results all call presenter.fetchTabs, and the presenter answers through onInfoLoaded,
 * which rebuilds the adapter. The shared field scrollPosition decides which section the next load
 * expands. Edit screens report back through onActivityResult under request codes 1001 and 101,
 * which either patch one row or reload everything.
 */
package co.valmera.app.ui.common.userprofile.infofragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import co.valmera.app.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.edituserprofile.bottomsheets.OtpVerifyBottomSheet
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import databinding.FragmentInfoBinding
import app.dialogs.ConfirmDialog2
import app.profile.info.InfoPresenter
import app.profile.info.InfoView
import app.profile.info.SectionAdapter
import callbacks.LoadStateListener
import extensions.isEqual
import extensions.isNotNullAndNotEmpty
import extensions.isSet
import extensions.isTrue
import helpers.AppUtils
import helpers.FileStorage
import analytics.AnalyticsHelper
import di.chat.Analytics
import downloader.DownloadCallback
import downloader.DownloadError
import downloader.FileDownloader
import javax.inject.Inject

class InfoFragment : BaseProfileTabFragment(), InfoView, LoadStateListener {

    /**
     * Assigned in onAttach from the host context and used to pass name changes up to the host
     * whenever a "name" subsection is loaded or edited.
     */
    var listener: OnFragmentInteractionListener? = null
    /**
     * Set by onSectionClick before the edit screen opens, then read in onActivityResult to decide
     * whether a bank-section save shows a success toast.
     */
    var beneficiaryNameMissing = false

    @Inject
    lateinit var presenter: InfoPresenter<InfoView>

    /**
     * adapter and options are first assigned in onInfoLoaded, so expandItem, onDocumentClick or a
     * 1001 result that arrives before the first load would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SectionAdapter
    lateinit var options: ArrayList<InfoAdapterModel>
    lateinit var binding: FragmentInfoBinding

    // User clicked item
    var pendingItem: InfoAdapterModel? = null
    /**
     * -1 marks that no section is waiting; the pair is set in onSectionClick and reopened by
     * retryPendingEdit.
     */
    var pendingPosition: Int = -1

    var hintLayout: LinearLayout? = null
    var hintCloseIcon: ImageView? = null

    /**
     * Index of the section that the next onInfoLoaded expands. fetchInfo and a 101 result set it
     * to 1, a bank-details result sets it to the edited row, and expandItem records each section
     * it opens.
     */
    var scrollPosition = 0

    /**
     * Created once and reused; showOptionsSheet replaces its content view on every call.
     */
    var bottomSheet: BottomSheetDialog? = null
    var optionEditView: TextView? = null
    var optionDeleteView: TextView? = null
    var cancelView: TextView? = null

    companion object {
        /**
         * metaData is stored as a Parcelable and tab as a Gson JSON string, both under keys owned
         * by BaseProfileTabFragment.
         */
        fun newInstance(metaData: MetaData?, tab: Tab) = InfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BaseProfileTabFragment.metaDataKey, metaData)
                putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            }
        }
    }

    /**
     * Both presenter flags must hold. This value is passed to SectionAdapter when it is built and
     * is not re-read until the next load.
     */
    fun canEdit(): Boolean = presenter.isEditable && presenter.isPermissionGranted

    interface OnFragmentInteractionListener {
        fun onNameUpdated(name: String)
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnFragmentInteractionListener, so listener is non-null from here on for any host that
     * passes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * setupComponent must run before anything touches presenter, because presenter is lateinit and
     * is only filled in by injection.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupComponent()
        binding = FragmentInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Every event sent from here carries the same fixed screen_name property and no other
     * properties.
     */
    fun trackEvent(eventName: String) {
        val props = HashMap<String, Any>()
        props["screen_name"] = "user_profile_screen"
        Analytics.sendEvent(eventName, props, requireContext())
    }

    fun setupComponent() {
        // Throws NullPointerException if createComponent returns null. Injection has to happen
        // before presenter.onAttach, or the lateinit presenter is unset.
        with(createComponent()!!) { injectInfoFragment(this@InfoFragment) }
        presenter.onAttach(this)
    }

    /**
     * userId!! throws if metaData or its userId is null, and a null tab sends category -1.
     * scrollPosition is set after the fetch call, so any load that completes after this line
     * expands the second section, or the last one if fewer exist.
     */
    override fun fetchInfo() {
        presenter.fetchTabs(metaData?.userId!!, tab?.tabCategory ?: -1)

        scrollPosition = 1
    }

    /**
     * Pull-to-refresh leaves scrollPosition untouched, so the section the user last expanded
     * through expandItem opens again after the reload.
     */
    override fun initViews(view: View) {
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.fetchTabs(metaData?.userId!!, tab?.tabCategory ?: -1)
        }
        hintLayout = view.findViewById(R.id.ll_hint)
        hintCloseIcon = view.findViewById(R.id.iv_close_hint)

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)

        // permissionsRequested and touchLocked belong to the base class. onPermissionsRevoked sets
        // touchLocked, so this reload runs at most once until the base class clears that flag.
        if (permissionsRequested && !touchLocked) {
            onPermissionsRevoked()
        }
    }

    /**
     * The hint is shown only on student profiles that are editable and savable. Closing it stores
     * the choice through the presenter as well as hiding it.
     */
    override fun onInfoLoaded(infoResponseModel: InfoResponseModel) {
        if (presenter.isEditable && presenter.canSave()) {
            if (metaData?.type == AppConstants.UserType.STUDENT.value) {
                hintLayout?.visibility = View.VISIBLE
                hintCloseIcon?.setOnClickListener {
                    presenter.setInfoHintVisible(false)
                    hintLayout?.visibility = View.GONE
                }
            }
        }

        // Only a first section with sectionId 1 is scanned. Each subsection named "name" (any
        // case) with a non-null value is reported, so if several exist the last one reaches the
        // listener last.
        if (infoResponseModel.data.responseData.size > 0 && infoResponseModel.data.responseData[0].sectionId == 1) {
            infoResponseModel.data.responseData[0].subSections?.let { subSection ->
                if (subSection.size > 0) {
                    subSection.forEach {
                        if (it.subSectionName?.equals("name", true) == true) {
                            it.value?.let { name ->
                                listener?.onNameUpdated(name)
                            }
                        }
                    }
                }
            }
        }

        // options is the response's own list, and expandItem changes the isExpended flags directly
        // on its elements.
        this.options = infoResponseModel.data.responseData

        // Counts as the user's own profile only when metaData exists and its userId equals the
        // logged-in user's id; otherwise false.
        val isOwnProfile = metaData?.run { presenter.loggedInUser.id == this.userId } ?: false

        adapter = SectionAdapter(
                canEdit(),
                presenter.isEditable,
                isOwnProfile,
                options,
                this
        )
        // Every load installs a new layout manager and adapter, which drops the previous list
        // state.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Clamped only from above. With scrollPosition 1 and a single section, index 0 is
        // expanded; an empty list expands nothing.
        if (options.size > 0) {
            expandItem(scrollPosition.coerceAtMost(options.size - 1))
        }
    }

    /**
     * Keeps at most one section open. If position is already open, it is collapsed and the method
     * returns without touching scrollPosition. Otherwise, for example with 0 open and position 2,
     * item 0 closes, item 2 opens, scrollPosition becomes 2 and the list scrolls there.
     */
    override fun expandItem(position: Int) {
        options.find { it.isExpended }?.also {
            val expandedItemIndex = options.indexOf(it)
            it.isExpended = false
            options[expandedItemIndex] = it

            if (expandedItemIndex == position) {
                adapter.notifyDataSetChanged()
                return
            }
        }

        options[position].also {
            it.isExpended = true
            options[position] = it

            adapter.notifyDataSetChanged()
            scrollPosition = position
            binding.recyclerView.scrollToPosition(position)
        }
    }

    override fun onNoData() {
    }

    override fun onLoadError() {
    }

    /**
     * A null name or icon URL becomes "" before the chat window opens.
     */
    override fun onChatClick(itemModel: InfoItemModel) {
        trackEvent("profile_chat_click")
        openChatWindow(
                itemModel.subSectionName ?: "",
                itemModel.id,
                itemModel.iconUrl ?: ""
        )
    }

    /**
     * A fresh layout is inflated on each call, so the click handlers always capture the itemModel
     * passed this time, even though the dialog object is reused.
     */
    fun showOptionsSheet(itemModel: InfoItemModel) {
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(requireContext())
        }
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        optionEditView = view.findViewById(R.id.tv_option_1)
        optionEditView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        optionEditView?.text = getString(R.string.edit_parent)
        optionEditView?.visibility = View.VISIBLE

        optionDeleteView = view.findViewById(R.id.tv_option_2)
        optionDeleteView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        optionDeleteView?.text = getString(R.string.delete_parent_alert_msg)
        optionDeleteView?.visibility = View.VISIBLE

        cancelView = view.findViewById(R.id.tv_cancel)
        cancelView?.setOnClickListener { bottomSheet?.dismiss() }

        bottomSheet?.setContentView(view)
        optionEditView?.setOnClickListener {
            bottomSheet?.dismiss()
            // Request code 101 makes onActivityResult reload the tab and expand index 1.
            Intent(requireContext(), AddEditParentActivity::class.java).apply {
                putExtra("EXTRA_STUDENT_ID", metaData?.studentId)
                putExtra("EXTRA_PARENT_ID", itemModel.id)
                putExtra("EXTRA_USER_NAME", itemModel.subSectionName)
                putExtra("EXTRA_USER_NUMBER", itemModel.value)
                putExtra("EXTRA_USER_EMAIL", itemModel.value2)
                putExtra("SIGNED_UP_KEY", itemModel.signedUp)
                startActivityForResult(this, 101)
            }
        }
        // The dialog id is 1. Confirming calls deleteParent, falling back to -1 for a missing
        // student or parent id. Cancelling only logs an analytics event.
        optionDeleteView?.setOnClickListener {
            context?.run {

                bottomSheet?.dismiss()
                val title = getString(R.string.delete_confirmation)
                val msg = String.format(getString(R.string.you_are_about_to_remove_name), itemModel.subSectionName ?: "")
                val confirmDialog = ConfirmDialog2(
                        this,
                        1,
                        R.drawable.ic_delete_dialog,
                        title,
                        msg,
                        getString(R.string.remove_caps),
                        object : ConfirmDialog2.ConfirmDialogListener {
                            override fun onConfirm(dialogId: Int) {
                                presenter.deleteParent(metaData?.studentId ?: -1, itemModel.parentId ?: -1)
                            }

                            override fun onCancel(dialogId: Int) {
                                AnalyticsHelper.logEvent("Profile_Delete Cancel", HashMap<String, Any>(), requireContext())
                            }
                        }
                )
                confirmDialog.show()
            }
        }
        bottomSheet?.show()
    }

    /**
     * The flag chooses the indicator, not on or off: true shows the base-class progress, false
     * turns on the swipe spinner. Both cases show something.
     */
    override fun showRefreshing(show: Boolean) {
        if (show) {
            super<BaseProfileTabFragment>.showProgress()
        } else {
            if (!binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Mirrors showRefreshing: true dismisses the base-class progress, false stops the swipe
     * spinner if it is running.
     */
    override fun hideRefreshing(show: Boolean) {
        if (show) {
            super<BaseProfileTabFragment>.dismissProgress()
        } else {
            if (binding.swipeRefreshLayout != null) {
                if (binding.swipeRefreshLayout.isRefreshing)
                    binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * A type other than email, mobile or SMS, or a null value, does nothing.
     */
    override fun openContact(type: String, value: String?) {
        if (type == AppConstants.ContactType.EMAIL.value) {
            value?.let {
                AppUtils.sendEmail(requireContext(), it)
            }
        } else if (type == AppConstants.ContactType.MOBILE.value) {
            value?.let {
                AppUtils.callNumber(requireContext(), it)
            }
        } else if (type == AppConstants.ContactType.SMS.value) {
            value?.let {
                AppUtils.sendSms(requireContext(), it)
            }
        }
    }

    /**
     * The chat screen receives a DbParticipant parcel built from these three values under the
     * "Participant_Parcel" extra.
     */
    fun openChatWindow(name: String, id: Int, imageUrl: String) {
        Intent(requireContext(), ChatWindowActivity::class.java).apply {
            val participant = DbParticipant().apply {
                this.name = name
                this.userId = id
                this.imageUrl = imageUrl
            }
            putExtra("Participant_Parcel", participant)
            startActivity(this)
        }
    }

    override fun onEditOptionsRequested(itemModel: InfoItemModel) {
        itemModel.run {
            showOptionsSheet(this)
        }
    }

    /**
     * The id is sent as a String extra, not as an Int.
     */
    override fun openUserProfile(userId:Int){
        val intent = Intent(activity, UserProfileActivity::class.java)
        intent.putExtra("EXTRA_USER_ID", userId.toString())
        startActivity(intent)
    }

    /**
     * The model travels in a Bundle nested in the intent under the same bundleKey. The position is
     * sent along so that the 1001 result in onActivityResult can find the row to replace.
     */
    fun openEditUserProfile(model: InfoAdapterModel, position: Int) {
        Intent(requireContext(), EditUserProfile::class.java).apply {
            val bundle = Bundle()
            val keys = EditUserProfile

            bundle.putParcelable(keys.bundleKey, model)
            putExtra(keys.bundleKey, bundle)
            putExtra(keys.userIdKey, metaData?.userId)
            putExtra(keys.positionKey, position)
            startActivityForResult(this, 1001)
        }
    }

    /**
     * @param item clicked item
     */
    override fun onSectionClick(item: InfoAdapterModel, position: Int) {
        // When the organization's isInternational is true, the section opens for editing directly.
        // Otherwise the click is recorded as pending and a bank-details edit may first go through
        // OTP verification.
        when {
            presenter.organizationDetails?.isInternational.isTrue() -> {
                openEditUserProfile(item, position)
            }
            else -> {
                pendingItem = item
                pendingPosition = position
                beneficiaryNameMissing = false

                // The flag becomes true if any subsection whose key is "beneficiary_name" (any
                // case) has a null or empty value.
                item.subSections?.forEach {
                    if (it.key.equals("beneficiary_name", ignoreCase = true)
                            && (it.value == null
                                    || it.value?.isEmpty() == true)
                    ) {
                        beneficiaryNameMissing = true
                    }
                }
                // A 12-character number drops its first 2 characters, so "911234567890" becomes
                // "1234567890". Any other length is used as is. An exception yields "".
                var mobileNo = try {
                    presenter.mobileNumber?.let {
                        if (it.length.isEqual(12)) {
                            it.removeRange(0, 2)
                        } else {
                            it
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }

                // OTP is requested only when all four hold: a beneficiary name is present,
                // sectionName is exactly "Bank Details" (case-sensitive), the trimmed mobile
                // number is non-empty, and isInternational passes isSet. In every other case
                // editing opens immediately.
                if (!beneficiaryNameMissing
                        && item.sectionName.equals("Bank Details", ignoreCase = false)
                        && mobileNo.isNotNullAndNotEmpty()
                        && presenter.organizationDetails?.isInternational.isSet()) {
                    // pendingItem and pendingPosition, saved above, are what retryPendingEdit
                    // reopens later.
                    val bottomSheetBottomSheet = OtpVerifyBottomSheet(
                            viewModelFactory,
                            null,
                            this,
                            "bank_update",
                            mobileNo
                    )
                    bottomSheetBottomSheet.show(childFragmentManager, "OtpVerifyBottomSheet")
                    return
                }
                openEditUserProfile(item, position)
            }
        }
    }

    /**
     * Without storage permission the permissions are requested under code 1002 and the click
     * itself is not repeated; the user has to tap again.
     */
    override fun onDownloadClick(position: Int, item: InfoItemModel) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            onDocumentClick(item, position)
        } else {
            requestPermissionsLegacy(1002, *presenter.getRequiredPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    /**
     * The isInitialized guard avoids UninitializedPropertyAccessException if this runs before
     * setupComponent. touchLocked stops initViews from triggering this reload again.
     */
    override fun onPermissionsRevoked() {
        if (::presenter.isInitialized) {
            presenter.fetchTabs(metaData?.userId!!, tab?.tabCategory ?: -1)
            touchLocked = true
        }
    }

    /**
     * Does nothing when no section click is pending.
     */
    override fun retryPendingEdit() {
        pendingItem?.apply {
            openEditUserProfile(this, pendingPosition)
        }
    }

    /**
     * No parent id is sent, which separates adding from the edit path in showOptionsSheet. Both
     * paths use request code 101.
     */
    override fun onAddParentClick() {
        Intent(requireContext(), AddEditParentActivity::class.java).apply {
            putExtra("EXTRA_STUDENT_ID", metaData?.studentId)
            startActivityForResult(this, 101)
        }
    }

    /**
     * An empty value either selects the row for upload (when isValueEditable is YES) or shows a
     * permission message. A non-empty value is treated as a URL whose last path segment is the
     * file name, so ".../docs/report.pdf" gives "report.pdf".
     */
    fun onDocumentClick(model: InfoItemModel, position: Int) {
        if (model.value == null || model.value!!.isEmpty()) {
            if (model.isValueEditable == AppConstants.YesNo.YES.value) {
                adapter.selectItem(position)
            } else {
                showMessage(R.string.you_dont_have_permission)
                return
            }
        } else {
            val storage = FileStorage
            val downloadDir = storage.getDownloadDir(requireContext())
            val fileName = model.value.toString().substring(model.value.toString().lastIndexOf("/") + 1)
            var file = storage.getFile(requireContext(), fileName)

            // A file that already exists is opened at once. When getFile returns null this branch
            // is also taken, and nothing opens.
            if (file?.exists() != false) {
                file?.let {
                    FileUtils.openFile(requireContext(), it)
                }
            } else {
                // The download starts only when getDownloadDir returns a directory. Both callbacks
                // hide the progress shown here.
                showRefreshing(true)
                downloadDir?.apply {
                    FileDownloader.download(model.value.toString(), downloadDir, fileName)
                            .build()
                            .enqueue(object : DownloadCallback {

                                override fun onError(error: DownloadError) {
                                    hideRefreshing(true)
                                    Toast.makeText(requireContext(), getString(R.string.error_while_downloading_file), Toast.LENGTH_SHORT).show()
                                }

                                // The file is looked up again after the download so that the newly
                                // written copy is the one opened.
                                override fun onComplete() {
                                    hideRefreshing(true)
                                    file = storage.getFile(requireContext(), fileName)

                                    file?.let {
                                        FileUtils.openFile(requireContext(), it)
                                    }
                                }
                            })
                }
            }
        }
    }

    /**
     * Code 1001 comes from openEditUserProfile and code 101 from the add/edit parent screen.
     * Results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 1001 && resultCode == Activity.RESULT_OK -> {
                // Bundle result
                val bundleKey = EditUserProfile.bundleKey
                val model = data
                        ?.getBundleExtra(bundleKey)
                        ?.getParcelable<InfoAdapterModel>(bundleKey)

                // List position
                val position = data?.getIntExtra(EditUserProfile.positionKey, -1) ?: -1

                // Editing sectionId 3 reloads the whole tab and sets scrollPosition to the edited
                // row so that row reopens. If metaData is null, the code falls through to the
                // in-place row update below.
                if (model?.sectionId == 3) {
                    // Case: On changing beneficiary/bank details
                    // Need to refresh all Info section & respond to beneficiary update
                    if (beneficiaryNameMissing) showToast(getString(R.string.information_updated_successfully))
                    metaData?.also {
                        presenter.fetchTabs(it.userId!!, tab?.tabCategory ?: -1)
                        scrollPosition = position
                        return
                    }
                }
                // Any other edited section replaces its row in place, marked expanded, and only
                // that row is redrawn. A position of -1 skips the update.
                if (model != null) {
                    // Case: On changing any other section's info
                    // Need to update the existing list item
                    if (position > -1) {
                        // update the selected value to list
                        model.isExpended = true
                        options[position] = model
                        adapter.notifyItemChanged(position)
                        model.subSections?.forEach {
                            // For sectionId 1, a non-empty name goes to the listener and, on the
                            // user's own profile, to presenter.updateName. A non-empty "about"
                            // goes to presenter.updateBio, but only on the user's own profile.
                            when (model.sectionId) {
                                1 -> {
                                    it.subSectionName?.let { subSectionName ->
                                        when {
                                            subSectionName.equals("name", ignoreCase = true)
                                                    && !TextUtils.isEmpty(it.value) -> {
                                                listener?.onNameUpdated(it.value!!)
                                                // update global name change
                                                metaData?.also { meta ->
                                                    if (meta.userId == presenter.loggedInUser.id) {
                                                        presenter.updateName(it.value!!)
                                                    }
                                                }
                                            }
                                            subSectionName.equals("about", ignoreCase = true)
                                                -> {

                                                metaData?.also { meta ->
                                                    if (meta.userId == presenter.loggedInUser.id &&
                                                        !TextUtils.isEmpty(it.value)
                                                    ) {
                                                        presenter.updateBio(it.value!!)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // After adding, editing or deleting a parent, the tab reloads and the second section
            // is expanded.
            requestCode == 101 && resultCode == Activity.RESULT_OK -> {
                presenter.fetchTabs(metaData?.userId!!, tab?.tabCategory ?: -1)
                scrollPosition = 1
            }
        }
    }

}
