/*
 * Runs a native test sitting on screen. This activity and SingleQuesFragment share
 * StudentCmsViewModel, which holds the sitting id, questions, current index and answers. Because
 * of that, a recreated screen shows the current question again instead of starting a new sitting.
 * The presenter starts the sitting, onTestStarted stores it and shows the first question, and
 * Submit sends the answers. onTestEvaluated opens the report with this Intent's extras plus the
 * sitting id, then finishes, passing the caller's request on.
 */
package co.valmera.app.ui.student.cms.taketest

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.cms.test.TestGetResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity.Companion.PARAM_CMS_ACT
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity.Companion.PARAM_TEST_ID
import co.valmera.app.ui.student.cms.question.SingleQuesFragment
import co.valmera.app.ui.student.cms.report.TestReportActivity
import studentcms.StudentCmsViewModel

/**
 * A native test being taken: its sitting starts, then the questions show one at a time
 * (SingleQuesFragment) with Previous and Next, keeping the chosen options; Submit scores them and
 * opens the report in this screen's place, handing on the caller's request.
 */
class TestTakingActivity : BaseActivity(), taketest.TakeTestView {
    @JvmField var presenter: taketest.TakeTestPresenter<taketest.TakeTestView>? = null
    private lateinit var viewModel: StudentCmsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_taking)
        getMActivityComponent().injectTestTakingActivity(this)
        presenter!!.onAttach(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[StudentCmsViewModel::class.java]
        // Read as a String, since InstructionsActivity puts it that way.
        val testId = intent.getStringExtra(PARAM_TEST_ID)
        val token = intent.getStringExtra(PARAM_CMS_ACT).orEmpty()
        // Previous and Next need no bounds checks here, because show disables them at the ends.
        findViewById<View>(R.id.btn_previous).setOnClickListener { show(viewModel.current - 1) }
        findViewById<View>(R.id.btn_next).setOnClickListener { show(viewModel.current + 1) }
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            presenter!!.evaluateTest(token, testId, viewModel.studentTestId, viewModel.answers)
        }
        // A non-empty question list means the sitting was already started before recreation.
        if (viewModel.questions.isEmpty()) presenter!!.startTest(token, testId) else show(viewModel.current)
    }

    override fun onTestStarted(data: TestGetResponse.Data) {
        viewModel.studentTestId = data.studentTestId
        viewModel.questions = data.questions.orEmpty()
        // A sitting with no questions shows nothing, and Submit keeps whatever state the layout
        // gives it.
        if (viewModel.questions.isNotEmpty()) show(0)
    }

    /** Shows the question at [index], with Previous and Next only where there is one. */
    private fun show(index: Int) {
        viewModel.current = index
        // commitNow puts the fragment in place at once. replace drops the previous question's
        // fragment, whose choice is already stored in the ViewModel.
        supportFragmentManager.beginTransaction().replace(R.id.container, SingleQuesFragment.newInstance(index)).commitNow()
        findViewById<TextView>(R.id.tv_progress).text = getString(R.string.question_x_of_y, index + 1, viewModel.questions.size)
        findViewById<View>(R.id.btn_previous).isEnabled = index > 0
        // With 5 questions, index 4 gives 5 and 5 to the progress text and disables Next; index 0
        // disables Previous.
        findViewById<View>(R.id.btn_next).isEnabled = index < viewModel.questions.size - 1
        findViewById<View>(R.id.btn_submit).visibility = View.VISIBLE
    }

    override fun onTestEvaluated(result: SubmitTestResponse.Data) {
        // The sitting id goes as a String, since SolutionsActivity reads it with getStringExtra.
        // The token and test id travel in the copied extras.
        startActivity(Intent(this, TestReportActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtras(intent)
            .putExtra(TestReportActivity.PARAM_STUDENT_TEST_ID, viewModel.studentTestId.toString())
            .putExtra(TestReportActivity.PARAM_RESULT, result))
        finish()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
