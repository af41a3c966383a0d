/*
 * Shows the live-session poll held by an activity-scoped LiveSessionViewModel and sends the user's
 * choice back to it. The fragment observes three values from the view model: poll data switches
 * between the empty "no poll" view and the question with its option list, poll visibility toggles
 * the close button, header and background, and timer state updates the countdown text. A host can
 * call setSelectionMode before a poll arrives to choose between answer-selection styling and
 * result styling.
 */
package co.valmera.app.ui.antmedia.ui.session.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.options.OptionSelectAdapter
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.utils.ImageUtils
import app.binding.PollsBinding
import di.payment.ViewUtils
import timer.TimerState
import viewmodel.LiveSessionViewModel

class PollsFragment : Fragment() {

    companion object {
        /**
         * Passed to closePoll to identify the caller.
         */
        val TAG: String = PollsFragment::class.java.simpleName
        fun newInstance(): PollsFragment {
            return PollsFragment()
        }
    }

    private var _binding: PollsBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout.
     */
    private val binding get() = _binding!!
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    private val optionAdapter by lazy {
        OptionSelectAdapter(::onOptionSelected)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            mLiveSessionViewModel.closePoll(TAG)
            if (isAdded) {
                mLiveSessionViewModel.setPollVisible(false)
            }
        }
        // The empty "no poll" view is shown until pollData emits a non-null poll.
        ViewUtils.show(binding.noPoll)

    }

    /**
     * Marks only the option whose index matches the tapped one as selected, unless the poll is
     * locked; submitOption runs whether or not the lock check passes.
     */
    private fun onOptionSelected(data: OptionData) {
        if(mLiveSessionViewModel.isPollLocked().not()) {
            optionAdapter.currentList.forEach { option ->
                option.isSelected = option.index == data.index
            }
            // The option objects are changed in place, so a full refresh is used to redraw them.
            optionAdapter.notifyDataSetChanged()
        }
            mLiveSessionViewModel.submitOption(data)
    }

    /**
     * Only valid after the view exists; showPoll passes dp values already converted to pixels.
     */
    fun setQuestionMargins(marginLeft: Int, marginTop: Int) {
        val params = binding.questionTv.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(marginLeft, marginTop, 0, 0)
    }

    private fun observeLiveData() {
        mLiveSessionViewModel.pollData.observe(viewLifecycleOwner) { pollData ->
            mLiveSessionViewModel.setHasPoll(pollData != null)
            if (pollData != null) {
                showPoll(pollData)
            } else {
                ViewUtils.show(binding.noPoll)
                ViewUtils.hide(binding.mainLayout)
            }
        }

        mLiveSessionViewModel.pollVisibility.observe(viewLifecycleOwner) { show ->
            if (isAdded) {
                // While the session is locked, visibility changes leave the chrome as it is.
                if (mLiveSessionViewModel.isSessionLocked().not()) {
                    if (show) {
                        binding.closeButton.visibility = View.GONE
                        binding.headerView.visibility = View.GONE
                        binding.headerDivider.visibility = View.GONE
                        // Clears the rounded drawable before applying a plain white fill.
                        binding.pollContainer.setBackgroundResource(0)
                        binding.pollContainer.setBackgroundColor(resources.getColor(co.valmera.app.R.color.white))
                    } else {
                        binding.closeButton.visibility = View.VISIBLE
                        binding.headerView.visibility = View.VISIBLE
                        binding.headerDivider.visibility = View.VISIBLE
                        binding.pollContainer.setBackgroundResource(co.valmera.app.R.drawable.less_rounded_corners)
                    }
                }
            }
        }

        mLiveSessionViewModel.timerState.observe(viewLifecycleOwner) { timerState ->
            when (timerState) {
                is TimerState.Running -> {
                    // For example, 12000 ms left shows 12.
                    val remainingSeconds = timerState.remainingMillis / 1000
                    binding.timerTv.text = getString(co.valmera.app.R.string.time_left_poll, remainingSeconds)
                }

                is TimerState.Finished -> {
                    binding.timerTv.text = getString(co.valmera.app.R.string.time_over_poll)
                    binding.timerTv.setTextColor(ContextCompat.getColor(requireContext(), co.valmera.app.R.color.color_FF4058))
                }
            }
        }

    }

    private fun showPoll(pollData: CreatedPollData) {

        ViewUtils.hide(binding.noPoll)
        ViewUtils.show(binding.mainLayout)

        // Only read here, so setSelectionMode must be called before the poll is emitted to affect
        // its styling.
        val isSelectionMode = optionAdapter.selectionMode
        if(isSelectionMode) {
            binding.pollStatusTv.text = getString(co.valmera.app.R.string.please_select_your_answer)
            binding.questionTv.background = ContextCompat.getDrawable(requireContext(),co.valmera.app.R.drawable.shape_rectangle_filled_white_outline_black_r16)
            setQuestionMargins(ImageUtils.dpToPx(15f),ImageUtils.dpToPx(16f))
        } else{
            binding.pollStatusTv.text = getString(co.valmera.app.R.string.poll_result)
            binding.questionTv.background = null
            setQuestionMargins(ImageUtils.dpToPx(0f),ImageUtils.dpToPx(0f))
        }


        // A blank question hides the view; a later poll with a question shows it again.
        if (pollData.question.isNullOrBlank()) {
            ViewUtils.hide(binding.questionTv)
        } else {
            ViewUtils.show(binding.questionTv)
            binding.questionTv.text = String.format(getString(co.valmera.app.R.string.question_str), pollData.question)
        }

        binding.optionsRv.adapter = optionAdapter
        // Options are shown ordered by their index; a null list clears the adapter.
        optionAdapter.submitList(pollData.optionList?.sortedBy { it.index })

    }

    fun setSelectionMode(isSelectionMode: Boolean){
        optionAdapter.selectionMode = isSelectionMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the poll state is shared with the host and any other fragment
        // using the same activity.
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PollsBinding.inflate(inflater, container, false)
        // Must follow inflation, because the listeners and the empty-view call read binding.
        setupListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they stop updating once the view is
        // destroyed.
        observeLiveData()
    }
}
