/*
 * Shows one user's profile: a header with name and picture, and a tab pager built from the tab
 * list the presenter returns. onAttach reads the user id and requested tab from the arguments.
 * onCreateView inflates the binding and attaches the presenter. onPermissionsRevoked fetches the
 * tabs, and the presenter answers through showTabs, which fills the pager, selects the requested
 * tab and sets up the floating button. A picture change runs from the edit button through the
 * bottom sheet, permissions, the photo picker, a size check and an upload, then to
 * presenter.updateProfileImage, whose answer tells the host activity through ProfileImageListener.
 */
package co.valmera.app.ui.common.userprofile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import callbacks.UploadCallback
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.bottomSheet.MyBottomSheet
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.common.userprofile.coursesfragment.CoursesFragment
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment
import co.valmera.app.ui.common.userprofile.paymentsfragment.PaymentsFragment
import co.valmera.app.ui.common.userprofile.performancefragment.PerformanceFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.ImageUtils
import co.valmera.app.utils.StringUtils
import app.binding.FragmentUserProfileBinding
import java.io.File
import java.util.Locale
import javax.inject.Inject
import callbacks.ProfileCallback
import app.ui.pager.TabPagerAdapter
import student.profile.ProfilePresenterContract
import student.profile.ProfileView
import upload.ProfileImageUploader
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes

/**
 * Serves as the presenter's ProfileView, the click listener for both picture views, and the
 * ProfileCallback that receives bottom-sheet picks.
 */
class UserProfileFragment : BaseFragment(), ProfileView, View.OnClickListener, ProfileCallback {

    /**
     * The host activity, set in onAttach; showImage and showDefaultImage call it after the
     * presenter confirms a picture change.
     */
    private var listener: ProfileImageListener? = null
    private var tabName: String? = null
    /**
     * Last state passed to setFabState; while true, updateFab keeps the button hidden even on the
     * batch tab.
     */
    private var isCollapsed = false
    /**
     * Null until the first showTabs, so the menu, click and delete paths fall back to -1, an empty
     * name or no action until then.
     */
    private var metaData: MetaData? = null
    /**
     * True only while the current page is a BatchProgressFragment and the presenter does not
     * disable the batch tab; setFabState reads it to decide whether to show the button.
     */
    private var isBatchTabShown = false
    private lateinit var binding: FragmentUserProfileBinding
    /**
     * Runs upload-failure UI work on the main looper; its pending messages are dropped in
     * onDestroy.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    override fun onBottomSheetItemClick(item: MyBottomSheetDTO, title: String?) {
        // 10: upload photo, 11: delete photo
        when (item.id) {
            10 -> {
                openImagePicker()
            }
            // The picture reverts to the name-based default at once, without waiting for the
            // presenter's answer. Clearing imageUrl means the next edit sheet offers no delete
            // item and a tap on the picture no longer opens the viewer.
            11 -> {
                metaData?.userId?.let {
                    presenter.updateProfileImage(imgUrl = "", userId = it)
                }
                ImageUtils.loadProfileImage(binding.profilePicture, null, binding.tvName.text.toString())
                metaData?.imageUrl = null
            }
        }
    }

    private var bottomSheet: MyBottomSheet? = null

    companion object
    {
        // The keys written here are the ones onAttach reads back.
        fun newInstance(userId: Int, tabName: String): UserProfileFragment
        {
            val args = Bundle()
            args.putString("EXTRA_TAB_NAME", tabName)
            args.putInt("EXTRA_USER_ID", userId)
            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
    @Inject
    lateinit var presenter: ProfilePresenterContract<ProfileView>
    private var pagerAdapter: TabPagerAdapter? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Stays -1 when there are no arguments, and onPermissionsRevoked only fetches for ids above
     * -1. Bundle.getInt returns 0 for a missing key, so arguments without the id give 0.
     */
    private var userId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The binding must exist before initViews2, because setParentView receives its root.
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        initViews2(binding.root)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement ProfileImageListener throws, so the fragment
        // cannot be used elsewhere.
        if (context is ProfileImageListener)
            listener = context
        else
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        userId = arguments?.getInt("EXTRA_USER_ID") ?: -1
        tabName = arguments?.getString("EXTRA_TAB_NAME")
    }

    /**
     * Acts as the loader: it fetches the tabs and sets touchLocked, so initViews does not fetch a
     * second time.
     */
    override fun onPermissionsRevoked() {
        if ((userId > -1)) {
            presenter.fetchTabs(userId)
            touchLocked = true
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes away; the view cache is cleared after the
        // base teardown.
        presenter.detachView()
        super.onDestroyView()
        clearViewCache()
    }

    /** The student is gone: the profile closes, telling its opener with RESULT_OK. */
    override fun onStudentDeleted() {
        showToast(getString(R.string.profile_student_deleted, metaData?.name ?: ""))
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_profile, menu)
        // The title names the opposite of the current state: isActive equal to NO gives "make
        // active". updateActiveStatus calls invalidateOptionsMenu so this runs again after a
        // toggle.
        menu.findItem(R.id.action_toggle_active)?.setTitle(
            if (metaData?.isActive == AppConstants.YesNo.NO.value) R.string.profile_make_active else R.string.profile_make_inactive)
    }

    /** A tutor's actions on a student's profile: make them active or inactive, delete them. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_toggle_active -> {
            // Sends the current flag, defaulting to YES, so the presenter can flip it; a studentId
            // of -1 is sent when no metadata has loaded.
            presenter.toggleStudentActive(metaData?.studentId ?: -1, metaData?.isActive ?: AppConstants.YesNo.YES.value)
            true
        }
        R.id.action_delete_student -> {
            // Deletion runs only after the dialog is confirmed, and success comes back through
            // onStudentDeleted.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_delete_student)
                .setMessage(getString(R.string.profile_delete_student_message, metaData?.name ?: ""))
                .setPositiveButton(R.string.profile_delete) { _, _ -> presenter.deleteStudent(metaData?.userId ?: -1) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /** The header says when the student is inactive. */
    private fun showActiveStatus() {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle =
            if (metaData?.isActive == AppConstants.YesNo.NO.value) getString(R.string.profile_inactive) else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any posted failure message so it cannot run after the fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

    fun initViews2(v: View?) {
        // Injection must come before attachView: presenter is lateinit, and reading it earlier
        // throws. The view must be non-null here.
        unbinder = ButterKnife.bind(this, v!!)
        createComponent()?.injectUserProfileFragment(this)
        presenter.attachView(this)
        setParentView(v as ViewGroup)
    }

    override fun initViews(view: View?) {
        // The adapter is recreated on the child fragment manager. showTabs reuses child fragments
        // the manager restored, through getExistingFragment.
        pagerAdapter = TabPagerAdapter(getChildFragmentManager())
        binding.ediProfilePicture.setOnClickListener(this)
        binding.profilePicture.setOnClickListener(this)
        bottomSheet = MyBottomSheet(getChildFragmentManager(), this)
        // Tabs load here only if permissions were requested or the fragment is visible, and only
        // if no fetch has locked it yet.
        if ((permissionsRequested || isVisible) && !touchLocked) {
            onPermissionsRevoked()
        }
    }

    override fun onPermissionRequestFinished(requestCode: Int, isGranted: Boolean) {
        // The request code is not checked: a granted result reopens the picker, which checks both
        // permissions again.
        if (!isGranted) showMessage(R.string.camera_storage_permission_alert)
        else openImagePicker()
    }

    fun openImagePicker() {
        // Both storage and camera are needed. The presenter decides which of them to request,
        // under request code 1.
        if (!(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.CAMERA))) {
            val permisions = presenter.getPermissionsFor(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            requestPermissionsLegacy(1, *permisions)
        } else {
            resetActivityState()
            // One photo at most, with the camera allowed; the choice comes back through
            // onActivityResult.
            FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(SortingTypes.NAME)
                    .pickPhoto(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the request code of the photo picker
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first selected item is used, cast to a Uri.
            val uriList = data.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
            if (uriList?.isNotEmpty() == true) {
                val uri = uriList.first() as Uri
                val imagePath = FileUtils.getPathFromUri(requireContext(), uri.toString())
                // imageUrl takes the local path before any upload, even when the path is null.
                // With a null path nothing is shown or uploaded.
                metaData?.imageUrl = imagePath
                if (imagePath != null) {
                    ImageUtils.loadImage(binding.profilePicture, imagePath)
                    validateAndUpload(imagePath)
                }
            }
        }
    }

    fun validateAndUpload(imagePath: String) {
        val file = File(imagePath)

            // The loading indicator is shown before the size check, and the out-of-range path
            // hides it again.
            showLoading()
            if (FileUtils.isFileSizeValid(file))
                uploadProfilePic(file)
            else {
                hideLoading()
                showMessage(R.string.profile_pic_should_be_1_10mb)
            }

    }

    fun uploadProfilePic(file: File) {
        // The uploader is built with the presenter's upload token, and execute starts it.
        val uploader = ProfileImageUploader(file, presenter.getUploadToken())
        uploader.setCallback(object: UploadCallback {
            override fun onProgressChanged(progress: Long) {

            }

            override fun onSuccess(attachment: Attachment) {
                hideLoading()
                // The uploaded URL is saved against metaData's userId, not the userId from the
                // arguments; the presenter answers through showImage.
                metaData?.userId?.let { presenter.updateProfileImage(attachment.url, userId = it) }
            }

            override fun onFailure(exception: Exception) {
                // Failure UI work is posted to the main thread through handler.
                handler?.post {
                    hideLoading()
                    exception.printStackTrace()
                    showMessage(R.string.error_uploading_profile_pic)
                }
            }

        })
        uploader.execute()
    }

    override fun updateActiveStatus(response: Int) {
        // Stores the new flag, refreshes the subtitle, and rebuilds the menu so the toggle title
        // flips.
        metaData?.isActive = response
        showActiveStatus()
        activity?.invalidateOptionsMenu()
        showToast(if (response == AppConstants.YesNo.YES.value) R.string.profile_now_active else R.string.profile_now_inactive)
    }

    override fun showTabs(tabResponse: TabsResponseModel.TabsResponse?) {
        tabResponse?.let {

            metaData = it.metaData
            binding.tvName.text = it.metaData.name
            // A tutor manages the students whose profiles they open, from the menu.
            setHasOptionsMenu(presenter.isTutor() && it.metaData.type == AppConstants.UserType.STUDENT.value)
            showActiveStatus()
            ImageUtils.loadProfileImage(binding.profilePicture, it.metaData.imageUrl, it.metaData.name)

            // Each tab is matched by name. A fragment the manager restored at the same index is
            // reused, otherwise a new one is made. Unknown names always get a new
            // BatchProgressFragment.
            for ((index, tab) in it.tabs.withIndex()) {
                val fragment: BaseProfileTabFragment =
                    when (tab.tabName) {
                        AppConstants.TabType.INFO.value ->
                            getExistingFragment(index) as InfoFragment?
                                ?: InfoFragment.newInstance(it.metaData, tab)
                        AppConstants.TabType.BATCHES.value ->
                            getExistingFragment(index) as BatchProgressFragment?
                                ?: BatchProgressFragment.newInstance(it.metaData, tab)
                        AppConstants.TabType.COURSES.value ->
                            getExistingFragment(index) as CoursesFragment?
                                ?: CoursesFragment.newInstance(it.metaData, tab)
                        AppConstants.TabType.PERFORMANCE.value ->
                            getExistingFragment(index) as PerformanceFragment?
                                ?: PerformanceFragment.newInstance(it.metaData, tab)
                        AppConstants.TabType.PAYMENTS.value ->
                            getExistingFragment(index) as PaymentsFragment?
                                ?: PaymentsFragment.newInstance(it.metaData, tab)
                        AppConstants.TabType.ASSIGNMENTS.value ->
                            getExistingFragment(index) as AssignmentFragment?
                                ?: AssignmentFragment.newInstance(it.metaData, tab)
                        else -> BatchProgressFragment.newInstance(it.metaData, tab)
                    }

                // Titles are lowercased with the default locale; the lookup against tabName below
                // lowercases the same way.
                pagerAdapter?.addFragmentWithTitle(fragment, tab.tabNameToShow?.lowercase(Locale.getDefault()))
            }

        }
        binding.viewPager.adapter = pagerAdapter
        // Setting the limit to the tab count keeps every page alive. A null adapter gives 1, and
        // ViewPager raises any value below 1 to 1.
        binding.viewPager.offscreenPageLimit = pagerAdapter?.count ?: 1
        // The first tab is shown without a page selection, so its action button is set up here.
        pagerAdapter?.takeIf { it.count > 0 }?.let { updateFab(it.getItem(binding.viewPager.currentItem)) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // On each page change the button follows the new page, and that page's
            // onPermissionsRevoked runs unless the page is touchLocked.
            override fun onPageSelected(index: Int) {
                updateFab(pagerAdapter?.getItem(index))
                val fragment = pagerAdapter?.getItem(index) as BaseFragment?
                if (fragment != null && !fragment.touchLocked) {
                    fragment.onPermissionsRevoked()
                }
            }
        })


        // Example: "course" becomes "courses", which is lowercased and matched against the
        // lowercased titles. The mapping is case sensitive, so "Course" is not mapped.
        if (!tabName.isNullOrEmpty()) {
            // singular tab names map to the plural tab titles
            tabName = when(tabName) {
                "batch" -> "batches"
                "course" -> "courses"
                "payment" -> "payments"
                "assignment" -> "assignments"
                else -> tabName
            }
            // A name with no matching title leaves the pager on its current page.
            if (pagerAdapter?.getTitleIndex(tabName?.lowercase(Locale.getDefault())) == -1) {
                // do Nothing
        } else
            binding.viewPager.currentItem = pagerAdapter?.getTitleIndex(tabName?.lowercase(Locale.getDefault())) ?: 0
    }
    // The tab strip is linked only after the adapter and the selected page are set, so it opens on
    // that page.
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    // Loads the page that is current now. Selecting the first page fires no page change, so
    // without this the first page would not load.
    if (pagerAdapter != null && pagerAdapter!!.count > 0)
    {
        val fragment = pagerAdapter?.getItem(binding.viewPager.currentItem) as BaseFragment?
        if (fragment != null && !fragment.touchLocked) {
            fragment.onPermissionsRevoked()
        }
    }

}

/**
 * A null result makes showTabs create a new fragment for that position.
 */
private fun getExistingFragment(position: Int): Fragment? {
    // Looks up the fragment the FragmentManager restored at this pager position.
    return TabPagerAdapter.findFragmentAt(childFragmentManager, binding.viewPager.id, position)
}

override fun onClick(v: View?)
{
    when(v?.id) {
        R.id.profilePicture -> {
            // The viewer opens only when there is an image path or URL, with a shared-element
            // transition named "user_image".
            if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.profilePicture,
                        "user_image")
                val intent = Intent(requireContext(), ProfilePictureViewingActivity::class.java)
                intent.putExtra("USER_NAME", metaData?.name)
                intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)
                startActivity(intent, options.toBundle())
            }
        }
        R.id.ediProfilePicture -> {
            val list = ArrayList<MyBottomSheetDTO>()
            // Uploading is always offered; deleting is offered only when an image exists.
            // onBottomSheetItemClick handles ids 10 and 11.
            list.add(MyBottomSheetDTO(getString(R.string.label_upload_photo), R.drawable.ic_upload_gray, 10))
            if (StringUtils.isTextNotEmpty(metaData?.imageUrl)) {
                list.add(MyBottomSheetDTO(getString(R.string.label_delete_photo), R.drawable.ic_chat_delete_new, 11))
            }
            bottomSheet?.setItems(list, "CHANGE_PHOTO_TAG")
        }
    }
}

/**
 * The picture was already reset locally, so the presenter's answer only produces a message and
 * notifies the host.
 */
override fun showDefaultImage() {
    showMessage(R.string.profile_image_removed)
    listener?.onProfileImageChanged()
}

fun setUserName(name: String) {
    binding.tvName.text = name
}

/**
 * The url is not used here, because onActivityResult has already shown the local file.
 */
override fun showImage(url: String) {
    showMessage(R.string.profile_image_updated)
    listener?.onProfileImageChanged()
}

/**
 * The button shows only when the batch tab is current and state is false; any other combination
 * hides it.
 */
fun setFabState(state: Boolean) {
    if(binding.fab != null) {
        isCollapsed = state
        if (isBatchTabShown && !state) {
            binding.fab.show()
        } else
            binding.fab.hide()
    }
}

fun clearViewCache() {
    viewCache.clear();
}

/**
 * Called for the first page in showTabs and again on every page change, so the button always
 * follows the visible page.
 */
fun updateFab(fragment: Fragment?) {
    if(binding.fab != null) {
        if (fragment is BatchProgressFragment) {
            if (!presenter.isBatchTabDisabled()) {
                isBatchTabShown = true
                if (isCollapsed) {
                    binding.fab.hide()
                } else {
                    binding.fab.show()
                }
                // The click target is replaced on each call, so a tap acts on the batch fragment
                // shown most recently.
                binding.fab.setOnClickListener { onBatchFabClicked(fragment) }
            } else {
                isBatchTabShown = false
                binding.fab.hide()
            }
        } else {
            isBatchTabShown = false
            binding.fab.hide()
        }
    }
}

private fun onBatchFabClicked(fragment: Fragment?) {
    (fragment as BatchProgressFragment).onAddBatchClicked()

}

/**
 * Implemented by the host activity, which reacts when the profile picture is changed or removed.
 */
interface ProfileImageListener {
    fun onProfileImageChanged()
}

}
