/*
 * Lets a tutor attach a practice test's question paper as either images or PDFs, up to ten files
 * of one type at a time, and enter the question count and the marks for correct and incorrect
 * answers, reporting changes to the host activity through Listener. onCreate reads the arguments
 * that seed edit mode. initViews builds the attachment list before setFormValues fills it, then
 * wires text watchers that keep total marks equal to correct marks times question count. File
 * choices start from the upload bottom sheet's three actions, pass a permission check keyed by
 * request code, and return in onActivityResult, where addPickedFiles or the camera branch updates
 * the lists. The save button's colour only shows readiness; its click handler checks the form
 * again before calling onSaveClicked.
 */
package co.valmera.app.ui.tutor.createtest.practiceTest

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import app.binding.PracticeTestUploadBinding
import droidninja.filepicker.FilePickerBuilder
import helpers.AppUtils
import helpers.DateFormatter
import app.attachments.AttachmentAdapter
import practicetest.PracticeTestViewModel
import droidninja.filepicker.models.sort.SortingTypes
import di.payment.ViewUtils
import java.io.File
import java.util.Calendar

/**
 * Acts as the upload bottom sheet's listener, so the sheet's three actions map to PDF picking,
 * camera capture and image picking.
 */
class PracticeTestQuestionUploadFragment : BaseFragment(), UploadQuePaperBottomSheet.Listener {

    private lateinit var binding: PracticeTestUploadBinding
    /**
     * Read from PARAM_IS_EDIT. When true, the form is prefilled from the arguments, the upload
     * sheet is not opened on creation, and the pickers keep questionCount instead of resetting it
     * to 0.
     */
    private var isEdit: Boolean = false
    private var batch: BatchBaseModel? = null
    /**
     * Attachments passed in for editing. This is null when the creator passed an empty list,
     * because create leaves the key out in that case.
     */
    private var attachmentsArg: ArrayList<Attachment>? = null
    /**
     * Question count to prefill in edit mode. onCreate replaces the initial value with the
     * argument, and Bundle.getInt returns 0 when the key is absent.
     */
    private var totalQuestions: Int = AppConstants.YesNo.INVALID.value
    /**
     * Counts attachments for the picker limit. It starts as the size of the argument list in edit
     * mode, is reset to 0 before picking in create mode, and is decremented on each removal. The
     * picker's max count is 10 minus this value.
     */
    private var questionCount: Int = 0
    private var listener: Listener? = null

    private var correctMarks: Double? = null
    /**
     * Correct-marks text without its leading plus sign, so "+4" is stored as "4". The
     * question-count watcher multiplies by it.
     */
    private var correctMarksText: String? = null
    /**
     * Set in beforeTextChanged when the field was empty before the edit, so afterTextChanged adds
     * the sign only on the first character.
     */
    private var isCorrectEmpty: Boolean = true
    private var isIncorrectEmpty: Boolean = true
    /**
     * Output URI handed to the camera. On API levels above Q it points to a MediaStore row and is
     * read back when the capture result arrives.
     */
    private var imageUri: Uri? = null

    /**
     * Camera target file, created only on API levels up to Q and null above them.
     */
    private var cameraFile: File? = null

    /**
     * Each pick path refuses to start while the other list has items, so in practice only one of
     * these lists holds files. Both stay null until setupAttachmentList creates them, and several
     * methods do nothing while they are null.
     */
    private var pdfAttachments: ArrayList<Attachment>? = null
    private var imageAttachments: ArrayList<Attachment>? = null
    /**
     * Marks which list a pick result belongs to. addPickedFiles filters extensions by it, and the
     * removal handler uses it to decide which emptied list brings back the empty view.
     */
    private var isImageUpload: Boolean = false

    private var adapter: AttachmentAdapter? = null

    private lateinit var viewModel: PracticeTestViewModel

    /**
     * Prefill values for edit mode. Like totalQuestions, they become 0.0 when the one-argument
     * create was used, because getDouble returns 0.0 for a missing key.
     */
    private var defaultCorrectMarks: Double = AppConstants.YesNo.INVALID.value.toDouble()
    private var defaultIncorrectMarks: Double = AppConstants.YesNo.INVALID.value.toDouble()

    /**
     * Implemented by the host context, since onAttach throws otherwise. Mark values arrive as
     * plain numbers with the plus or minus sign stripped.
     */
    interface Listener {
        fun onAttachmentsChanged(attachments: ArrayList<Attachment>)
        fun onQuestionCountChanged(count: Int)
        fun onTotalMarksChanged(totalMarks: Double)
        fun onCorrectMarksChanged(correctMarks: Double)
        fun onIncorrectMarksChanged(incorrectMarks: Double)
        fun onSaveClicked()
    }

    companion object Factory {
        /**
         * Stores only the batch, so onCreate finds no edit flag and the form opens in create mode
         * with the upload sheet shown.
         */
        fun create(batch: BatchBaseModel?): PracticeTestQuestionUploadFragment {
            val fragment = PracticeTestQuestionUploadFragment()
            val args = Bundle()
            args.putParcelable("param_batch_details", batch)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a fragment with prefilled values. A null analyticFlag or editable leaves its key
         * out, and an empty attachment list is not stored at all.
         */
        @JvmStatic
        fun create(
            batch: BatchBaseModel?,
            test: TestBaseModel,
            editable: Boolean?,
            analyticFlag: Int?,
            attachments: ArrayList<Attachment>,
            defaultCorrectMarks: Double,
            defaultIncorrectMarks: Double,
            defaultTotalQues: Int
        )
                : PracticeTestQuestionUploadFragment {
            val fragment = PracticeTestQuestionUploadFragment()
            val args = Bundle()
            args.putParcelable("param_batch_details", batch)
            args.putSerializable("param_test", test)
            analyticFlag?.let {
                args.putInt(
                    "PARAM_IS_PRACTICE_TEST_EDITABLE",
                    it
                )
            }
            editable?.let {
                args.putBoolean("PARAM_IS_EDIT", it)
            }
            args.putDouble("PARAM_PRACTICE_TEST_COORECT_MARKS", defaultCorrectMarks)
            args.putDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS", defaultIncorrectMarks)
            args.putInt("PARAM_PRACTICE_TEST_TOTAL_QUES", defaultTotalQues)
            if (attachments.isNotEmpty()) {
                args.putParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS, attachments)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sends an analytics event with the batch id and name, the upload medium when one is given,
     * and the tutor id (0 if the session has none) when the user is a tutor. Any exception is
     * logged rather than thrown, including one from reading viewModel before it is assigned.
     */
    private fun trackEvent(eventName: String, fileUploadMedium: String? = null) {
        try {
            val properties = HashMap<String, Any>()
            batch?.let {
                properties["batch_id"] = it.id
                properties["batch_name"] = it.name.orEmpty()
            }

            fileUploadMedium?.let {
                properties["file_upload_medium"] = it
            }
            if (viewModel.isTutor()) {
                properties["tutor_id"] = viewModel.getUserSession().userId ?: 0
            }

            Analytics.track(eventName, properties, context = requireContext())
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override fun onSecondaryAction() {
        trackEvent("batch_dpp_upload_question_paper_click", "upload_pdf_paper")
        checkPdfPermissionAndPick()
    }

    override fun onPrimaryAction() {
        trackEvent("batch_dpp_upload_question_paper_click", "take_pictures")
        // Does nothing until the lists exist. Camera capture adds images, so it is refused while
        // any PDF is attached.
        pdfAttachments?.let {
            if (it.size > 0) {
                showMessage(getString(R.string.only_similar_filetype_allowed))
            } else {
                requestCameraPermissions()
            }
        }
    }

    override fun onTertiaryAction() {
        trackEvent("batch_dpp_upload_question_paper_click", "add_images")
        checkImagePermissionAndPick()
    }

    /**
     * Needs setupAttachmentList to have run first, because it adds to the lists with !!. Setting
     * the inputs fires the watchers. With a question count of 10 and default correct marks of 4.0,
     * the correct-marks watcher turns "4.0" into "+4.0" and reports 40.0, and the line after it
     * writes 4.0 * 10 = 40.0 again.
     */
    private fun setFormValues() {
        binding.questionCountInput.setText(totalQuestions.toString())
        binding.correctMarksInput.setText(defaultCorrectMarks.toString())
        binding.incorrectMarksInput.setText(defaultIncorrectMarks.toString())

        val sum: Double = defaultCorrectMarks * totalQuestions
        val sumDisplay = sum.toString()
        binding.totalMarksText.setText(sumDisplay)

        // When there is no attachments argument, the count text is set to null rather than to a
        // zero count.
        val length = attachmentsArg?.size ?: 0
        binding.questionPaperCountText.text =
            attachmentsArg?.let {
                resources.getQuantityString(
                    R.plurals.x_question_paper,
                    length,
                    length
                )
            }
        binding.noAttachmentsView.visibility = View.GONE
        // Sorts the passed attachments by the format of their URL. The adapter ends up showing
        // whichever list was set last, and files of neither format are not kept.
        attachmentsArg?.forEach {
            val fileFormat = FileUtils.getFileFormat(it.url)
            if (FileUtils.isImageFormat(fileFormat)) {
                isImageUpload = true
                imageAttachments!!.add(it)
                adapter?.setAttachments(imageAttachments!!)
            } else if (FileUtils.isPdfFormat(fileFormat)) {
                pdfAttachments!!.add(it)
                adapter?.setAttachments(pdfAttachments!!)
            }

        }
        // Seeds the picker limit. With 4 existing attachments, the next picker allows 10 - 4 = 6
        // files.
        attachmentsArg?.let { questionCount = it.size }
        updateSaveButtonState()
    }

    /**
     * Creates both lists empty and gives the adapter its own empty list. From here on the lists
     * are non-null, which updateSaveButtonState and the pick paths depend on.
     */
    private fun setupAttachmentList() {
        binding.attachmentsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
        }

        imageAttachments = ArrayList()
        pdfAttachments = ArrayList()

        adapter = AttachmentAdapter(ArrayList())
        binding.attachmentsRecyclerView.adapter = adapter
        adapter?.setListener(object : AttachmentAdapter.AttachmentListener {
            // Only updates the adapter's storage-permission flag, requesting the permission under
            // code 4123 when it is missing. Picking itself starts from the upload sheet.
            override fun onAddAttachment() {
                checkStoragePermission()
            }

            // Both blocks below run. Because only one file type can be attached at a time, at most
            // one list has items and takes the removal, so questionCount drops by one. Any removal
            // puts the count below the 10-file cap, so the add button is shown again.
            override fun onAttachmentRemoved(attachment: Attachment) {
                imageAttachments?.apply {
                    if (size > 0) {
                        remove(attachment)
                        questionCount -= 1
                        adapter?.notifyDataSetChanged()
                        binding.questionPaperCountText.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                size,
                                size
                            )
                        listener?.onAttachmentsChanged(this)
                        updateSaveButtonState()
                        binding.maxFilesView.visibility = View.GONE
                        binding.addFilesButton.visibility = View.VISIBLE
                    }
                    // Removing the last image brings back the empty view and greys the save button
                    // directly.
                    if (size == 0 && isImageUpload) {
                        binding.questionPaperCountText.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                size,
                                size
                            )
                        binding.noAttachmentsView.visibility = View.VISIBLE
                        binding.saveButton.setBackground(getDrawableOrNull(R.drawable.rounded_corner_bg))
                        binding.maxFilesView.visibility = View.GONE
                        binding.addFilesButton.visibility = View.VISIBLE
                    }
                }
                pdfAttachments?.apply {
                    if (size > 0) {
                        remove(attachment)
                        adapter?.notifyDataSetChanged()
                        questionCount -= 1
                        binding.questionPaperCountText.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                size,
                                size
                            )
                        listener?.onAttachmentsChanged(this)
                        updateSaveButtonState()
                        binding.maxFilesView.visibility = View.GONE
                        binding.addFilesButton.visibility = View.VISIBLE
                    }
                    // Does the same for the last PDF. isImageUpload tells which list was the
                    // active one, since the other list is empty too.
                    if (size == 0 && !isImageUpload) {
                        binding.questionPaperCountText.text =
                            resources.getQuantityString(
                                R.plurals.x_question_paper,
                                size,
                                size
                            )
                        binding.noAttachmentsView.visibility = View.VISIBLE
                        binding.saveButton.setBackground(getDrawableOrNull(R.drawable.rounded_corner_bg))
                        binding.maxFilesView.visibility = View.GONE
                        binding.addFilesButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Order matters here. The attachment list must exist before setFormValues runs, and the
     * watchers are registered before the prefill so that setting text runs them.
     */
    override fun initViews(view: View) {
        binding.addFilesButton.setOnClickListener {
            if (isEdit) {
                trackEvent("batch_dpp_edit_files_added")
            } else {
                trackEvent("batch_dpp_add_file")
            }

            showUploadBottomSheet()
        }
        setupAttachmentList()
        binding.maxFilesView.setOnClickListener {
            showError(R.string.max_10_files_can_be_added)
        }
        binding.hideFilesButton.setOnClickListener {
            binding.showFilesButton.visibility = View.VISIBLE
            binding.hideFilesButton.visibility = View.GONE
            binding.attachmentsRecyclerView.visibility = View.GONE
        }
        binding.showFilesButton.setOnClickListener {
            binding.showFilesButton.visibility = View.GONE
            binding.hideFilesButton.visibility = View.VISIBLE
            binding.attachmentsRecyclerView.visibility = View.VISIBLE
        }
        binding.questionPaperCountText.text =
            resources.getQuantityString(R.plurals.x_question_paper, 0, 0)


        // Holds the latest question-count text and is shared by the watchers below. This local
        // shadows the questionCount field, so inside initViews the name refers to this String.
        var questionCount: String? = null

        // Reports the parsed count, skipping text that is not an integer, clears the error
        // outline, and recomputes total marks. For example, "10" with correct marks "4" gives
        // 40.0, and an emptied count clears the total. The total is left alone while
        // correctMarksText is still null.
        class QuestionCountWatcher : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                questionCount = binding.questionCountInput.text.toString()
                questionCount?.toIntOrNull()?.let { listener?.onQuestionCountChanged(it) }
                binding.questionCountError.visibility = View.GONE
                binding.questionCountLayout.background =
                    getDrawableOrNull(R.drawable.shape_rectangle_gray_outline_r8)

                // When question count changes, also refresh total marks (if possible)
                questionCount?.let { qText ->
                    correctMarksText?.let { cText ->
                        if (ViewUtils.isNotEmpty(qText) && ViewUtils.isNotEmpty(cText)) {
                            val q = qText.toIntOrNull()
                            val c = cText.toDoubleOrNull()
                            if (q != null && c != null) {
                                val total = c * q
                                binding.totalMarksText.setText(total.toString())
                                listener?.onTotalMarksChanged(total)
                            }
                        } else {
                            binding.totalMarksText.setText("")
                        }
                    }
                }

                updateSaveButtonState()
            }

            override fun beforeTextChanged(
                sequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        binding.questionCountInput.addTextChangedListener(QuestionCountWatcher())

        // Keeps a leading plus sign. Typing 3 into an empty field sets "+3", which runs this
        // watcher again; on that pass beforeTextChanged sees non-empty text, so no second sign is
        // added.
        binding.correctMarksInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isCorrectEmpty) {
                    binding.correctMarksInput.setText("+$s")
                    binding.correctMarksInput.setSelection(binding.correctMarksInput.text.length)
                }
                if (ViewUtils.isNotEmpty(binding.correctMarksInput.text.toString())) {
                    val value = binding.correctMarksInput.text.toString()
                    correctMarksText = value.substring(1)
                    correctMarks = correctMarksText?.toDoubleOrNull()

                    // if question count is present, compute and set Total Marks
                    questionCount?.let { qText ->
                        val cText = correctMarksText
                        if (cText != null && ViewUtils.isNotEmpty(qText) && ViewUtils.isNotEmpty(cText)) {
                            correctMarks = cText.toDoubleOrNull()
                            val q = qText.toIntOrNull()
                            val c = correctMarks
                            if (q != null && c != null) {
                                val total = c * q
                                binding.totalMarksText.setText(total.toString())
                                listener?.onTotalMarksChanged(total)
                                listener?.onCorrectMarksChanged(c)
                            }
                        }
                    }

                    binding.correctMarksError.visibility = View.GONE
                    binding.correctMarksLayout.background =
                        getDrawableOrNull(R.drawable.shape_rectangle_gray_outline_r8)
                }
                updateSaveButtonState()
            }

            override fun beforeTextChanged(
                sequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                isCorrectEmpty = TextUtils.isEmpty(sequence)
            }

            override fun onTextChanged(
                sequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Deleting the number so that only "+" is left clears the whole field, so the next
                // digit gets a fresh sign. It also blanks the total, which keeps the save button
                // grey.
                if (sequence.toString() == "+") {
                    binding.correctMarksInput.setText("")
                    // total is blank in this case
                    binding.totalMarksText.setText("")
                }
            }

        })

        // Mirrors the correct-marks watcher with a minus sign. For example, typing 1 gives "-1"
        // and reports 1.0 to onIncorrectMarksChanged. It does not touch the total or the save
        // button.
        binding.incorrectMarksInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isIncorrectEmpty) {
                    binding.incorrectMarksInput.setText("-$s")
                    binding.incorrectMarksInput.setSelection(binding.incorrectMarksInput.text.length)
                }
                if (ViewUtils.isNotEmpty(binding.incorrectMarksInput.text.toString())) {
                    val txt = binding.incorrectMarksInput.text.toString().substring(1).toDoubleOrNull()
                    txt?.let { listener?.onIncorrectMarksChanged(it) }
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                isIncorrectEmpty = TextUtils.isEmpty(sequence)
            }

            override fun onTextChanged(
                sequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (sequence.toString() == "-") {
                    binding.incorrectMarksInput.setText("")
                }
            }

        })

        // In create mode the prefill "4" becomes "+4" and "1" becomes "-1" through the watchers.
        // The substring(1) calls then yield "4" and "1", which are reported as 4.0 and 1.0.
        if (isEdit) {
            setFormValues()
        } else {
            binding.questionPaperCountText.text = resources.getQuantityString(R.plurals.x_question_paper, 0, 0)
            binding.correctMarksInput.setText("4")
            correctMarksText = binding.correctMarksInput.text.toString().substring(1)
            val txt = correctMarksText?.toDoubleOrNull()
            txt?.let { listener?.onCorrectMarksChanged(it) }
            binding.incorrectMarksInput.setText("1")

            val text = binding.incorrectMarksInput.text.toString().substring(1).toDoubleOrNull()
            text?.let { listener?.onIncorrectMarksChanged(it) }
        }
        setupSaveButton()
    }


    /**
     * Opens the camera only when the storage and camera permissions are both held. Otherwise it
     * requests them under 1234, and onPermissionRequestFinished opens the camera if they are
     * granted.
     */
    private fun requestCameraPermissions() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            hasPermission(Manifest.permission.CAMERA)
        ) {
            openCamera()
        } else {
            requestPermissionsLegacy(
                1234,
                *viewModel.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                *viewModel.getPermissions(Manifest.permission.CAMERA)
            )

        }
    }

    /**
     * Requests storage under 3124 when it is missing. With permission, PDFs are refused while any
     * image is attached, and nothing happens before the lists exist.
     */
    private fun checkPdfPermissionAndPick() {
        resetActivityState()
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            imageAttachments?.apply {
                if (size > 0) {
                    showMessage(getString(R.string.only_similar_filetype_allowed))
                } else {
                    launchPdfPicker()

                }
            }
        } else {
            requestPermissionsLegacy(
                3124,
                *viewModel.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * Names the capture with a formatted date and time. Up to API Q the photo goes to a file in
     * external storage, exposed through the app's FileProvider. Above Q a MediaStore image row is
     * inserted and its URI is used. The capture result returns to onActivityResult under 1234, the
     * same number that onPermissionRequestFinished uses for the camera permission.
     */
    private fun openCamera() {
        val now = Calendar.getInstance().time
        val date = DateFormatter.format(now, DateFormatter.DATE_FORMAT)
        val time = DateFormatter.format(now, DateFormatter.TIME_FORMAT)
        val timeStamp = String.format(
            getString(R.string.comma_separated_full_date_time), date, time
        )

        cameraFile = if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            File(Environment.getExternalStorageDirectory(), "practiceTest $timeStamp.png")
        } else {
            null
        }

        imageUri =
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

                requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
            } else {
                cameraFile?.let {
                    FileProvider.getUriForFile(
                        requireContext(),
                        resources.getString(R.string.valmera_provider_authority),
                        it
                    )
                }
            }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 1234)
    }

    // Replaces the listed attachment that has the same local path
    fun updateAttachment(attachment: Attachment) {
        // Takes the extension from the last dot of localPath. Only the image list is searched when
        // it has items; otherwise the PDF list is searched. The index within that list is passed
        // to the adapter, and when nothing matches, nothing changes.
        val extension = attachment.localPath.substring(attachment.localPath.lastIndexOf("."))
        if (FileUtils.isImageFormat(extension) || FileUtils.isPdfFormat(extension)) {
            imageAttachments?.let { images ->
                pdfAttachments?.let { pdfs ->
                    if (images.size > 0) {
                        for (index in 0 until images.size) {
                            if (images[index].localPath == attachment.localPath) {
                                adapter?.replaceAttachment(index, attachment)
                                return
                            }
                        }
                        return
                    }
                    if (pdfs.size > 0) {
                        for (index in 0 until pdfs.size) {
                            if (pdfs[index].localPath == attachment.localPath) {
                                adapter?.replaceAttachment(index, attachment)
                                return
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Refuses once there are 10 PDFs. Existing PDF URIs are preselected in the picker, so the
     * returned selection can both add and drop files. In create mode the max count is 10 because
     * questionCount is reset first; in edit mode it is 10 minus questionCount.
     */
    private fun launchPdfPicker() {
        pdfAttachments?.apply {
            if (size >= 10) {
                showMaxFilesError()
            } else {
                binding.maxFilesView.visibility = View.GONE
                binding.addFilesButton.visibility = View.VISIBLE
                if (!isEdit) {
                    this@PracticeTestQuestionUploadFragment.questionCount = 0
                }
                val uriList = ArrayList<Uri>()
                uriList.addAll(FileUtils.getUris(this))
                FilePickerBuilder.getInstance()
                    .setMaxCount(10 - this@PracticeTestQuestionUploadFragment.questionCount)
                    .setSelectedFiles(uriList)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .addFileSupport("PDF", arrayOf("pdf"))
                    .enableCameraSupport(false)
                    .sortDocumentsBy(SortingTypes.NAME)
                    .pickFile(requireActivity())
            }
        }

    }

    private fun checkImagePermissionAndPick() {
        resetActivityState()
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pdfAttachments?.apply {
                if (size > 0) {
                    showMessage(getString(R.string.only_similar_filetype_allowed))
                } else {
                    launchImagePicker()
                }
            }
        } else {
            requestPermissionsLegacy(
                2134,
                *viewModel.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * Works like launchPdfPicker but uses the photo picker, with the result read from
     * SELECTED_PHOTOS.
     */
    private fun launchImagePicker() {
        imageAttachments?.apply {
            if (size >= 10) {
                showMaxFilesError()
            } else {
                binding.maxFilesView.visibility = View.GONE
                binding.addFilesButton.visibility = View.VISIBLE
                if (!isEdit) {
                    this@PracticeTestQuestionUploadFragment.questionCount = 0
                }
                val uriList = ArrayList<Uri>()
                uriList.addAll(FileUtils.getUris(this))
                FilePickerBuilder.getInstance()
                    .setMaxCount(10 - this@PracticeTestQuestionUploadFragment.questionCount)
                    .setSelectedFiles(uriList)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .sortDocumentsBy(SortingTypes.NAME)
                    .pickPhoto(requireActivity())
            }
        }
    }

    private fun checkStoragePermission() {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            adapter?.setStoragePermission(true)
        } else {
            adapter?.setStoragePermission(false)
            requestPermissionsLegacy(
                4123,
                *viewModel.getPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * Resumes the action that needed the permission, chosen by request code. A denial does nothing
     * beyond the base class.
     */
    override fun onPermissionRequestFinished(requestCode: Int, granted: Boolean) {
        super.onPermissionRequestFinished(requestCode, granted)
        if (granted) {
            when (requestCode) {
                4123 -> adapter?.setStoragePermission(true)
                3124 -> launchPdfPicker()
                2134 -> launchImagePicker()
                1234 -> openCamera()
            }
        }
    }

    /**
     * Reads the arguments before the view exists. Missing keys leave isEdit false and the marks
     * and count at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isEdit = it.getBoolean("PARAM_IS_EDIT")
            batch = it.getParcelable("param_batch_details")
            attachmentsArg = it.getParcelableArrayList(UpdateTestActivity.PARAM_ATTACHMENTS)
            defaultCorrectMarks = it.getDouble("PARAM_PRACTICE_TEST_COORECT_MARKS")
            defaultIncorrectMarks = it.getDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS")
            totalQuestions = it.getInt("PARAM_PRACTICE_TEST_TOTAL_QUES")
        }
    }

    /**
     * Injection has to happen before onCreateView builds the view model, since viewModelFactory is
     * used right after.
     */
    private fun initComponent(parent: View) {
        createComponent().injectPracticeTestQuestionUploadFragment(this)
        setParentView(parent as ViewGroup)
    }

    /**
     * In create mode the upload sheet opens at once, so the tutor starts by choosing a file
     * source.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PracticeTestUploadBinding.inflate(inflater, container, false)
        val view = binding.root
        initComponent(view)
        if (!isEdit) {
            showUploadBottomSheet()
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PracticeTestViewModel::class.java
        )
        return view
    }

    private fun showUploadBottomSheet() {
        val bottomSheet = UploadQuePaperBottomSheet.newInstance()
        bottomSheet.setListener(this)
        bottomSheet.show(childFragmentManager, "UploadQuePaperBottomSheet")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host context must implement Listener; otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Handles photo picks, document picks and camera captures. Then, for any request code, it
     * refreshes the count text, notifies the host with the non-empty list (PDFs checked first),
     * and shows the max-files view once either list reaches 10.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Log.d("onActivityResult", "resultCode : $resultCode")
        when (requestCode) {

            233 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val selectedPhotos = intent.getParcelableArrayListExtra<Uri>(
                        "SELECTED_PHOTOS"
                    )

                    // isImageUpload is set before addPickedFiles because it decides which
                    // extensions are kept.
                    if (selectedPhotos != null && selectedPhotos.isNotEmpty()) {
                        isImageUpload = true
                        addPickedFiles(selectedPhotos, imageAttachments)
                    }
                }
            }
            234 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val selectedPdfs = intent.getParcelableArrayListExtra<Uri>(
                        "SELECTED_DOCS"
                    )

                    if (selectedPdfs != null && selectedPdfs.isNotEmpty()) {
                        isImageUpload = false
                        addPickedFiles(selectedPdfs, pdfAttachments)
                    }
                }
            }
            1234 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the URI from the same source openCamera used on this API level.
                    val uri = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                        imageUri
                    } else {
                        cameraFile?.let { Uri.fromFile(it) }
                    }

                    // A capture that would make 11 images shows the error and returns, so the
                    // capture is not added and the count refresh below is skipped.
                    imageAttachments?.apply {
                        if (size + 1 > 10) {
                            showMaxFilesError()
                            return
                        } else {
                            binding.maxFilesView.visibility = View.GONE
                            binding.addFilesButton.visibility = View.VISIBLE
                        }
                    }
                    imageAttachments?.add(FileUtils.attachmentFromUri(uri.toString(), requireContext()))
                    imageAttachments?.let {
                        binding.noAttachmentsView.visibility = View.GONE
                        adapter?.setAttachments(it)
                    }
                }
            }
        }

        val images = imageAttachments
        val pdfs = pdfAttachments
        if (images != null && pdfs != null) {
            if (pdfs.size > 0) {
                binding.questionPaperCountText.text =
                    resources.getQuantityString(
                        R.plurals.x_question_paper,
                        pdfs.size,
                        pdfs.size
                    )
                listener?.onAttachmentsChanged(pdfs)
            } else if (images.size > 0) {
                binding.questionPaperCountText.text =
                    resources.getQuantityString(
                        R.plurals.x_question_paper,
                        images.size,
                        images.size
                    )
                listener?.onAttachmentsChanged(images)
            }

            if (pdfs.size >= 10) {
                binding.maxFilesView.visibility = View.VISIBLE
                binding.addFilesButton.visibility = View.GONE
            } else if (images.size >= 10) {
                binding.maxFilesView.visibility = View.VISIBLE
                binding.addFilesButton.visibility = View.GONE
            } else {
                binding.maxFilesView.visibility = View.GONE
                binding.addFilesButton.visibility = View.VISIBLE
            }
        }
        updateSaveButtonState()
    }


    private fun showMaxFilesError() {
        binding.maxFilesView.visibility = View.VISIBLE
        binding.addFilesButton.visibility = View.GONE
        showError(R.string.max_10_files_can_be_added)
    }

    /**
     * Only changes the background, not whether the button can be clicked; the click handler checks
     * again. The form counts as ready when the question count, correct marks and total marks text
     * are all non-empty and at least one file is attached. It returns early before the lists
     * exist.
     */
    private fun updateSaveButtonState() {
        val images = imageAttachments ?: return
        val pdfs = pdfAttachments ?: return
        val isSaveEnabled: Boolean = (ViewUtils.isNotEmpty(binding.questionCountInput.text.toString()) &&
                ViewUtils.isNotEmpty(binding.correctMarksInput.text.toString()) &&
                ViewUtils.isNotEmpty(binding.totalMarksText.text.toString()) &&
                (images.size > 0 || pdfs.size > 0))

        if (isSaveEnabled) {
            binding.saveButton.background = getDrawableOrNull(R.drawable.rounded_blue_corner_bg)
        } else {
            binding.saveButton.background = getDrawableOrNull(R.drawable.rounded_corner_bg)
        }
    }

    /**
     * Returns null once the fragment has no context, so a late callback sets no background instead
     * of throwing.
     */
    private fun getDrawableOrNull(id: Int): Drawable? {
        return context?.resources?.getDrawable(id)
    }

    /**
     * Treats the picker result as the full new selection for this list. A picked URI is kept only
     * if its extension matches the current mode. Local attachments whose pathUri is still picked
     * stay and are dropped from the new set; the other local ones are removed. Attachments with an
     * empty localPath are left alone. For example, 3 local images plus 2 new picks means none
     * removed and 2 added, for 5 in total.
     */
    private fun addPickedFiles(
        pickedFiles: ArrayList<Uri>?,
        attachments: java.util.ArrayList<Attachment>?,
    ) {
        val filterNewAttachments =
            hashSetOf<Uri>()

        pickedFiles?.forEach {
            val realpath = FileUtils.getRealPath(requireContext(), it.toString())
            // A path without a dot gets an empty extension.
            val extension = if (realpath.contains(".")) realpath.substring(realpath.lastIndexOf(".")) else ""
            if (isImageUpload) {
                if (FileUtils.isImageFormat(extension)) {
                    filterNewAttachments.add(it)
                }
            } else if (FileUtils.isPdfFormat(extension)) {
                filterNewAttachments.add(it)
            }
        }
        val removeAttachment = ArrayList<Attachment>()
        attachments?.forEach {
            if (it.localPath.isNotEmpty()) {
                if (filterNewAttachments.contains(it.pathUri)) {
                    filterNewAttachments.remove(it.pathUri)
                } else {
                    removeAttachment.add(it)
                }
            }
        }

        attachments?.removeAll(removeAttachment)

        attachments?.apply {
            // The cap counts files after removals. If the total would exceed 10, nothing new is
            // added, although the removals above have already taken effect.
            if (size + filterNewAttachments.size > 10) {
                showMaxFilesError()
                return
            } else {
                binding.maxFilesView.visibility = View.GONE
                binding.addFilesButton.visibility = View.VISIBLE
            }
        }

        filterNewAttachments.forEach {
            attachments?.add(FileUtils.attachmentFromUri(it.toString(), requireContext()))
        }
        attachments?.let {
            binding.noAttachmentsView.visibility = View.GONE
            adapter?.setAttachments(it)
        }


    }

    /**
     * Checks the form on each click and marks empty fields in red. The missing-attachment error
     * does not return early; the final check also requires an attachment. onSaveClicked and the
     * save event fire only when every check passes.
     */
    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener {
            when {
                pdfAttachments?.size == 0 && imageAttachments?.size == 0 ->
                    binding.apply {
                        showError(R.string.please_select_one_attachment)
                    }
            }
            when {
                binding.questionCountInput.text.isEmpty() -> {
                    showError(R.string.please_fill_no_of_questions)
                    binding.questionCountError.visibility = View.VISIBLE
                    binding.questionCountLayout.background =
                        getDrawableOrNull(R.drawable.shape_rectangle_red_outline)

                }
                else -> {
                    binding.questionCountError.visibility = View.GONE
                    binding.questionCountLayout.background =
                        getDrawableOrNull(R.drawable.shape_rectangle_gray_outline_r8)
                }
            }
            when {
                // && binds tighter than ||. The field is flagged when it is empty while a question
                // count is present, or whenever correctMarks is 0.0, as with "+0".
                binding.correctMarksInput.text.isEmpty() && ViewUtils.isNotEmpty(binding.questionCountInput.text.toString()) || correctMarks == 0.0 -> {
                    binding.correctMarksError.visibility = View.VISIBLE
                    binding.correctMarksLayout.background =
                        getDrawableOrNull(R.drawable.shape_rectangle_red_outline)
                }
                else -> {
                    binding.correctMarksError.visibility = View.GONE
                    binding.correctMarksLayout.background =
                        getDrawableOrNull(R.drawable.shape_rectangle_gray_outline_r8)
                }
            }
            val images = imageAttachments
            val pdfs = pdfAttachments
            if (images != null && pdfs != null) {
                val isSaveEnabled: Boolean = (ViewUtils.isNotEmpty(binding.questionCountInput.text.toString()) &&
                        ViewUtils.isNotEmpty(binding.correctMarksInput.text.toString()) &&
                        ViewUtils.isNotEmpty(binding.totalMarksText.text.toString()) &&
                        (images.size > 0 || pdfs.size > 0) && correctMarks != 0.0)

                if (isSaveEnabled) {
                    binding.saveButton.background = getDrawableOrNull(R.drawable.rounded_blue_corner_bg)
                    listener?.onSaveClicked()
                    if (isEdit) {
                        trackEvent("batch_dpp_edit_save_paper")
                    } else {
                        trackEvent("batch_dpp_save_paper")
                    }
                } else {
                    binding.saveButton.background = getDrawableOrNull(R.drawable.rounded_corner_bg)
                }
            }

        }
    }


}
