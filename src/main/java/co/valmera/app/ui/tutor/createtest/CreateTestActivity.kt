/*
 * Hosts one of two fragments in fl_create_test, collects what it reports, builds the JSON body of
 * the new test and hands it to the presenter. On the practice path, the fragment's listener calls
 * keep the latest attachments, question count and marks in fields. On save, files without a url
 * are uploaded on the io scheduler, the fragment is told about each uploaded file, and the body
 * goes to createPracticeTest. The class-test path sends its sections and maximum marks straight to
 * createClassTest. The presenter answers with onTestCreated, which closes the screen, and
 * onDestroy disposes pending uploads before detaching the presenter.
 */
package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.ui.tutor.createtest.practiceTest.PracticeTestQuestionUploadFragment
import co.valmera.app.ui.tutor.createtest.section.ClassTestSectionFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import createtest.CreateTestPresenter
import createtest.CreateTestView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * A new test of a tutor's batch (PARAM_BATCH_ID, PARAM_BATCH_NAME, PARAM_BATCH_CODE), named on
 * top. PARAM_TEST_TYPE Practice uploads its question paper (the first commit's
 * PracticeTestQuestionUploadFragment: camera, PDF or image pickers, marks per question); Offline is
 * a class test with its maximum marks or sections (ClassTestSectionFragment). Saved, the screen
 * closes with RESULT_OK.
 */
class CreateTestActivity : BaseActivity(), CreateTestView, PracticeTestQuestionUploadFragment.Listener,
    ClassTestSectionFragment.Listener {

    /**
     * Set by injectCreateTestActivity in onCreate, attached there and detached in onDestroy; every
     * call goes through ?. and does nothing while it is null.
     */
    @JvmField var presenter: CreateTestPresenter<CreateTestView>? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * These hold the latest values from the practice fragment's listener calls and are read only
     * when saving. They are not kept in the saved state, so a recreated activity starts from the
     * defaults until the fragment reports again.
     */
    private var attachments: List<Attachment> = emptyList()
    private var questionCount = 0
    private var totalMarks = 0.0
    private var correctMarks = 0.0
    private var incorrectMarks = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_test)
        getMActivityComponent().injectCreateTestActivity(this)
        presenter?.onAttach(this)
        // On recreation the fragment manager restores the hosted fragment itself, so adding it
        // again here would stack a second one.
        if (savedInstanceState == null) {
            // Only the Offline type gets the class-test fragment. A missing extra or any other
            // value gets the practice paper, built with the batch id (0 if absent), name and code.
            val fragment = if (intent.getIntExtra(PARAM_TEST_TYPE, AppConstants.TestType.Practice.value) == AppConstants.TestType.Offline.value)
                ClassTestSectionFragment.newInstance()
            else PracticeTestQuestionUploadFragment.create(
                BatchBaseModel(intent.getIntExtra(PARAM_BATCH_ID, 0), intent.getStringExtra(PARAM_BATCH_NAME), intent.getStringExtra(PARAM_BATCH_CODE)))
            // commitNow attaches the fragment at once, so findFragmentById on fl_create_test finds
            // it for later saves and picker results.
            supportFragmentManager.beginTransaction().add(R.id.fl_create_test, fragment).commitNow()
        }
    }

    private fun testName(): String = findViewById<EditText>(R.id.et_test_name).text.toString().trim()

    override fun onAttachmentsChanged(attachments: ArrayList<Attachment>) {
        this.attachments = attachments
    }

    override fun onQuestionCountChanged(count: Int) {
        questionCount = count
    }

    override fun onTotalMarksChanged(totalMarks: Double) {
        this.totalMarks = totalMarks
    }

    override fun onCorrectMarksChanged(correctMarks: Double) {
        this.correctMarks = correctMarks
    }

    override fun onIncorrectMarksChanged(incorrectMarks: Double) {
        this.incorrectMarks = incorrectMarks
    }

    /**
     * The paper's picked files are uploaded first (each shown with its address in the list), then
     * the test is saved with their addresses.
     */
    override fun onSaveClicked() {
        // The copy means a change the fragment reports during the upload does not alter the list
        // being uploaded. Only files with an empty url are uploaded, one after another: three
        // files of which one already has a url make two uploads.
        val picked = attachments.toList()
        showLoading()
        compositeDisposable.add(Observable.fromCallable { picked.map { if (it.url.isEmpty()) AttachmentUploadService.upload(this, it) else it } }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ uploaded ->
                hideLoading()
                // This is null when the class-test fragment is shown; then no row is updated, but
                // the test is still saved.
                val paper = supportFragmentManager.findFragmentById(R.id.fl_create_test) as? PracticeTestQuestionUploadFragment
                uploaded.forEach { paper?.updateAttachment(it) }
                savePracticeTest(uploaded)
            }, {
                hideLoading()
                onError(it.message ?: getString(R.string.error_occurred_please_try_again))
            }))
    }

    private fun savePracticeTest(attachments: List<Attachment>) {
        presenter?.createPracticeTest(JsonObject().apply {
            addProperty("batchId", intent.getIntExtra(PARAM_BATCH_ID, 0))
            addProperty("name", testName())
            addProperty("totalQuestions", questionCount)
            addProperty("correctMarks", correctMarks)
            addProperty("incorrectMarks", incorrectMarks)
            addProperty("totalMarks", totalMarks)
            add("attachments", JsonArray().apply {
                attachments.forEach { file ->
                    add(JsonObject().apply {
                        addProperty("url", file.url)
                        addProperty("fileName", file.fileName)
                        // The format is derived from the file name, not read from the attachment.
                        addProperty("format", FileUtils.getFileFormat(file.fileName))
                    })
                }
            })
        })
    }

    override fun onMarksSubmitted(sections: ArrayList<TestSections>?, marks: String, isTestMode: Boolean) {
        presenter?.createClassTest(JsonObject().apply {
            addProperty("batchId", intent.getIntExtra(PARAM_BATCH_ID, 0))
            addProperty("name", testName())
            // maxMarks goes as the string the fragment gave, and a null sections list sends an
            // empty array.
            addProperty("maxMarks", marks)
            add("sections", JsonArray().apply {
                sections?.forEach { section ->
                    add(JsonObject().apply {
                        addProperty("name", section.name)
                        addProperty("maxMarks", section.maxMarks)
                    })
                }
            })
        })
    }

    override fun onTestCreated() {
        showToast(R.string.test_created)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** The pickers answer the activity (233 images, 234 PDFs): their files go to the paper. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 233 || requestCode == 234) {
            (supportFragmentManager.findFragmentById(R.id.fl_create_test) as? PracticeTestQuestionUploadFragment)
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Disposing first drops a pending upload result, so it never reaches this finished
        // activity or the presenter after onDetach.
        compositeDisposable.clear()
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_TEST_TYPE = "PARAM_TEST_TYPE"
    }
}
