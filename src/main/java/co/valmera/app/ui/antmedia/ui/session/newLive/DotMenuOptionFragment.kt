/*
 * Shows a popup menu anchored at the bottom-end corner for a live session. It lists Help,
 * Troubleshoot and Report entries in a RecyclerView and opens the matching dialog when one is
 * tapped. The entries are decided by the activity-scoped LiveSessionViewModel when the view is
 * built, so onCreate must set the view model before onCreateView runs. Taps come back from
 * LiveClassOptionsAdapter through onDotsMenuOptionClicked, which shows each follow-up dialog as a
 * child of this one.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.DialogDotMenuOptionBinding
import app.events.OptionClickEvent as DotsOptionClickEvents
import app.options.LiveClassOptionsAdapter
import co.valmera.app.R
import co.valmera.app.data.model.hms.LiveClassOptionsMenu
import viewmodel.LiveSessionViewModel

class DotMenuOptionFragment : DialogFragment() {

    private val tag = DotMenuOptionFragment::class.java.simpleName
    private var _binding: DialogDotMenuOptionBinding? = null
    /**
     * Taken from the activity's ViewModelProvider, so this is the same instance the hosting
     * activity and its other fragments share; it is lateinit, so buildMenuOptions fails if it runs
     * before onCreate.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    /**
     * Non-null accessor that throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The window is adjusted before inflation; if dialog is null, every one of these steps is
        // skipped.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.END);
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes

        params?.width = WindowManager.LayoutParams.MATCH_PARENT;

        params?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // These offsets are measured from the bottom-end corner chosen by the gravity above,
        // moving the window inward from that corner.
        params?.x = 300;   //x position
        params?.y = 200;   //y position
        // Writing the edited params back is what makes the window apply them.
        dialog?.window?.attributes = params


        _binding = DialogDotMenuOptionBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.rvMenuOptions.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets a function reference, so each tap returns here as an event that names
        // the chosen option.
        binding.rvMenuOptions.adapter = LiveClassOptionsAdapter(buildMenuOptions(), ::onDotsMenuOptionClicked)
    }

    private fun onDotsMenuOptionClicked(event: DotsOptionClickEvents) {
        // Each branch shows a new dialog instance on childFragmentManager with this fragment's
        // tag, so tapping the same option again adds another copy.
        when (event) {
            is DotsOptionClickEvents.HelpDotsOptionClickEvent -> {
                RequestACallBackFragment.newInstance().show(childFragmentManager, tag)
            }

            is DotsOptionClickEvents.TroubleshootOptionClickEvent -> {
                TroubleshootFragment.newInstance().show(childFragmentManager, tag)
            }

            is DotsOptionClickEvents.ReportOptionClickEvent -> {
                ReportAnnexureFragment.newInstance().show(childFragmentManager, tag)
            }
        }
    }

    /**
     * With the full menu the list is Help, Troubleshoot, Report in that order; otherwise it is
     * Troubleshoot alone, so the adapter receives either three items or one.
     */
    private fun buildMenuOptions(): List<LiveClassOptionsMenu> {
        // Help and report are only offered when the view model allows the full menu
        return if (mLiveSessionViewModel.showAllMenuOptions()) listOf(
            LiveClassOptionsMenu(
                getString(R.string.help),
                R.drawable.ic_new_menu_option_call,
                ID_HELP
            ),
            LiveClassOptionsMenu(
                getString(R.string.troubleshoot),
                R.drawable.ic_new_menu_option_edit,
                ID_TROUBLESHOOT
            ),
            LiveClassOptionsMenu(
                getString(R.string.report),
                R.drawable.ic_new_menu_option_reports,
                ID_REPORT
            )
        ) else listOf(
            LiveClassOptionsMenu(
                getString(R.string.troubleshoot),
                R.drawable.ic_new_menu_option_edit,
                ID_TROUBLESHOOT
            )
        )
    }


    /**
     * Ids passed into each menu item; they do not follow display order (help 2, troubleshoot 1,
     * report 3).
     */
    companion object {
        private const val ID_HELP = 2
        private const val ID_TROUBLESHOOT = 1
        private const val ID_REPORT = 3
    }
}
