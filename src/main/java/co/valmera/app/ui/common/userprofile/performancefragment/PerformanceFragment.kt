/*
 * Shows one profile tab's performance data as a pager with one PerformanceChildFragment per
 * sub-tab, reading the Tab as JSON and the MetaData from the fragment arguments that newInstance
 * packs. onCreateView inflates the binding. initViews then attaches the page-change listener and,
 * when permissionsRequested is set and touchLocked is not true, calls onPermissionsRevoked, which
 * fills the adapter and wires the tab strip. The adapter field is shared with
 * PerformanceFragmentPageChangeListener, which forwards later page selections to the pages.
 */
package co.valmera.app.ui.common.userprofile.performancefragment

import app.ui.pager.TabPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PerformanceFragmentBinding
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.userprofile.performancefragment.childfragment.PerformanceChildFragment
import com.google.gson.Gson

class PerformanceFragment : BaseProfileTabFragment() {

    override fun onPermissionsRevoked() {
        // The Tab is parsed again on every call from the JSON string that newInstance stored under
        // tabKey.
        val tabData: Tab = Gson().fromJson(arguments?.getString(BaseProfileTabFragment.tabKey), Tab::class.java)
        // Each call replaces any earlier adapter, built on childFragmentManager so the pages are
        // children of this fragment.
        adapter = TabPagerAdapter(childFragmentManager)
        // When subTabs is null nothing below runs, and the new empty adapter is never set on the
        // pager.
        tabData.subTabs?.let { subTabs ->
            subTabs.forEachIndexed { index, it ->
                val fragment = TabPagerAdapter.findFragmentAt(
                    childFragmentManager,
                    binding.viewPager.getId(),
                    index
                ) as PerformanceChildFragment?
                    ?: PerformanceChildFragment.newInstance(metaData, tabData, it)
                // A page reuses the PerformanceChildFragment that findFragmentAt returns for this
                // pager id and index, and otherwise a new one is made from metaData, the whole Tab
                // and this sub-tab; it is titled with the sub-tab's nameToShow.
                adapter?.addFragmentWithTitle(fragment, it.nameToShow)
            }
            binding.viewPager.setAdapter(adapter)
            // With exactly one sub-tab the whole tab container is hidden, so one page shows with
            // no strip; with two or more its visibility is left unchanged.
            if (subTabs.size == 1) {
                binding.tabContainer.visibility = View.GONE
            }
            // Runs after setAdapter so that the strip takes its tabs and titles from the pager's
            // adapter.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // initViews skips its call to this method when touchLocked is true.
            setTouchLocked(true)
            // Only the page shown now is notified here, and only if its touchLocked is not true;
            // the listener notifies the others when they are selected. With count 0 no page is
            // called.
            if ((adapter?.count ?: 0) > 0) {
                (adapter?.getItem(binding.viewPager.currentItem) as BaseFragment?)?.takeIf { it.touchLocked != true }
                    ?.onPermissionsRevoked()
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PerformanceFragmentBinding

    override fun initViews(view: View) {
        // The listener is attached before onPermissionsRevoked gives the pager its adapter.
        binding.viewPager.addOnPageChangeListener(PerformanceFragmentPageChangeListener(this))
        if (permissionsRequested && touchLocked != true) onPermissionsRevoked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PerformanceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * The Tab is stored as a JSON string and metaData as a Parcelable, under the keys that
         * onPermissionsRevoked and the base class read.
         */
        fun newInstance(metaData: MetaData?, tab: Tab): PerformanceFragment {
            val args = Bundle().apply {
                putParcelable(BaseProfileTabFragment.metaDataKey, metaData)
                putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            }
            return PerformanceFragment().apply { arguments = args }
        }
    }

    /** This fragment's pages, read by its PerformanceFragmentPageChangeListener. */
    var adapter: TabPagerAdapter? = null
}
