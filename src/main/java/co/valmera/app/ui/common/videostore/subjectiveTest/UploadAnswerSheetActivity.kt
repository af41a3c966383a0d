/*
 * Collects a student's answer files and submits them. The add button opens UploadImageBottomSheet,
 * whose gallery, camera and document choices start a picker or the camera for a result.
 * onActivityResult turns the returned URIs into Attachment entries in answers, which the adapter
 * lists and removal edits. Submit starts an upload for every file, and once all of them have
 * succeeded, passes the list to SubjectiveTestViewModel. The view model's deeplink result is
 * opened, then the screen finishes with RESULT_OK. Each add path caps the list at MAX_FILES.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentAdapter
import app.attachments.SubjectiveTestViewModel
import callbacks.UploadCallback
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.FileUtils
import droidninja.filepicker.FilePickerBuilder
import helpers.DeeplinkNavigator
import upload.ProfileImageUploader
import java.io.File

/**
 * A student's answer sheet for subjective test PARAM_TEST_ID (PARAM_STUDENT_TEST_ID, content
 * PARAM_CONTENT_ID): answer files added from the gallery, the camera or documents through the first
 * commit's UploadImageBottomSheet, uploaded and submitted through SubjectiveTestViewModel; the
 * answer's preview link opens once it is submitted.
 */
class UploadAnswerSheetActivity : BaseActivity(), UploadImageBottomSheet.Listener, AttachmentAdapter.AttachmentListener {

    private lateinit var viewModel: SubjectiveTestViewModel
    /**
     * The adapter and submit share this list; files keep the order they were added in and are
     * submitted in that order.
     */
    private val answers = ArrayList<Attachment>()
    private lateinit var adapter: AttachmentAdapter
    /**
     * The camera's output file, kept from the camera launch until its result, because that result
     * is read from this file and not from the returned intent.
     */
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model is asked for, since the provider below reads
        // viewModelFactory. Reading mActivityComponent builds the component on first use.
        mActivityComponent.injectUploadAnswerSheetActivity(this)
        setContentView(R.layout.activity_upload_answer_sheet)
        viewModel = ViewModelProvider(this, viewModelFactory)[SubjectiveTestViewModel::class.java]
        findViewById<TextView>(R.id.tv_answer_test_name).text = intent.getStringExtra("PARAM_TEST_NAME")
        // The adapter holds this same list, so edits to answers show after notifyDataSetChanged.
        adapter = AttachmentAdapter(answers).also { it.setListener(this) }
        findViewById<RecyclerView>(R.id.rv_answer_files).apply {
            layoutManager = LinearLayoutManager(this@UploadAnswerSheetActivity)
            adapter = this@UploadAnswerSheetActivity.adapter
        }
        findViewById<TextView>(R.id.btn_add_answers).setOnClickListener { onAddAttachment() }
        findViewById<TextView>(R.id.btn_submit_answers).setOnClickListener { submit() }
        viewModel.getDeeplinkResult().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // A success without data opens nothing but still sets RESULT_OK and finishes.
                    resource.data?.let { startActivity(DeeplinkNavigator.getDeeplinkIntent(this, it)) }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    // A null or empty error message shows nothing, since showSnackbar ignores it.
                    showMessage(resource.error?.message)
                }
            }
        }
    }

    override fun onAddAttachment() {
        // The sheet is told how many slots are left; with 3 files already added, that is 7.
        UploadImageBottomSheet.newInstance(MAX_FILES - answers.size).also { it.setListener(this) }
            .show(supportFragmentManager, "UPLOAD_ANSWERS")
    }

    override fun onAttachmentRemoved(attachment: Attachment) {
        answers.remove(attachment)
        adapter.notifyDataSetChanged()
    }

    override fun onGalleryClick() {
        // The picker is limited to the slots that are left.
        FilePickerBuilder.getInstance().setMaxCount(MAX_FILES - answers.size).pickPhoto(this)
    }

    override fun onCameraClick() {
        // A timestamped name in cacheDir gives each photo its own file.
        val file = File(cacheDir, "answer_${System.currentTimeMillis()}.jpg").also { cameraFile = it }
        // A FileProvider URI lets the camera app write the file; the authority must match the
        // provider declared under that string.
        val uri = FileProvider.getUriForFile(this, getString(R.string.valmera_provider_authority), file)
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
    }

    override fun onDocumentClick() {
        FilePickerBuilder.getInstance().setMaxCount(MAX_FILES - answers.size).addFileSupport("PDF", arrayOf("pdf")).pickFile(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks add nothing.
        if (resultCode != Activity.RESULT_OK) return
        val uris: List<Uri> = when (requestCode) {
            // For the camera, the result is the file written at cameraFile, or nothing when no
            // file was made.
            REQUEST_CAMERA -> listOfNotNull(cameraFile?.let { Uri.fromFile(it) })
            FilePickerBuilder.REQUEST_CODE_PHOTO, FilePickerBuilder.REQUEST_CODE_DOC -> data?.let {
                // The picker's own list extra is used first. Otherwise the intent's single data
                // URI is taken plus every clip item; for example, a clip of 2 and no data gives 2
                // URIs.
                it.getParcelableArrayListExtra<Uri>(if (requestCode == FilePickerBuilder.REQUEST_CODE_PHOTO) "SELECTED_PHOTOS" else "SELECTED_DOCS")
                    ?: listOfNotNull(it.data) + (0 until (it.clipData?.itemCount ?: 0)).map { i -> it.clipData!!.getItemAt(i).uri }
            } ?: emptyList()
            else -> emptyList()
        }
        // take keeps the total at MAX_FILES or below: with 8 files already added and 4 picked,
        // only the first 2 are added.
        uris.take(MAX_FILES - answers.size).forEach { answers.add(FileUtils.attachmentFromUri(it.toString(), this)) }
        adapter.notifyDataSetChanged()
    }

    /** Uploads the answer files, then submits them in their order. */
    private fun submit() {
        // With no files, only a message is shown and nothing is uploaded.
        if (answers.isEmpty()) return showMessage(R.string.answer_sheet_add_files)
        showLoading()
        // The number of uploads still pending. Each success lowers it on the main thread, so it
        // reaches 0 exactly once, after the last upload.
        var left = answers.size
        answers.forEach { answer ->
            ProfileImageUploader(File(answer.localPath), null).apply {
                setCallback(object : UploadCallback {
                    override fun onProgressChanged(progress: Long) {}
                    override fun onSuccess(attachment: Attachment) = runOnUiThread {
                        answer.url = attachment.url
                        // The format is the file name's extension: "sheet.pdf" gives "pdf", and a
                        // name without a dot gives "".
                        answer.format = answer.fileName.substringAfterLast('.', "")
                        // The full list goes to the view model only after the last upload. Missing
                        // IDs are sent as "" and -1.
                        if (--left == 0) viewModel.submitSubjectiveTest(answers, intent.getStringExtra("PARAM_TEST_ID") ?: "",
                            intent.getStringExtra("PARAM_STUDENT_TEST_ID") ?: "", intent.getIntExtra("PARAM_CONTENT_ID", -1))
                    }
                    override fun onFailure(exception: Exception) = runOnUiThread {
                        // A failure ends the loading and shows its message. Since left then never
                        // reaches 0, nothing is submitted.
                        hideLoading()
                        showMessage(exception.message)
                    }
                })
            }.execute()
        }
    }

    companion object {
        /**
         * The most answer files a sheet can hold, applied on every add path.
         */
        private const val MAX_FILES = 10
        /**
         * The request code that marks the camera's result in onActivityResult.
         */
        private const val REQUEST_CAMERA = 1234
    }
}
