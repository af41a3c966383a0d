/*
 * Lists a submitted sitting's solutions. The token, test id and sitting id come from the Intent,
 * and the presenter loads the questions. showSolutions then adds one text block per question to a
 * vertical layout. Each block holds the numbered question, the right option, and either the
 * student's chosen option or a not-answered line.
 */
package co.valmera.app.ui.student.cms.solutions

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity.Companion.PARAM_CMS_ACT
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity.Companion.PARAM_TEST_ID
import co.valmera.app.ui.student.cms.report.TestReportActivity.Companion.PARAM_STUDENT_TEST_ID

/** A submitted sitting's solutions: each question with the right option and the one the student chose. */
class SolutionsActivity : BaseActivity(), solutions.SolutionsView {
    @JvmField var presenter: solutions.SolutionsPresenter<solutions.SolutionsView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_solutions)
        getMActivityComponent().injectSolutionsActivity(this)
        presenter!!.onAttach(this)
        presenter!!.getTestSolutions(intent.getStringExtra(PARAM_CMS_ACT).orEmpty(), intent.getStringExtra(PARAM_TEST_ID),
            intent.getStringExtra(PARAM_STUDENT_TEST_ID))
    }

    override fun showSolutions(data: TestSolutionResponse.Data) {
        val list = findViewById<LinearLayout>(R.id.ll_solutions)
        data.questions.orEmpty().forEachIndexed { index, question ->
            val options = question.options.orEmpty()
            // chosen and answer are option indexes. An index outside the options passes null to
            // the string format rather than raising an error.
            val chosen = question.chosen?.let { getString(R.string.solution_your_answer, options.getOrNull(it)) }
            list.addView(TextView(this).apply {
                // 24 px below each block separates the questions.
                setPadding(0, 0, 0, 24)
                // Questions are numbered from 1, starting at index 0.
                text = listOf(getString(R.string.solution_question, index + 1, question.text),
                    getString(R.string.solution_right_answer, options.getOrNull(question.answer ?: -1)),
                    chosen ?: getString(R.string.solution_not_answered)).joinToString("\n")
            })
        }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
