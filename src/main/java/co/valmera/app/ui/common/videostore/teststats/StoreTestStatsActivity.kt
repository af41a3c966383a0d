/*
 * Shows a leaderboard for either a course's test or a free test, chosen by whether PARAM_TEST_ID
 * is present. It also offers a reattempt and an answer-sheet upload, both driven wholly by intent
 * extras. A reattempt opens either the native instructions screen or the CMS web view. When either
 * one returns, the leaderboard refetches and RESULT_OK is set so the caller can reload.
 */
package co.valmera.app.ui.common.videostore.teststats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants

/**
 * The stats of a course's test (PARAM_COURSE_ID, PARAM_CONTENT_ID), or of a free test (PARAM_TEST_ID,
 * from the SCREEN_TEST_STATS deeplink): its leaderboard. While
 * attempts remain and the caller passed how to open the test, it can be attempted again; the
 * screen then returns RESULT_OK so the course content reloads.
 */
class StoreTestStatsActivity : BaseActivity() {
    @JvmField var presenter: teststats.StoreTestStatsPresenterImpl<teststats.StoreTestStatsView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_test_stats)
        getMActivityComponent().injectStoreTestStatsActivity(this)
        findViewById<TextView>(R.id.tv_test_name).text = intent.getStringExtra("PARAM_TEST_NAME")
        // Added only on first creation: after a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second one. commitNow makes the fragment
        // findable in the container at once.
        if (savedInstanceState == null) {
            // A free test's stats (PARAM_TEST_ID) rank the whole institute; a course's test ranks its course.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    if (intent.hasExtra("PARAM_TEST_ID")) LeaderBoardFragment.newTestInstance("INSTITUTE", intent.getIntExtra("PARAM_TEST_ID", -1))
                    else LeaderBoardFragment.newCourseInstance(
                        -1, intent.getIntExtra("PARAM_CONTENT_ID", -1), intent.getIntExtra("PARAM_COURSE_ID", -1), "COURSE"
                    )
                )
                .commitNow()
        }

        // A missing flag defaults to NO, so the test opens by URL.
        val native = intent.getIntExtra("PARAM_IS_TEST_NATIVE", AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
        // The test can be opened only with the token that a native test needs, or with the URL
        // that any other test needs.
        val canOpen = if (native) !TextUtils.isEmpty(intent.getStringExtra("PARAM_CMS_ACT"))
        else !TextUtils.isEmpty(intent.getStringExtra("PARAM_CMS_URL"))
        // Any attempts value other than NO counts as attempts left, and a missing extra hides the
        // button.
        val attemptsLeft = intent.getIntExtra("PARAM_NO_OF_ATTEMPTS", AppConstants.YesNo.NO.value) != AppConstants.YesNo.NO.value
        val reattempt = findViewById<Button>(R.id.btn_reattempt)
        reattempt.visibility = if (canOpen && attemptsLeft) View.VISIBLE else View.GONE
        reattempt.setOnClickListener { openTest(native) }
        // A subjective test's answers are uploaded as an answer sheet.
        findViewById<Button>(R.id.btn_upload_answers).apply {
            visibility = if (intent.getBooleanExtra("IS_SUBJECTIVE_TEST", false)) View.VISIBLE else View.GONE
            setOnClickListener {
                // PARAM_BATCH_TEST_ID is sent as text, since the answer sheet reads PARAM_TEST_ID
                // as a string.
                startActivity(Intent(this@StoreTestStatsActivity, co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity::class.java)
                    .putExtra("PARAM_TEST_ID", intent.getIntExtra("PARAM_BATCH_TEST_ID", -1).toString())
                    .putExtra("PARAM_CONTENT_ID", intent.getIntExtra("PARAM_CONTENT_ID", -1))
                    .putExtra("PARAM_TEST_NAME", intent.getStringExtra("PARAM_TEST_NAME")))
            }
        }
    }

    /** Opens the test as the course content does: native tests with the CMS token, others by URL. */
    private fun openTest(native: Boolean) {
        // Request codes 69 and 70 mark the two screens, and onActivityResult handles both the same
        // way.
        if (native) {
            startActivityForResult(
                Intent(this, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", intent.getIntExtra("PARAM_BATCH_TEST_ID", -1))
                    .putExtra("PARAM_CMS_ACT", intent.getStringExtra("PARAM_CMS_ACT")),
                69
            )
        } else {
            startActivityForResult(
                Intent(this, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", intent.getStringExtra("PARAM_CMS_URL")),
                70
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs whatever the result code is, so even a cancelled attempt refetches the leaderboard
        // with its current limit and sets RESULT_OK.
        if (requestCode == 69 || requestCode == 70) {
            (supportFragmentManager.findFragmentById(R.id.container) as? LeaderBoardFragment)?.let { it.fetchLeaderboard(true, it.limit) }
            setResult(Activity.RESULT_OK)
        }
    }
}
