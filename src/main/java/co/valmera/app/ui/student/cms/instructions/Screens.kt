/*
 * Shows a native test's instructions before the test starts. The int test id and the token from
 * the Intent feed the presenter's load, and showInstructions fills in the name, duration, question
 * count and instruction lines. Start passes the id as a String, plus the token, to
 * TestTakingActivity and then finishes this screen. The forwarded-result flag makes the test's
 * eventual result go to whoever opened this screen.
 */
package co.valmera.app.ui.student.cms.instructions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity

/**
 * A native test's instructions (PARAM_TEST_ID, with its CMS token PARAM_CMS_ACT): its name, duration,
 * number of questions and instruction lines. Start opens the test in its place, handing on the
 * caller's request, so the result comes back to the caller when the test's report is closed.
 */
class InstructionsActivity : BaseActivity(), instructions.InstructionsView {
    @JvmField var presenter: instructions.InstructionsPresenter<instructions.InstructionsView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)
        getMActivityComponent().injectInstructionsActivity(this)
        presenter!!.onAttach(this)
        // A missing id becomes "0". The String form is what the test screen reads.
        val testId = intent.getIntExtra(PARAM_TEST_ID, 0).toString()
        val token = intent.getStringExtra(PARAM_CMS_ACT).orEmpty()
        findViewById<View>(R.id.btn_start).setOnClickListener {
            // FLAG_ACTIVITY_FORWARD_RESULT needs this screen to finish right after, as it does
            // here, so the result skips this screen and reaches its caller.
            startActivity(Intent(this, TestTakingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .putExtra(PARAM_TEST_ID, testId).putExtra(PARAM_CMS_ACT, token))
            finish()
        }
        presenter!!.getTestInstructions(token, testId)
    }

    override fun showInstructions(data: TestInstructionsResponse.Data) {
        findViewById<TextView>(R.id.tv_test_name).text = data.name
        findViewById<TextView>(R.id.tv_duration).text = getString(R.string.test_duration_minutes, data.duration)
        findViewById<TextView>(R.id.tv_questions).text = getString(R.string.test_question_count, data.totalQuestions)
        // Puts each instruction on its own line; a missing list gives empty text.
        findViewById<TextView>(R.id.tv_instructions).text = data.instructions.orEmpty().joinToString("\n")
        findViewById<View>(R.id.btn_start).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        /** The test's id; the screens after this one take it as a String. */
        const val PARAM_TEST_ID = "PARAM_TEST_ID"
        /** The test's CMS token, sent with each of its calls. */
        const val PARAM_CMS_ACT = "PARAM_CMS_ACT"
    }
}
