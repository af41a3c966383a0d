/*
 * Builds a session menu screen: a tab strip of chat, room and settings tabs (reduced to chat alone
 * for user type 1) above a container whose content is switched through LiveClassManager's
 * fragment-switch bus. onCreate reads the launch arguments and the activity-scoped view models.
 * onCreateView then inflates the binding, builds the tabs, and either opens the chat screen
 * directly or posts a switch event for the requested tab. Each tab selection restyles the
 * previously selected tab through the shared tabTextView and selectedTab fields, highlights the
 * new one and posts a switch event with its position.
 */
package co.valmera.app.ui.antmedia.ui.session.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import com.google.android.material.tabs.TabLayout
import databinding.SessionMenuFragmentBinding
import event.FragmentSwitchEvent
import manager.LiveClassManager
import viewmodel.LiveSessionViewModel
import viewmodel.SessionMenuViewModel

class SessionMenuFragment : Fragment() {
    private lateinit var sessionMenuViewModel: SessionMenuViewModel
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    private lateinit var sessionMenuFragmentBinding: SessionMenuFragmentBinding
    /**
     * Tab index requested by the caller; 0 opens chat directly, any larger value selects that tab
     * once the tabs exist.
     */
    private var fragmentId = 0
    /**
     * Position of the currently highlighted tab; resetTabStyles reads it before onTabSelected
     * overwrites it, so it still describes the previous tab at that point.
     */
    private var selectedTab = 0
    /**
     * Replaced in onCreate; 1 limits the menu to the chat tab, 0 enables the student-count
     * observer.
     */
    private var userType = 1
    private var showStudentCount = false
    /**
     * Cleared in onDestroyView so entries never carry over into a later view of this fragment.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Parallel to tabIcons: index i of both describes tab position i, so the two arrays must keep
     * the same length and order.
     */
    private var tabTitles = arrayOf(
        R.string.chat,
        R.string.room,
        R.string.settings
    )

    private var tabIcons = arrayOf(
        R.drawable.ic_chat_active,
        R.drawable.ic_room_inactive,
        R.drawable.ic_settings_inactive
    )
    /**
     * Text view of the tab currently shown as active; it is the target that resetTabStyles greys
     * out on the next selection.
     */
    private var tabTextView: TextView? = null

    companion object {
        /**
         * LiveData callbacks may arrive after the fragment is detached; the isAdded check avoids
         * requireActivity throwing, and runOnUiThread keeps the view update on the main thread.
         */
        private fun postStudentCountUpdate(fragment: SessionMenuFragment, integer: Int) {
            if (fragment.isAdded) {
                fragment.requireActivity().runOnUiThread {
                    updateRoomTabTitle(fragment, integer)
                }
            }
        }

        /**
         * Rewrites the second tab's label as title plus count, e.g. a count of 12 gives the room
         * title followed by " (12)", or the view model's formatted text when shouldFormatCount is
         * true.
         */
        private fun updateRoomTabTitle(fragment: SessionMenuFragment, integer: Int) {
            val tabLayout = fragment.sessionMenuFragmentBinding.tabLayout
            val tab = tabLayout.getTabAt(1)
            // The custom view is the tabName TextView itself, and findViewById on a view matches
            // its own id, so this returns that view; the cast throws if tab 1 does not exist.
            val tabTextView = tab?.customView?.findViewById<View>(R.id.tabName) as TextView
            val newTabText = if (fragment.mLiveSessionViewModel.shouldFormatCount()) {
                val headCountText = fragment.mLiveSessionViewModel.formatCount(integer, 0)
                "${fragment.requireContext().getString(fragment.tabTitles[1])} ($headCountText)"
            } else {
                "${fragment.requireContext().getString(fragment.tabTitles[1])} ($integer)"
            }
            tabTextView.text = newTabText
        }

        private fun onBackClick(fragment: SessionMenuFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }

        private fun resetTabIcons(fragment: SessionMenuFragment) {
            fragment.resetTabStyles()
        }

        private fun setSelectedTab(fragment: SessionMenuFragment, position: Int) {
            fragment.selectedTab = position
        }

        private fun setTabTextView(fragment: SessionMenuFragment, tabTextView: TextView?) {
            fragment.tabTextView = tabTextView
        }
    }

    /**
     * Greys the previous tab's text and swaps its icon for the inactive one, choosing the icon by
     * comparing the label with fixed English names; labels that match none of them keep their
     * current icon.
     */
    private fun resetTabStyles() {
        tabTextView?.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray))
            // The room label can carry a count suffix such as "Room (12)", so it is matched by
            // position instead of by text.
            val tabName = if (selectedTab == 1) "Room" else tabTextView?.text.toString()
            when (tabName) {
                "Chat" -> setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_chat_inactive,
                    0, 0
                )
                "Room" -> setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_room_inactive,
                    0, 0
                )
                "Settings" -> setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_settings_inactive,
                    0, 0
                )
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed and is
     * registered again on the next onCreateView.
     */
    private fun observeStudentCount() {
        // The count is observed only when showStudentCount is true.
        if (showStudentCount) {
            LiveClassManager.getInstance().getStudentCountLiveData().observe(viewLifecycleOwner) {
                postStudentCountUpdate(this, it)
            }
        }
    }

    /**
     * Uses the activity's fragment manager, so the container id is looked up in the activity's
     * view hierarchy; commit is asynchronous and runs after onCreateView has returned the root.
     */
    private fun addChatFragment() {
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        ft.setCustomAnimations(
            R.anim.anim_enter_from_right,
            R.anim.anim_exit_to_left,
            R.anim.anim_enter_from_left,
            R.anim.anim_exit_to_right
        )
        ft.replace(R.id.fragmentContainerSessionMenu, ChatFragment.createFragment())
        // The manager is told chat is open before the transaction commits.
        LiveClassManager.getInstance().onChatOpened()
        ft.commit()
    }

    @SuppressLint("InflateParams")
    private fun setupTabs() {
        // User type 1 only gets the chat tab
        if (userType == 1) {
            // Both arrays shrink together so the icon index used in the loop below stays in range.
            tabIcons = arrayOf(R.drawable.ic_chat_active)
            tabTitles = arrayOf(R.string.chat)
        }
        var position = 0
        for (tabTitleId in tabTitles) {
            val tabView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.custom_tab_layout, null) as LinearLayout
            val tabName = tabView.findViewById<View>(R.id.tabName) as TextView
            tabName.text = requireContext().getString(tabTitleId)
            tabName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                tabIcons[position],
                0, 0
            )
            sessionMenuFragmentBinding.tabLayout.also {
                it.addTab(it.newTab())
                // TabLayout detaches tabName from its inflated LinearLayout parent when it is set
                // as the custom view, so only the text view is shown.
                it.getTabAt(position)?.customView = tabName

                // The first tab added becomes selected automatically and before the listener
                // exists, so its black text is applied here rather than in onTabSelected.
                if (position == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tabName.setTextColor(
                            requireActivity().getColor(
                                android.R.color.black
                            )
                        )
                    } else {
                        tabName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.black
                            )
                        )
                    }
                }
            }
            position++
        }
        val tab =
            sessionMenuFragmentBinding.tabLayout.getTabAt(sessionMenuFragmentBinding.tabLayout.selectedTabPosition)
        // Seeds tabTextView with the auto-selected first tab so the first real selection has a
        // previous tab to grey out.
        tabTextView = tab?.customView?.findViewById<View>(R.id.tabName) as TextView
        sessionMenuFragmentBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Must run before setSelectedTab below, because resetTabStyles uses the old
                // selectedTab to recognise the room tab.
                resetTabIcons(this@SessionMenuFragment)
                var newTabTextView: TextView? = null
                when (tab.position) {
                    0 -> {
                        newTabTextView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        newTabTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_chat_active,
                            0, 0
                        )
                    }
                    1 -> {
                        newTabTextView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        newTabTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_room_active,
                            0, 0
                        )
                    }
                    2 -> {
                        newTabTextView = tab.customView?.findViewById<View>(R.id.tabName) as TextView
                        newTabTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_settings_active,
                            0, 0
                        )
                    }
                }
                // For a position outside 0 to 2, newTabTextView stays null, the colour step is
                // skipped and tabTextView is cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (newTabTextView != null) {
                        newTabTextView.setTextColor(
                            requireActivity().getColor(
                                android.R.color.black
                            )
                        )
                    }
                } else {
                    if (newTabTextView != null) {
                        newTabTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.black
                            )
                        )
                    }
                }
                // Each selection asks the listeners on the switch bus to show the content for this
                // tab position in the menu container.
                LiveClassManager.getInstance().getFragmentSwitchBus()
                    .post(FragmentSwitchEvent(R.id.fragmentContainerSessionMenu, tab.position, 0))
                setTabTextView(this@SessionMenuFragment, newTabTextView)
                setSelectedTab(this@SessionMenuFragment, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Selecting a non-zero tab fires onTabSelected, which posts its own switch event; with
        // only the chat tab, getTabAt returns null and nothing happens.
        if (fragmentId > 0) {
            sessionMenuFragmentBinding.tabLayout.getTabAt(fragmentId)?.select()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-bang throws if the fragment was created without arguments; a missing key
        // yields 0 or false.
        fragmentId = arguments?.getInt("FRAGMENT_ID")!!
        userType = arguments?.getInt("USER_TYPE")!!
        showStudentCount =
            arguments?.getBoolean("PARAM_STUDENT_COUNT")!!
        // Scoped to the activity, so these view models are shared with other fragments of the same
        // activity.
        sessionMenuViewModel =
            ViewModelProvider(requireActivity()).get(SessionMenuViewModel::class.java)
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sessionMenuFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.session_menu_fragment,
                container,
                false
            )
        sessionMenuFragmentBinding.viewModel = sessionMenuViewModel
        sessionMenuFragmentBinding.lifecycleOwner = this
        // Needs the binding assigned above, since setupTabs adds tabs to its tabLayout.
        setupTabs()
        sessionMenuFragmentBinding.backButton.setOnClickListener {
            onBackClick(
                this@SessionMenuFragment,
                it
            )
        }

        // The student count on the room tab is only tracked for user type 0
        if (userType == 0) {
            observeStudentCount()
        }

        // Chat is shown through a direct transaction; any other tab is requested through the
        // switch bus.
        if (fragmentId == 0) {
            addChatFragment()
        } else {
            LiveClassManager.getInstance().getFragmentSwitchBus()
                .post(FragmentSwitchEvent(R.id.fragmentContainerSessionMenu, fragmentId, 0))
        }

        return sessionMenuFragmentBinding.root
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Runs after the view is gone, so cached views are dropped along with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
