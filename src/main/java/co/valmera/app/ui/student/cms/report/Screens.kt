/*
 * Shows the scores of a submitted native test, read from the serialized result in the Intent. The
 * result is set to RESULT_OK at creation, so both Close and back return it through the forwarded
 * result to the screen that opened the test. Solutions reuses this screen's extras, which carry
 * the token, the test id and the sitting id.
 */
package co.valmera.app.ui.student.cms.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity

/**
 * A submitted native test's report (PARAM_RESULT): score, right, wrong and unanswered. Solutions
 * opens the answers; Close (or back) ends the test with RESULT_OK for the screen that opened it.
 */
class TestReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_report)
        getMActivityComponent().injectTestReportActivity(this)
        // A missing extra, or one of another type, makes this cast throw.
        val result = intent.getSerializableExtra(PARAM_RESULT) as SubmitTestResponse.Data
        findViewById<TextView>(R.id.tv_score).text = getString(R.string.test_score, result.score, result.totalMarks)
        findViewById<TextView>(R.id.tv_correct).text = getString(R.string.test_correct, result.correct)
        findViewById<TextView>(R.id.tv_wrong).text = getString(R.string.test_wrong, result.wrong)
        findViewById<TextView>(R.id.tv_unanswered).text = getString(R.string.test_unanswered, result.unanswered)
        // Set before any button is wired, so every way out finishes with RESULT_OK.
        setResult(RESULT_OK)
        findViewById<View>(R.id.btn_solutions).setOnClickListener {
            startActivity(Intent(this, SolutionsActivity::class.java).putExtras(intent))
        }
        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
    }

    companion object {
        /** The sitting's id, for its solutions. */
        const val PARAM_STUDENT_TEST_ID = "PARAM_STUDENT_TEST_ID"
        /** The test/evaluate answer's data. */
        const val PARAM_RESULT = "PARAM_RESULT"
    }
}
