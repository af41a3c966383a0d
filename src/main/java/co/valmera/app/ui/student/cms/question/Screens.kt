/*
 * Shows one question of the sitting held by the host activity's StudentCmsViewModel. The index
 * argument picks the question, and each option becomes a radio button. A tap stores the option's
 * index in the shared answers map under the question id, so the choice outlives this fragment
 * being replaced.
 */
package co.valmera.app.ui.student.cms.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.ui.base.BaseFragment
import studentcms.StudentCmsViewModel

/** One question of the sitting held by the host's StudentCmsViewModel, its options to choose from; a choice is kept there. */
class SingleQuesFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_single_ques, container, false)

    override fun initViews(view: View) {
        createComponent().injectSingleQuesFragment(this)
        // Scoped to the activity, so this is the same ViewModel the test screen holds.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[StudentCmsViewModel::class.java]
        // An index past the end of the list leaves the view with no question.
        val question = viewModel.questions.getOrNull(requireArguments().getInt(ARG_INDEX)) ?: return
        view.findViewById<TextView>(R.id.tv_question).text = question.text
        val options = view.findViewById<RadioGroup>(R.id.rg_options)
        question.options.orEmpty().forEachIndexed { index, option ->
            options.addView(RadioButton(requireContext()).apply {
                // RadioGroup tracks its checked child by id, so each button needs its own.
                id = View.generateViewId()
                text = option
                isChecked = viewModel.answers[question.id] == index
                setOnClickListener { viewModel.answers[question.id] = index }
            })
        }
    }

    companion object {
        private const val ARG_INDEX = "ARG_INDEX"

        fun newInstance(index: Int) = SingleQuesFragment().apply { arguments = Bundle().apply { putInt(ARG_INDEX, index) } }
    }
}
