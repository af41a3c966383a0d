package co.valmera.app.ui.tutor.home

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.HomeActivityBinding
import app.mvp.ApiError
import app.ui.pager.TabPagerAdapter
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.InAppRoadblockDataModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.EmptyViewFragment
import co.valmera.app.ui.common.userprofile.UserProfileFragment
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment
import co.valmera.app.ui.common.dynamicStore.DynamicStoreFragment
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment
import co.valmera.app.ui.common.utils.dialogs.FullScreenDialog
import co.valmera.app.ui.tutor.callnhelp.CallBackRequestBottomSheet
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.tabs.CallHelpModel
import co.valmera.app.utils.AppConstants
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.login.AuthResult
import app.login.OtpInteractor
import app.mvp.BottomSheetBaseActivityViewModel
import app.mvp.ViewModelFactory
import co.valmera.app.ui.common.signup.bottomSheet.SignUpBottomSheetFragment
import co.valmera.app.ui.common.splash.KSplashActivity
import javax.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import helpers.DeeplinkNavigator
import home.HomeScreensViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The home of a signed-in user (tutor; the student's and parent's homes are this screen too):
 * at start HomeScreensViewModel loads the user, then the org details, the home tabs the org's
 * settings give the role, and the roadblocks. Each tab opens its area's screen in the pager; a
 * deeplink the app was opened with (DeeplinkNavigator extras) selects its tab, or runs its request.
 */
open class HomeActivity : BaseActivity(), UserProfileFragment.ProfileImageListener,
    InfoFragment.OnFragmentInteractionListener, BatchProgressFragment.OnBatchProgressListener,
    co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment.FragmentInteractionListener,
    SignUpBottomSheetFragment.BottomSheetInteractor {
    @JvmField var homeHelper: homeutils.HomeHelper? = null

    lateinit var binding: HomeActivityBinding
    lateinit var viewModel: HomeScreensViewModel
    lateinit var base: BaseCallbacks
    /** Verifies a guest's OTP from the sign-up sheet, which gets it from this screen's store. */
    lateinit var signUpViewModel: BottomSheetBaseActivityViewModel

    /** The tabs shown, in order: the bottom bar's item ids are their indexes. */
    var tabs: List<BottomTabsResponse.HomeTab> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        base = keptCallbacks("base")
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                HomeScreensViewModel(dataManager, CompositeDisposable(), schedulerProvider, base, application) as T
        }).get(HomeScreensViewModel::class.java)
        signUpViewModel = ViewModelProvider(this, ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            BottomSheetBaseActivityViewModel::class.java to Provider {
                BottomSheetBaseActivityViewModel(BaseCallbacks(dataManager, schedulerProvider, application,
                    FirebaseMessaging.getInstance(), CompositeDisposable()), application, dataManager)
            }
        ))).get(BottomSheetBaseActivityViewModel::class.java)
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        setUpDrawer()
        binding.notificationIcon.setOnClickListener {
            startActivity(Intent(this, co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity::class.java))
        }
        observe()
        viewModel.fetchUserDetails()
    }

    private fun observe() {
        base.events.observe(this) { event ->
            when (event) {
                is BaseCallbacks.Events.Loading -> if (event.isLoading) showLoading() else hideLoading()
                is BaseCallbacks.Events.Snackbar.Message -> showSnackbar(event.message)
                is BaseCallbacks.Events.Dialog.AlertMessage -> showAlert(event.message)
                is BaseCallbacks.Events.Dialog.Retry -> showRetryError(event.message) { base.retry(event.bundle, event.tag) }
                // Signed out: the entry screen's route, with the task cleared, shows the login.
                is BaseCallbacks.Events.Session.UserChanged -> if (dataManager.loginMode != AppConstants.SortOrder.MODE_LOGGED_IN.type) {
                    startActivity(Intent(this, KSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
                else -> Unit
            }
        }
        viewModel.userLoginLiveData.observe(this) { wrapper ->
            val details = wrapper.data ?: return@observe
            binding.toolbar.title = details.organizationDetails?.name
            binding.toolbar.subtitle = details.user?.name
        }
        viewModel.toolbarItemsLiveData.observe(this) { wrapper -> showToolbarItems(wrapper.data.orEmpty()) }
        viewModel.userReadyLiveData.observe(this) { ready ->
            // The tabs come once the user and the org's settings (help videos too) are stored.
            if (ready) {
                viewModel.fetchRoadblocks()
                viewModel.fetchBottomTabs()
                viewModel.fetchFeedback()
            }
        }
        viewModel.userDetailsLiveData.observe(this) { resource ->
            if (resource.status == ResourceStatus.ERROR) {
                showRetryError(getString(R.string.error_occured)) { viewModel.fetchUserDetails() }
            }
        }
        viewModel.botsTabsResponseLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> showTabs(resource.data?.data?.tabs.orEmpty())
                ResourceStatus.ERROR -> {
                    val message = (resource.error as? ApiError)?.exception?.errorMessage
                    showRetryError(if (message.isNullOrEmpty()) getString(R.string.error_occured) else message) {
                        viewModel.fetchBottomTabs()
                    }
                }
                else -> Unit
            }
        }
        viewModel.roadblockLiveData.observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                showRoadblock(resource.data?.data.orEmpty())
            }
        }
        viewModel.customerFeedbackLiveData.observe(this, CustomerFeedbackPrompt(this)::show)
    }

    /** Fills the bottom bar and the pager with [homeTabs], then opens the pending deeplink's tab. */
    private fun showTabs(homeTabs: List<BottomTabsResponse.HomeTab>) {
        // A bottom navigation bar holds at most five items.
        tabs = homeTabs.take(5)
        val adapter = TabPagerAdapter(supportFragmentManager)
        binding.bottomNav.menu.clear()
        tabs.forEachIndexed { index, tab ->
            binding.bottomNav.menu.add(Menu.NONE, index, index, tab.name)
            adapter.addFragmentWithTitle(tabScreen(tab), tab.name)
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = maxOf(1, tabs.size)
        // The first page gets no selection, so its load starts once the pager has made it.
        binding.viewPager.post { loadTab(binding.viewPager.currentItem) }
        openPendingDeeplink()
    }

    /** The screen a home tab opens, by its type; a tab whose screen is not in the app yet is empty. */
    open fun tabScreen(tab: BottomTabsResponse.HomeTab): Fragment = when (tab.type) {
        TAB_CARDS -> WelleNiaFragment.createFragmentSimple(tab.query, null, false, "SCREEN_HOME")
        TAB_STORE -> DynamicStoreFragment.newInstance(tab.query, null, false)
        TAB_PROFILE -> UserProfileFragment.newInstance(dataManager.userId, "").apply { permissionsRequested = true }
        TAB_BATCHES -> co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment.newInstance(null, null)
        TAB_TIMETABLE -> co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment()
        TAB_CHATS -> co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment()
        TAB_MATERIAL -> co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment()
        else -> EmptyViewFragment()
    }

    // The profile tab's host callbacks, as UserProfileActivity answers them.
    private val profileTab: UserProfileFragment?
        get() = supportFragmentManager.fragments.firstOrNull { it is UserProfileFragment } as UserProfileFragment?

    override fun onProfileImageChanged() {}

    override fun onNameUpdated(name: String) {
        profileTab?.setUserName(name)
    }

    override fun setLoading(state: Boolean) {
        profileTab?.setFabState(state)
    }

    // The sign-up sheet's answers: a guest's verified OTP signs them in as the login screen does
    // (the home of their role, sign-up for a new number, the backend's message otherwise).

    override fun onOtpVerified(mobileNumber: String, otpToken: String, sessionId: Long) {
        val login = OtpInteractor(this, null, null)
        val result = signUpViewModel.verifyUser(mobileNumber, otpToken, 0, sessionId, dataManager.orgId,
            dataManager.fingerprint ?: "", false) { dataManager.orgSettings }
        result.observe(this) { resource ->
            if (resource.status == ResourceStatus.LOADING) return@observe showLoading()
            hideLoading()
            result.removeObservers(this)
            if (resource.status == ResourceStatus.ERROR) login.showError(resource.error)
            when (val auth = resource.data) {
                is AuthResult.AccessTokenResult -> {
                    DeeplinkNavigator.handleAccessToken(auth.accessToken)
                    startActivity(Intent(this, KSplashActivity.homeScreen(dataManager)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
                is AuthResult.RegistrationResult -> login.openSignUp(auth)
                is AuthResult.SnackBarResult -> showSnackbar(auth.snackBarMessage)
                null -> Unit
            }
        }
    }

    override fun onSheetClosed() {
        supportFragmentManager.fragments.filterIsInstance<SignUpBottomSheetFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Shows tab [index] (its screen and its bottom-bar item) and remembers it. */
    fun showTab(index: Int) {
        if (index !in tabs.indices) return
        binding.viewPager.currentItem = index
        binding.bottomNav.menu.findItem(index)?.isChecked = true
        viewModel.saveTabIndex(index)
        loadTab(index)
    }

    /**
     * Starts the first load of tab [index]'s screen: the screens load when they are shown, once
     * (touchLocked marks a load that has started).
     */
    private fun loadTab(index: Int) {
        if (index !in tabs.indices) return
        val screen = (binding.viewPager.adapter as? TabPagerAdapter)?.getItem(index) as? BaseFragment ?: return
        if (screen.view != null && !screen.touchLocked) {
            screen.onPermissionsRevoked()
        }
    }

    /** The deeplink the home was opened with (DeeplinkNavigator extras), opened once. */
    private fun openPendingDeeplink() {
        val screen = intent.getStringExtra(DeeplinkNavigator.EXTRA_SCREEN)
        val paramOne = intent.getStringExtra(DeeplinkNavigator.EXTRA_PARAM_ONE)
        if (screen == null && paramOne == null) return
        intent.removeExtra(DeeplinkNavigator.EXTRA_SCREEN)
        intent.removeExtra(DeeplinkNavigator.EXTRA_PARAM_ONE)
        openHomeDeeplink(screen, paramOne, intent.getStringExtra(DeeplinkNavigator.EXTRA_PARAM_TWO))
    }

    /**
     * Opens a deeplink that leads to this screen: a screen naming a tab's type selects that tab
     * (SCREEN_HOME the first), CALL_BACK_REQUEST opens the call-back request, CALL_HELP the help
     * sheet that paramOne describes, and a link with a request method (paramOne) runs its request.
     * False when the link leads elsewhere.
     */
    fun openHomeDeeplink(screen: String?, paramOne: String?, paramTwo: String?): Boolean {
        val index = if (screen == SCREEN_HOME) 0 else tabs.indexOfFirst { it.type.equals(screen, ignoreCase = true) }
        when {
            index in tabs.indices -> showTab(index)
            screen == SCREEN_CALL_BACK_REQUEST ->
                CallBackRequestBottomSheet.newInstance().show(supportFragmentManager, SCREEN_CALL_BACK_REQUEST)
            screen == SCREEN_CALL_HELP -> showCallHelp(paramOne)
            paramOne in REQUEST_METHODS -> viewModel.handleDeeplink(DeeplinkModel().also {
                it.screen = screen
                it.paramOne = paramOne
                it.paramTwo = paramTwo
            }, this)
            else -> return false
        }
        return true
    }

    /**
     * The help sheet (paramOne: its CallHelpModel as JSON), shown by the cards tab, which opens
     * the sheet's buttons; by the home itself when it has no cards tab.
     */
    private fun showCallHelp(json: String?) {
        val model = json?.let { com.google.gson.Gson().fromJson(it, CallHelpModel::class.java) } ?: return
        val cards = supportFragmentManager.fragments.firstOrNull { it is WelleNiaFragment } as WelleNiaFragment?
        if (cards != null) return cards.showCallHelpSheet(model)
        CallHelpBottomSheet.newInstance(model).apply {
            setListener(object : CallHelpBottomSheet.CallHelpListener {
                override fun onDeeplinkClick(deeplinkModel: DeeplinkModel?) {
                    deeplinkModel?.let { DeeplinkNavigator.openDeeplink(this@HomeActivity, it, null) }
                }
            })
        }.show(supportFragmentManager, SCREEN_CALL_HELP)
    }

    /** The org's toolbar items, each opening its deeplink. */
    private fun showToolbarItems(items: List<ToolbarItem>) {
        binding.dynamicIconLayout.removeAllViews()
        items.forEach { item ->
            val view = layoutInflater.inflate(R.layout.item_home_toolbar, binding.dynamicIconLayout, false) as TextView
            view.text = item.name
            view.setOnClickListener { item.deeplink?.let { DeeplinkNavigator.openDeeplink(this, it, null) } }
            binding.dynamicIconLayout.addView(view)
        }
    }

    /**
     * The side drawer, opened from the toolbar: an entry for each screen of [drawerEntries], and
     * Sign out.
     */
    private fun setUpDrawer() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_hamburger_menu)
        binding.toolbar.setNavigationContentDescription(R.string.home_menu)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        val drawer = binding.commonDrawer.root as ViewGroup
        fun entry(label: Int, open: () -> Unit) {
            val view = layoutInflater.inflate(R.layout.item_home_drawer, drawer, false) as TextView
            view.setText(label)
            view.setOnClickListener {
                binding.drawerLayout.closeDrawers()
                open()
            }
            drawer.addView(view)
        }
        drawerEntries().forEach { (label, screen) ->
            entry(label) { DeeplinkNavigator.openDeeplink(this, DeeplinkModel().also { it.screen = screen }, null) }
        }
        entry(R.string.home_sign_out) { viewModel.logoutUser() }
    }

    /**
     * The drawer's entries for the signed-in role: a label and the deeplink screen it opens
     * (DeeplinkNavigator maps the name to the screen).
     */
    open fun drawerEntries(): List<Pair<Int, String>> {
        val tutor = dataManager.userType == AppConstants.UserType.TUTOR.value
        return listOfNotNull(
            R.string.home_course_store to DeeplinkNavigator.SCREEN_STORE_LISTING,
            R.string.home_free_material to DeeplinkNavigator.SCREEN_MATERIAL,
            R.string.home_notices to DeeplinkNavigator.SCREEN_NOTICES,
            (R.string.home_compose_notification to DeeplinkNavigator.SCREEN_CREATE_NOTIFICATION).takeIf { tutor },
            (R.string.home_all_batches to DeeplinkNavigator.SCREEN_ALL_BATCHES).takeIf { tutor },
            (R.string.home_fee_structures to DeeplinkNavigator.SCREEN_FEE_STRUCTURES).takeIf { tutor },
            (R.string.home_emi_schemes to DeeplinkNavigator.SCREEN_EMI_SCHEMES).takeIf { tutor },
            (R.string.home_live_courses to DeeplinkNavigator.SCREEN_LIVE_COURSES).takeIf { tutor },
            (R.string.home_credits to DeeplinkNavigator.SCREEN_CREDITS).takeIf { tutor },
            (R.string.home_enquiries to DeeplinkNavigator.SCREEN_ENQUIRIES).takeIf { tutor },
            (R.string.home_coupons to DeeplinkNavigator.SCREEN_COUPONS).takeIf { tutor },
            (R.string.home_grow to DeeplinkNavigator.SCREEN_GROW).takeIf { tutor },
            (R.string.home_rewards to DeeplinkNavigator.SCREEN_REWARDS).takeIf { tutor },
            (R.string.home_zoom_link to DeeplinkNavigator.SCREEN_ZOOM).takeIf { tutor },
            R.string.home_chats to DeeplinkNavigator.SCREEN_HELP_CHAT,
            (R.string.home_ask_for_help to DeeplinkNavigator.SCREEN_CHAT_CATEGORY).takeIf { !tutor },
            R.string.home_counselling to DeeplinkNavigator.SCREEN_COUNSELLING,
            R.string.home_settings to DeeplinkNavigator.SCREEN_SETTINGS,
        )
    }

    /**
     * Shows the first roadblock whose campaign the user has not dismissed or opened yet, unless one
     * is already showing.
     */
    private fun showRoadblock(roadblocks: List<InAppRoadblockDataModel>) {
        val app = application as ValmeraApplication
        if (app.inAppRoadblockVisible || viewModel.isRoadblockVisible()) return
        val seen = dataManager.roadblockCampaignMap.keys
        val roadblock = roadblocks.firstOrNull { it.roadblockCategoryId?.toLongOrNull() !in seen } ?: return
        app.inAppRoadblockVisible = true
        viewModel.setRoadblockVisible(true)
        val show = { image: Bitmap? ->
            if (!supportFragmentManager.isStateSaved)
                FullScreenDialog.newInstance(roadblock, image, dataManager).show(supportFragmentManager, ROADBLOCK_TAG)
        }
        // The roadblock is its image: it shows once the image is loaded (without it if it can't be).
        if (roadblock.imageUrl.isNullOrEmpty()) return show(null)
        Glide.with(this).asBitmap().load(roadblock.imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = show(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = show(null)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    companion object {
        const val ROADBLOCK_TAG = "ROADBLOCK"

        /** Deeplink screens the home opens itself. */
        const val SCREEN_CALL_BACK_REQUEST = "CALL_BACK_REQUEST"
        const val SCREEN_CALL_HELP = "CALL_HELP"
        const val SCREEN_HOME = "SCREEN_HOME"

        /** A deeplink's request methods (paramOne) that HomeScreensViewModel.handleDeeplink runs. */
        val REQUEST_METHODS = setOf("POST", "GET", "PUT", "DELETE", "GRAPH")

        /** Tab types (BottomTabsResponse.HomeTab.type). */
        const val TAB_CARDS = "CARDS"
        const val TAB_STORE = "STORE"
        const val TAB_PROFILE = "PROFILE"
        const val TAB_BATCHES = "BATCHES"
        const val TAB_TIMETABLE = "TIMETABLE"
        const val TAB_CHATS = "CHATS"
        const val TAB_MATERIAL = "MATERIAL"
    }
}
