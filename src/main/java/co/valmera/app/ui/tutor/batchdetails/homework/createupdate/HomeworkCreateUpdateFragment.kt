/*
 * Runs the tutor's homework form in two modes picked by the homework id argument: -1 creates a
 * homework, anything else edits that one. In create mode, save() goes to the view model, and its
 * LiveData answer with the new id triggers upload(). In edit mode, the presenter fills the form
 * through showHomeworkDetails, and save() calls upload() directly. The attachments list is the one
 * state shared by the adapter, the picker callbacks and upload(), so every change to it is
 * followed by notifyDataSetChanged. The presenter is attached in initViews and detached in
 * onDestroyView.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentAdapter
import co.valmera.app.R
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.attachment.AttachmentUploadService
import co.valmera.app.utils.FileUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import droidninja.filepicker.FilePickerBuilder
import homework.HomeworkViewModel
import homework2.HomeworkAttachmentPresenter
import homework2.HomeworkAttachmentView

/**
 * A tutor's homework form: topic, description, due date (yyyy-MM-dd) and attachments picked with
 * the document picker. A new homework (PARAM_BATCH_ID) is added through HomeworkViewModel; an
 * existing one (PARAM_HOMEWORK_ID) is loaded through HomeworkAttachmentPresenter. Either way the
 * attachments are uploaded and the homework saved in the background by AttachmentUploadService,
 * and the host finishes with RESULT_OK.
 */
class HomeworkCreateUpdateFragment : BaseFragment(), HomeworkAttachmentView, AttachmentAdapter.AttachmentListener {

    /**
     * Filled by the component at injection in initViews; every use is a safe call, so a null
     * presenter only skips the limit, the loading and the detach.
     */
    @JvmField var attachmentPresenter: HomeworkAttachmentPresenter<HomeworkAttachmentView>? = null

    private lateinit var viewModel: HomeworkViewModel
    /**
     * Holds both kinds of attachment: ones already on the server (empty localPath) and ones picked
     * on the device (non-empty localPath). The adapter shares this same list, so it is edited in
     * place and never replaced.
     */
    private val attachments = ArrayList<Attachment>()
    private lateinit var adapter: AttachmentAdapter
    /**
     * Stays -1 for a new homework, which decides create or update in save(), upload() and
     * initViews.
     */
    private var homeworkId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_homework_create_update, container, false)

    override fun initViews(view: View) {
        // Injection must come before the attach on the next line, because the presenter field is
        // null until the component fills it.
        createComponent()?.injectHomeworkCreateUpdateFragment(this)
        attachmentPresenter?.onAttach(this)
        homeworkId = requireArguments().getInt(PARAM_HOMEWORK_ID, -1)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeworkViewModel::class.java]
        // The batch id is put on the view model before any createHomework call can use it.
        viewModel.setBatchIdValue(requireArguments().getInt(PARAM_BATCH_ID, -1))
        adapter = AttachmentAdapter(attachments).also { it.setListener(this) }
        view.findViewById<RecyclerView>(R.id.rv_homework_attachments).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeworkCreateUpdateFragment.adapter
        }
        view.findViewById<View>(R.id.btn_add_attachment).setOnClickListener { onAddAttachment() }
        view.findViewById<View>(R.id.btn_save_homework).setOnClickListener { save() }
        // Observed with the view's lifecycle, so answers that arrive after the view is gone are
        // dropped.
        viewModel.getCreateHomeworkLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {}
                // On success the data is the new homework's id. The payload starts empty because
                // topic, description and date were already sent with createHomework.
                ResourceStatus.SUCCESS -> resource.data?.let { upload(it, JsonObject()) }
                // errorText yields null for anything but an ApiError, and showMessage then falls
                // back to the generic homework error text.
                ResourceStatus.ERROR -> showMessage(errorText(resource.error))
            }
        }
        // Only edit mode loads existing details. Create mode starts with an empty form.
        if (homeworkId != -1) attachmentPresenter?.loadHomeworkDetails(homeworkId)
    }

    /**
     * Reads a form field with the surrounding whitespace trimmed. It is only called from the save
     * click, while the view exists.
     */
    private fun field(id: Int): String = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun save() {
        val topic = field(R.id.et_homework_topic)
        val description = field(R.id.et_homework_description)
        val date = field(R.id.et_homework_date)
        // A new homework is created first and uploaded once its id comes back through the
        // observer. An existing one is uploaded at once with its edited fields.
        if (homeworkId == -1) {
            viewModel.createHomework(topic, description, date)
        } else {
            upload(homeworkId, JsonObject().apply {
                addProperty("topic", topic)
                addProperty("description", description)
                addProperty("submissionDate", date)
            })
        }
    }

    /** Hands the homework's changes and its attachments to the upload service and closes the form. */
    private fun upload(id: Int, payload: JsonObject) {
        // The id goes into the payload for both modes, next to whatever fields the caller added.
        payload.addProperty("homeworkId", id)
        // Files already uploaded go as they are; picked ones are uploaded by the service first.
        payload.add("attachments", JsonArray().apply {
            // Entries with an empty localPath are already stored, so only their url and file name
            // are sent.
            attachments.filter { it.localPath.isEmpty() }.forEach {
                add(JsonObject().apply { addProperty("attachment", it.url); addProperty("filename", it.fileName) })
            }
        })
        // The picked files are copied into a new list for the service, which uploads them before
        // saving. The last argument is the progress text, chosen by mode.
        AttachmentUploadService.updateHomework(requireContext(), payload, ArrayList(attachments.filter { it.localPath.isNotEmpty() }),
            if (homeworkId == -1) getString(R.string.homework_adding) else getString(R.string.homework_updating))
        // The form closes right away and does not wait for the service to finish.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Works out how many files the picker may hold. Attachments without a URI in the selected list
     * count against the limit. For example, a limit of 5 with 3 attachments and 2 selected URIs
     * gives 5 - 1 = 4. A limit of 0, or no presenter, gives a fixed 10.
     */
    override fun onAddAttachment() {
        val limit = attachmentPresenter?.getAttachmentLimit() ?: 0
        val selected = ArrayList(FileUtils.getUris(attachments))
        FilePickerBuilder.getInstance()
            .setMaxCount(if (limit > 0) limit - (attachments.size - selected.size) else 10)
            .setSelectedFiles(selected)
            .addFileSupport("PDF", arrayOf("pdf"))
            .addFileSupport("Images", arrayOf("jpg", "jpeg", "png"))
            .pickFile(requireActivity())
    }

    /**
     * Removing an entry only drops it from the list. The server sees the change when upload()
     * sends the remaining list.
     */
    override fun onAttachmentRemoved(attachment: Attachment) {
        attachments.remove(attachment)
        adapter.notifyDataSetChanged()
    }

    /** The document picker's answer, passed on by the host activity. */
    fun onDocumentsPicked(uris: List<Uri>) {
        // The picker is handed the current selection, so its answer can repeat URIs already in the
        // list. Those are skipped, and only new ones become attachments.
        val known = attachments.mapNotNull { it.pathUri }.toSet()
        uris.filter { it !in known }.forEach { attachments.add(FileUtils.attachmentFromUri(it.toString(), requireContext())) }
        adapter.notifyDataSetChanged()
    }

    override fun showHomeworkDetails(data: AssignmentStudentDetail) {
        // The presenter may answer after the view is gone. In that case nothing is filled in.
        val root = view ?: return
        root.findViewById<EditText>(R.id.et_homework_topic).setText(data.topic)
        root.findViewById<EditText>(R.id.et_homework_description).setText(data.description)
        root.findViewById<EditText>(R.id.et_homework_date).setText(data.submissionDate)
        // The loaded attachments replace the list entirely. A null list from the server leaves it
        // empty.
        attachments.clear()
        attachments.addAll(data.attachments ?: ArrayList())
        adapter.notifyDataSetChanged()
    }

    override fun setAttachmentsSaved(second: Boolean) {}

    override fun resetAttachmentUi() {}

    override fun showMessage(message: String?) {
        Toast.makeText(requireContext(), message ?: getString(R.string.homework_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only an ApiError carries a message here. Any other error gives null.
     */
    private fun errorText(error: Error?): String? = (error as? app.mvp.ApiError)?.exception?.getErrorMessage()

    /**
     * Detaching here pairs with the attach in initViews, so the presenter never calls a view that
     * is gone.
     */
    override fun onDestroyView() {
        attachmentPresenter?.onDetach()
        super.onDestroyView()
    }

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"

        /**
         * Pass -1 as homeworkId to get create mode.
         */
        fun newInstance(batchId: Int, homeworkId: Int) = HomeworkCreateUpdateFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_BATCH_ID, batchId)
                putInt(PARAM_HOMEWORK_ID, homeworkId)
            }
        }
    }
}
