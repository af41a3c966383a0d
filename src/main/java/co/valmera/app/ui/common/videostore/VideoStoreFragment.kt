/*
 * Shows a tabbed store of courses whose tab list comes from the injected presenter. Creating the
 * view injects the fragment and attaches it as the presenter's view. A fetch starts through
 * onPermissionsRevoked, which runs during initialisation when the creation arguments ask for it,
 * and the touchLocked flag stops a second fetch. The presenter answers through showTabs or
 * showMessage, which switch between the tab, empty and error layouts. A non-empty list builds one
 * CoursesTabFragment page per tab, and search text and two help-video buttons act on the current
 * page or open videos through DeeplinkNavigator.
 */
package co.valmera.app.ui.common.videostore

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import app.binding.VideoStoreBinding
import co.valmera.app.R
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.videostore.storetabs.TabModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment
import co.valmera.app.utils.AppConstants
import helpers.AppUtils
import helpers.DeeplinkNavigator
import javax.inject.Inject
import tabs.TabsPresenterContract
import tabs.TabsView

class VideoStoreFragment : BaseFragment(), TabsView {

    companion object {
        private const val PARAM_TAB_ID = "PARAM_TAB_ID"
        /**
         * Key for the flag that onAttach copies into permissionsRequested.
         */
        private const val TO_PERFORM_API_WORK = "TO_PERFORM_API_WORK"

        /**
         * The stored id is read in setupTabs to pick the starting tab by its tabCategory.
         */
        fun newInstance(tabCategoryId: String): VideoStoreFragment =
            VideoStoreFragment().apply { arguments = Bundle().apply { putString(PARAM_TAB_ID, tabCategoryId) } }

        // Creates an instance that makes its API calls as soon as its views are initialised
        fun newInstanceForApiWork(toPerformApiWork: Boolean): VideoStoreFragment {
            return VideoStoreFragment().apply {
                arguments = Bundle().apply { putBoolean(TO_PERFORM_API_WORK, toPerformApiWork) }
            }
        }
    }

    /**
     * Set by the injection in setupView, so it stays uninitialised until onCreateView runs;
     * onPermissionsRevoked checks for that.
     */
    @Inject
    lateinit var presenter: TabsPresenterContract<TabsView>

    private lateinit var binding: VideoStoreBinding
    private var tabAdapter: TabPagerAdapter? = null
    private var tabCategoryId: String? = null
    /**
     * Filled by updateVideoButtons and read again by the button click listeners.
     */
    private var bottomVideo: HelpVideoData? = null
    private var centerVideo: HelpVideoData? = null
    private var searchLayout: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key give false, so instances from newInstance fetch only
        // when onPermissionsRevoked is called on them.
        permissionsRequested = arguments?.getBoolean(TO_PERFORM_API_WORK, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoStoreBinding.inflate(inflater, container, false)
        setupView(binding.root)
        return binding.root
    }

    fun setupView(view: View) {
        // Injection must come first because attachView uses the lateinit presenter.
        createComponent().injectVideoStoreFragment(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun initViews(view: View?) {
        searchLayout = view?.findViewById(R.id.layout_search)

        searchLayout?.setOnClickListener {
            onSearchClicked()
        }

        updateVideoButtons()

        // The applied-filter bar follows the same canHitApi check that gates the video buttons.
        if (presenter.canHitApi())
            binding.layoutAppliedFilter.visibility = View.VISIBLE
        else
            binding.layoutAppliedFilter.visibility = View.GONE

        // touchLocked is set once a fetch has begun, so a later initViews on the same instance
        // does not fetch again.
        if (permissionsRequested && !touchLocked)
            onPermissionsRevoked()
    }

    fun updateVideoButtons() {
        // A null list leaves both buttons and the stored videos unchanged. If several videos share
        // a type, the last one wins, and the fields are not cleared first.
        presenter.getHelpVideo()?.let { helpVideos ->
            helpVideos.forEach {
                if (it?.type == AppConstants.StoreVideoType.STORE_BOTTOM.value) {
                    bottomVideo = it
                }

                if (it?.type == AppConstants.StoreVideoType.STORE_CENTER.value)
                    centerVideo = it
            }

            // A button is shown only when a video of its type exists and canHitApi is true; with a
            // bottom video but canHitApi false, it stays hidden.
            if (bottomVideo == null || !presenter.canHitApi()) {
                binding.bottomSheetVideo.root.visibility = View.GONE
            } else {
                binding.bottomSheetVideo.root.visibility = View.VISIBLE
                binding.bottomSheetVideo.btnSnackBarAction.text = bottomVideo?.buttonText
            }

            if (centerVideo == null || !presenter.canHitApi()) {
                binding.btnVideo.root.visibility = View.GONE
            } else {
                binding.btnVideo.root.visibility = View.VISIBLE
                binding.btnVideo.button.text = centerVideo?.buttonText
            }

            // Listeners are attached even to hidden buttons. They do nothing when no video is
            // stored or the fragment has no activity.
            binding.btnVideo.root.setOnClickListener {
                centerVideo?.let {
                    activity?.let { context ->
                        DeeplinkNavigator.openHelpVideo(context, it)
                    }
                }
            }
            binding.bottomSheetVideo.root.setOnClickListener {
                bottomVideo?.let {
                    activity?.let { context ->
                        DeeplinkNavigator.openHelpVideo(context, it)
                    }
                }
            }
        }
    }

    fun setupTabs(list: ArrayList<TabModel>) {
        // A fresh adapter is built on every call, so each new tab list replaces the pages.
        tabAdapter = TabPagerAdapter(childFragmentManager)
        tabCategoryId = arguments?.getString(PARAM_TAB_ID)

        for ((index, model) in list.withIndex()) {
            // A page already found for this index is reused, and only a missing one is created
            // from the model. A found fragment of another type makes the cast throw.
            var fragment = TabPagerAdapter.findFragmentAt(
                childFragmentManager,
                binding.pager.id,
                index
            ) as CoursesTabFragment?

            if (fragment == null)
                fragment = CoursesTabFragment.newInstance(model)
            tabAdapter!!.addFragmentWithTitle(fragment, model.tabName)
        }

        binding.pager.adapter = tabAdapter
        // A limit equal to the page count keeps every page alive; with 4 tabs the limit is 4, so
        // swiping never destroys a page.
        binding.pager.offscreenPageLimit = tabAdapter!!.count

        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Each page loads lazily the first time it is selected, and its own touchLocked flag
            // stops later selections from reloading it.
            override fun onPageSelected(position: Int) {
                if (tabAdapter?.getItem(position) is CoursesTabFragment) {
                    val fragment = tabAdapter?.getItem(position) as CoursesTabFragment
                    if (!fragment.touchLocked) {
                        fragment.onPermissionsRevoked()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        setupSearchView()

        // Selection uses a case-sensitive match, and the last matching tab wins. If no tab
        // matches, the pager stays on its current page; moving to another page fires the listener
        // above.
        list.forEachIndexed { index, tabModel ->
            if (tabModel.tabCategory.equals(tabCategoryId, ignoreCase = false)) {
                binding.pager.currentItem = index
            }
        }
    }

    fun setupSearchView() {
        // Paints the search_plate view white.
        val closeButton = binding.searchView.findViewById(R.id.search_plate) as View
        closeButton.setBackgroundColor(resources.getColor(R.color.white))

        binding.searchView.setOnSearchClickListener {
            binding.viewHelpStore.visibility = View.GONE
        }

        // Returning false lets SearchView carry out its default close after the help view is shown
        // again.
        binding.searchView.setOnCloseListener {
            binding.viewHelpStore.visibility = View.VISIBLE
            false
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Results already update as the text changes, so submit is left to SearchView's
            // default handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Empty text reaches the page only while the search view has a width above zero,
                // while non-empty text is always forwarded.
                if (TextUtils.isEmpty(newText)) {
                    if (binding.searchView.width > 0) {
                        searchCourses(newText)
                    }
                } else
                    searchCourses(newText)

                return true
            }
        })
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down the fragment.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPermissionsRevoked() {
        // Before injection nothing happens and touchLocked stays unset, so a later call can still
        // fetch.
        if (::presenter.isInitialized) {
            presenter.fetchTabs()
            touchLocked = true
        }
    }

    override fun showTabs(list: ArrayList<TabModel>) {
        list?.run {
            // Any non-empty list shows the tabs and rebuilds the pages; an empty list shows only
            // the empty layout.
            if (size >= 1) {
                binding.layoutEmptyTabs.visibility = View.GONE
                binding.layoutError.rlErrorContainer.visibility = View.GONE
                binding.tabLayout.visibility = View.VISIBLE
                binding.pager.visibility = View.VISIBLE
                setupTabs(this)
            } else {
                binding.layoutEmptyTabs.visibility = View.VISIBLE
                binding.layoutError.rlErrorContainer.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
                binding.pager.visibility = View.GONE
            }
        } ?: binding.layoutEmptyTabs.visibility.let {
            binding.layoutEmptyTabs.visibility = View.VISIBLE
            binding.layoutError.rlErrorContainer.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.pager.visibility = View.GONE
        }
    }

    override fun showMessage(message: String?) {
        // The error state hides the tabs, the pager and the empty layout.
        binding.layoutError.rlErrorContainer.visibility = View.VISIBLE
        binding.layoutError.tvErrorMessage.text = message
        binding.layoutEmptyTabs.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.pager.visibility = View.GONE
    }

    fun searchCourses(query: String) {
        // Any exception while reaching the current page is logged and swallowed, so the search
        // does nothing.
        try {
            val index = binding.pager.currentItem
            if (tabAdapter?.getItem(index) is CoursesTabFragment) {
                val fragment = tabAdapter?.getItem(index) as CoursesTabFragment
                fragment.search(query)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    fun onSearchClicked() {
        // Only a collapsed search view is expanded, and the help view is hidden as it is for the
        // search button's own click.
        if (binding.searchView.isIconified) {
            binding.viewHelpStore.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

}
