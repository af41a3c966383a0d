/*
 * Shows a report form in a bottom sheet that opens fully expanded: a heading and description from
 * the given ReportChatModel, a list of report reasons built from its options, and a free-text
 * remarks field. The adapter reports the current set of chosen reason ids through
 * onReportIdsChanged, which stores them and enables submit only while at least one is chosen.
 * Submitting passes the ids and the remarks text to ReportListener and then closes the sheet. The
 * binding exists only between onCreateView and onDestroyView, and getBinding throws outside that
 * window.
 */
package co.valmera.app.ui.common.chatV2.reportchat

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.ReportAbuseType
import co.valmera.app.data.model.chatV2.ReportChatModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ReportConversationBinding
import reports.ReportAbuseAdapter

class ReportConversationBottomSheet(
    private val reportChatModel: ReportChatModel,
    private val listener: ReportListener
) : BottomSheetDialogFragment(), ReportAbuseAdapter.ReportIdsListener {

    private var binding: ReportConversationBinding? = null
    private var adapter: ReportAbuseAdapter? = null
    private var selectedReportIds: HashSet<Int> = HashSet()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion is applied on show, once the dialog's internal sheet view can be found by its
        // id.
        dialog.setOnShowListener { di: DialogInterface -> setupBottomSheet(di) }
        return dialog
    }

    // Opens the sheet fully expanded
    private fun setupBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // If the view is missing or is not a FrameLayout, the cast yields null and the sheet keeps
        // its default state.
        val sheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (sheetInternal != null) {
            val behavior = BottomSheetBehavior.from(sheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportConversationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed; getBinding throws from here on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().tvMainHeading.text = reportChatModel.headerText
        getBinding().tvHeaderDescription.text = reportChatModel.headerDescription

        val linearLayoutManager = LinearLayoutManager(requireContext())
        getBinding().rvReportType.layoutManager = linearLayoutManager
        adapter = ReportAbuseAdapter(reportChatModel.options as ArrayList<ReportAbuseType>, this)
        getBinding().rvReportType.adapter = adapter

        getBinding().ivClose.setOnClickListener { view -> onCloseClick(view) }

        // Submit stays disabled until the adapter reports a non-empty selection.
        setSubmitEnabled(false)
        getBinding().btnSubmit.setOnClickListener { view -> onSubmitClick(view) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onReportIdsChanged(updatedReportIds: HashSet<Int>) {
        // Keeps the adapter's set object itself, not a copy.
        selectedReportIds = updatedReportIds
        setSubmitEnabled(updatedReportIds.size > 0)
    }

    fun setSubmitEnabled(flag: Boolean) {
        getBinding().btnSubmit.isEnabled = flag
        if (flag) {
            getBinding().btnSubmit.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.colorPrimary
            )
        } else {
            getBinding().btnSubmit.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.gray_light)
        }
    }

    private fun onSubmitClick(view: View) {
        // Copied into a list for the listener, in the set's iteration order. An untouched remarks
        // field sends an empty string, not null.
        val selectedReportIdsList = ArrayList(selectedReportIds)
        listener.onReportSubmitted(selectedReportIdsList, getBinding().etDescription.text.toString())
        dismiss()
    }

    fun getBinding(): ReportConversationBinding {
        // Throws NullPointerException when called before onCreateView or after onDestroyView.
        return binding!!
    }

    interface ReportListener {
        fun onReportSubmitted(reportIds: ArrayList<Int>, remarks: String?)
    }
}
