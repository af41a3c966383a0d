/*
 * Hosts the store's tab pager: the injected presenter fetches tab definitions for the query in the
 * arguments and answers through showStoreTabs or showErrorState. onCreateView inflates the
 * binding, and initView wires ButterKnife, injection and presenter attachment. initViews then
 * calls onPermissionsRevoked, which starts the fetch and sets touchLocked so a later pass does not
 * repeat it. showStoreTabs replaces all child fragments with one tab fragment per model, and
 * OnTabPageChangeListener gives each newly selected tab the same touchLocked-guarded call. The
 * selected tab id lives in the companion object, so every instance shares it.
 */
package co.valmera.app.ui.common.dynamicStore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import analytics.Analytics
import app.binding.DynamicStoreBinding
import extensions.toVisibility
import app.ui.pager.TabPagerAdapter
import app.store.tabs.StoreTabsMvpView
import app.store.tabs.StoreTabsView

import co.valmera.app.R
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.dynamiccard.WelleNiaFragment
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.valmera.app.utils.AppConstants

import java.util.Locale

import javax.inject.Inject

class DynamicStoreFragment : BaseFragment(), StoreTabsMvpView {

    private lateinit var binding: DynamicStoreBinding

    @Inject
    lateinit var presenter: StoreTabsView<StoreTabsMvpView>

    companion object Factory {
        private const val TAB_QUERY = "TAB_QUERY"
        private const val TO_REFRESH = "TO_REFRESH"
        private const val PARAM_TAB_ID = "PARAM_TAB_ID"
        // Companion state, overwritten on each showStoreTabs call with the current instance's
        // PARAM_TAB_ID argument, null included.
        var selectedTabId: String?  = null

        fun newInstance(query: String?, selectedTabId: String?, toRefresh: Boolean): DynamicStoreFragment {
            val args = Bundle()
            args.putString(TAB_QUERY, query)
            args.putString(PARAM_TAB_ID, selectedTabId)
            args.putBoolean(TO_REFRESH, toRefresh)
            val fragment = DynamicStoreFragment()
            fragment.arguments = args
            return fragment
        }

        // Leaves PARAM_TAB_ID out, so showStoreTabs reads a null selectedTabId.
        fun newInstanceWithQuery(query: String?, refresh: Boolean) : DynamicStoreFragment {
            val args = Bundle()
            args.putString(TAB_QUERY, query)
            args.putBoolean(TO_REFRESH, refresh)
            val fragment = DynamicStoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onRetryClick(
        savedInstanceState: Bundle?,
        status: String?,
        view: View
    ) {
        // Hides only the error content before retrying, and passes back the Bundle and status
        // captured when the error was shown.
        binding.layoutError.errorContent.visibility = View.GONE
        presenter.retry(savedInstanceState, status)
    }

    private fun onDownloadClick(view: View) {
        startActivity(Intent(requireContext(), OfflineDownloadActivity::class.java))
    }

    override fun onDetach() {
        super.onDetach()

        val props = HashMap<String, Any>()
        props["screen_name"] = "store"

        val applicationContext = requireContext()

        Analytics.logEvent("store_screen_backpress", props, applicationContext)
    }

    override fun onPermissionsRevoked() {
        // When there is no TAB_QUERY argument, nothing is fetched and touchLocked keeps its
        // current value.
        val query = arguments?.getString(TAB_QUERY)
        query?.let {
            presenter.fetchStoreTabs(it)
            // Set once the fetch is requested, so later initViews calls skip the automatic fetch.
            touchLocked = true
        }
    }

    override fun showErrorState(savedInstanceState: Bundle?, status: String?, message: String?) {
        var title = getString(R.string.something_went_wrong_exclamation)
        var description: String? = getString(R.string.sorry_this_page_cannot_be_loaded_properly)
        var imageRes = R.drawable.ic_no_connection
        // Checks run in order: lost network wins over any message, then UPDATE_MODE, then
        // INTERRUPTION; any other message keeps the generic text and image.
        if (!isNetworkConnected()) {
            title = getString(R.string.connection_problem)
            description = getString(R.string.looks_like_your_internet_connection_is_down)
            imageRes = R.drawable.ic_connection_error
        } else if (message == AppConstants.ScreenStatus.UPDATE_MODE.value) {
            title = getString(R.string.update_mode_on)
            description = getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better)
            imageRes = R.drawable.ic_update_mode
        } else if (message == AppConstants.ScreenStatus.INTERRUPTION.value) {
            title = getString(R.string.pardon_the_interruption)
            description = getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
            imageRes = R.drawable.ic_pardon_interruption
        }
        binding.layoutError.btnDownloads.visibility = presenter.isDownloadEnabled().toVisibility()
        binding.layoutError.root.visibility = View.VISIBLE

        binding.layoutError.apply {
            ivError.setImageResource(imageRes)
            tvErrorTitle.text = title
            tvErrorDescription.text = description
            // Listeners are replaced on each call, so a retry always uses the latest Bundle and
            // status.
            btnRetry.setOnClickListener {
                onRetryClick(
                    savedInstanceState,
                    status,
                    it
                )
            }
            btnDownloads.setOnClickListener { onDownloadClick(it) }
        }
    }

    private fun initView(view: View) {
        setUnbinder(ButterKnife.bind(this, view))
        createComponent()?.apply {
            injectDynamicStoreFragment(this@DynamicStoreFragment)
        }
        presenter.onAttach(this)
        setParentView(view as ViewGroup)
    }

    override fun initViews(view: View) {
        // Equivalent to permissionsRequested || isVisible; in either case the fetch runs only
        // while touchLocked is still false.
        if (permissionsRequested || (!permissionsRequested && isVisible)) {
            if (!touchLocked)
                onPermissionsRevoked()
        }

        arguments?.let {
            // TO_REFRESH forces a fetch even when touchLocked is already set.
            if (it.getBoolean(TO_REFRESH, false)) {
                onPermissionsRevoked()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DynamicStoreBinding.inflate(inflater, container, false)
        // Injection and presenter.onAttach happen here, before any presenter call made by this
        // class.
        initView(binding.root)
        return binding.root
    }

    override fun showStoreTabs(tabsList: ArrayList<DynamicStoreTabsModel>?) {
        // A null list leaves the current pager untouched.
        tabsList?.let {
            val childFragments = childFragmentManager.fragments
            for (fragment in childFragments) {
                // Clears every child fragment, with one commit each, before a new adapter is
                // built.
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }

            val adapter = TabPagerAdapter(childFragmentManager)

            // reuses a tab fragment the pager already holds, otherwise creates a new one
            fun createOrFindRequiredFragment(syncId: Int, title: String?, model: DynamicStoreTabsModel): WelleNiaFragment {
                val fragment = TabPagerAdapter.findFragmentAt(
                    childFragmentManager,
                    syncId,
                    adapter.getTitleIndex(title?.lowercase(Locale.getDefault()))
                )

                // If the found fragment is not a WelleNiaFragment, a new one is created instead;
                // showSearch maps to 1 or 0.
                return (fragment as? WelleNiaFragment) ?: WelleNiaFragment.createFragment(
                    model.query, null, if (model.showSearch) 1 else 0, model.tabCategoryId,
                    false, "SCREEN_STORE"
                )
            }

            selectedTabId = arguments?.getString(PARAM_TAB_ID)
            // The tab strip is shown only when there are two or more tabs.
            binding.tabLayout.visibility = if(tabsList.size > 1) View.VISIBLE else View.GONE
            tabsList.forEach {
                adapter.addFragmentWithTitle(
                    createOrFindRequiredFragment(
                        binding.viewPager.id,
                        it.name,
                        it
                    ), it.name
                )
            }
            binding.viewPager.adapter = adapter
            // Keeps every tab page alive at once, so swiping does not destroy the adapter's
            // fragments.
            binding.viewPager.offscreenPageLimit = it.size
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(OnTabPageChangeListener(adapter, this))
            // Page 0 gets the guarded call here by hand, because OnTabPageChangeListener reacts
            // only to later selection changes.
            if (adapter.count > 0) {
                val fragment0 = adapter.getItem(0)
                (fragment0 as? BaseFragment)?.let {
                    if (!it.touchLocked)
                        it.onPermissionsRevoked()
                }
            }

            // Selects the tab whose tabCategoryId equals selectedTabId; if several match, the last
            // one wins, and the change reaches OnTabPageChangeListener.
            tabsList.forEachIndexed { index, tabsModel ->
                if(tabsModel.tabCategoryId.equals(selectedTabId)) {
                    binding.viewPager.currentItem = index
                }
            }

        }
    }

    override fun onDestroyView() {
        // Detaches the presenter before the base class tears the view down.
        presenter.onDetach()
        super.onDestroyView()
    }
}
