/*
 * Shows a student one homework and lets them hand in files as the answer. The presenter's details
 * reach showHomeworkDetails, which fills the tutor's read-only list and resets the student's
 * answers. Files from the picker join the answers as local attachments, and removed files that the
 * server already holds are kept in removed. submit uploads each local file, then send hands the
 * new and removed files to the presenter. A save makes setAttachmentsSaved reload the details, so
 * both lists restart from the server's copy.
 */
package co.valmera.app.ui.student.batchdetails.homework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentAdapter
import co.valmera.app.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.FileUtils
import droidninja.filepicker.FilePickerBuilder
import homework2.HomeworkAttachmentPresenter
import homework2.HomeworkAttachmentView
import upload.ProfileImageUploader

/**
 * A student's homework PARAM_HOMEWORK_ID through the first commit's HomeworkAttachmentPresenter:
 * its topic, description, due date and the tutor's files, and the student's own files. Picked
 * documents are uploaded and submitted (or resubmitted, with the removed files) as the answer.
 */
class StudentHomeworkDetailActivity : BaseActivity(), HomeworkAttachmentView, AttachmentAdapter.AttachmentListener {
    /**
     * Filled by the DI component; every use here goes through a null-safe call.
     */
    @JvmField var presenter: HomeworkAttachmentPresenter<HomeworkAttachmentView>? = null

    /**
     * Stays -1 when the Intent carries no homework id.
     */
    private var homeworkId = -1
    private val answers = ArrayList<Attachment>()
    /**
     * Only attachments with a server id go here, for a resubmission to drop.
     */
    private val removed = ArrayList<Attachment>()
    private lateinit var answerAdapter: AttachmentAdapter
    /**
     * True once the server lists student files, which makes send resubmit rather than submit.
     */
    private var submitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectStudentHomeworkDetailActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_student_homework_detail)
        homeworkId = intent.getIntExtra("PARAM_HOMEWORK_ID", -1)
        answerAdapter = AttachmentAdapter(answers).also { it.setListener(this) }
        findViewById<RecyclerView>(R.id.rv_homework_answers).apply {
            layoutManager = LinearLayoutManager(this@StudentHomeworkDetailActivity)
            adapter = answerAdapter
        }
        findViewById<View>(R.id.btn_add_answer).setOnClickListener { onAddAttachment() }
        findViewById<View>(R.id.btn_submit_homework).setOnClickListener { submit() }
        presenter?.loadHomeworkDetails(homeworkId)
    }

    override fun showHomeworkDetails(data: AssignmentStudentDetail) {
        findViewById<TextView>(R.id.tv_homework_topic).text = data.topic
        findViewById<TextView>(R.id.tv_homework_description).text = data.description
        findViewById<TextView>(R.id.tv_homework_due).text = data.submissionDate
        findViewById<TextView>(R.id.tv_homework_status).text = data.status
        findViewById<RecyclerView>(R.id.rv_homework_files).apply {
            layoutManager = LinearLayoutManager(this@StudentHomeworkDetailActivity)
            adapter = AttachmentAdapter(data.attachments ?: ArrayList()).also { it.setViewOnly(true) }
        }
        submitted = !data.studentAttachments.isNullOrEmpty()
        answers.clear()
        answers.addAll(data.studentAttachments ?: ArrayList())
        removed.clear()
        answerAdapter.notifyDataSetChanged()
    }

    override fun onAddAttachment() {
        // With a limit of 5 and 2 answers, the picker allows 3 more. With no limit, or no
        // presenter, the 0 here gives the default of 10.
        val limit = presenter?.getAttachmentLimit() ?: 0
        FilePickerBuilder.getInstance()
            .setMaxCount(if (limit > 0) limit - answers.size else 10)
            .addFileSupport("PDF", arrayOf("pdf"))
            .addFileSupport("Images", arrayOf("jpg", "jpeg", "png"))
            .pickFile(this)
    }

    override fun onAttachmentRemoved(attachment: Attachment) {
        answers.remove(attachment)
        // A file picked during this visit has no id, so it is only dropped from the list.
        if (attachment.id != null) removed.add(attachment)
        answerAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FilePickerBuilder.REQUEST_CODE_DOC || resultCode != Activity.RESULT_OK || data == null) return
        // Reads the picker's own list first; otherwise takes the single data URI plus every
        // clip-data item.
        val uris = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
            ?: listOfNotNull(data.data) + (0 until (data.clipData?.itemCount ?: 0)).map { data.clipData!!.getItemAt(it).uri }
        uris.forEach { answers.add(FileUtils.attachmentFromUri(it.toString(), this)) }
        answerAdapter.notifyDataSetChanged()
    }

    /** Uploads the picked files, then submits the answer (or resubmits it with the removed files). */
    private fun submit() {
        // A file is picked but not yet uploaded when it has a local path and no URL. A successful
        // upload sets the URL, so a second submit skips that file.
        val picked = answers.filter { it.localPath.isNotEmpty() && it.url.isEmpty() }
        if (picked.isEmpty()) return send()
        showLoading()
        // Counts the uploads still running. The last success calls send, so with 3 files send runs
        // once, after the third success.
        var left = picked.size
        picked.forEach { attachment ->
            ProfileImageUploader(java.io.File(attachment.localPath), null).apply {
                setCallback(object : callbacks.UploadCallback {
                    override fun onProgressChanged(progress: Long) {}
                    override fun onSuccess(attachment2: Attachment) = runOnUiThread {
                        attachment.url = attachment2.url
                        if (--left == 0) send()
                    }
                    // A failure hides loading and shows the message. send is never reached,
                    // because left can no longer fall to 0.
                    override fun onFailure(exception: Exception) = runOnUiThread {
                        hideLoading()
                        showMessage(exception.message)
                    }
                })
            }.execute()
        }
    }

    private fun send() {
        // Only files without a server id count as new; files the server already holds are left
        // untouched.
        val newFiles = ArrayList(answers.filter { it.id == null })
        if (submitted) presenter?.updateAttachments(homeworkId, newFiles, ArrayList(removed))
        else presenter?.saveAttachments(homeworkId, newFiles)
    }

    override fun setAttachmentsSaved(second: Boolean) {
        showMessage(getString(if (second) R.string.homework_resubmitted else R.string.homework_submitted))
        presenter?.loadHomeworkDetails(homeworkId)
    }

    override fun resetAttachmentUi() = hideLoading()

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
