/*
 * Shows a user's fee instalments in a swipe-to-refresh list and opens a bottom sheet with details
 * and actions for the tapped instalment. Data comes from the injected presenter: fetchPayments is
 * called on refresh, after any tracked activity result and once from initViews through
 * onPermissionsRevoked, and the presenter answers through showPayments, showEmptyState and the
 * loading callbacks. A tap picks one of three flows: paid, unpaid for a tutor, or unpaid for
 * anyone else. The two sheets share one set of nullable view fields, so each sheet must be
 * created, then bound, then shown, in that order.
 */
package co.valmera.app.ui.common.userprofile.paymentsfragment

import payments.PaymentsAdapter
import payments.PaymentsPresenter
import payments.PaymentsView
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.valmera.app.R
import co.valmera.app.data.model.payments.feerecord.FeeRecord
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.valmera.app.ui.student.payfee.PayFeeActivity
import co.valmera.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import app.binding.FragmentPaymentsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import helpers.DateFormatter
import analytics.AnalyticsHelper

/**
 * Fetching needs metaData and tab to be non-null, because every fetchPayments call here unwraps
 * both with !!; newInstance is the shown way to supply them.
 */
class PaymentsFragment : BaseProfileTabFragment(), PaymentsView {

    private lateinit var binding: FragmentPaymentsBinding

    /**
     * Injected in initDependencies, which onCreateView calls first, so it must not be read before
     * onCreateView runs.
     */
    @Inject
    lateinit var presenter: PaymentsPresenter<PaymentsView>

    private var adapter: PaymentsAdapter? = null

    /**
     * Set in initViews to parse the ISO-style due date for the tutor sheet's relative-time label.
     */
    private var dateFormat: SimpleDateFormat? = null

    /**
     * A new dialog is built on every tap, so each field holds only the most recently opened sheet
     * of its kind.
     */
    private var unpaidDetailsSheet: BottomSheetDialog? = null
    private var paidDetailsSheet: BottomSheetDialog? = null

    /**
     * Both create methods reassign these fields, so they point into whichever sheet was inflated
     * last; fields the paid layout does not set keep views from an earlier unpaid sheet, and
     * bindPaidDetails does not touch them.
     */
    private var editLayout: View? = null
    private var nameText: TextView? = null
    private var installmentText: TextView? = null
    private var paymentModeText: TextView? = null
    private var amountText: TextView? = null
    private var dateText: TextView? = null
    private var dueDateText: TextView? = null
    private var receiptDateText: TextView? = null
    private var notesText: TextView? = null
    private var recordPaymentButton: TextView? = null
    private var sendReminderButton: TextView? = null
    private var payFeesButton: TextView? = null
    private var payFeesEzLayout: LinearLayout? = null
    private var downloadReceiptText: TextView? = null
    private var viewRecordText: TextView? = null

    /**
     * With no receipt URL, only a message is shown; otherwise the download is handed to a
     * background service, or storage permission is requested under request code 3.
     */
    private fun downloadReceipt(feeTransaction: FeeTransaction) {
        if (!TextUtils.isEmpty(feeTransaction.receiptUrl)){
            if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                // The URL is wrapped in a nested Bundle stored under "param_bundle" rather than
                // put directly on the Intent.
                bundle.putString("param_download_url", feeTransaction.receiptUrl)
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                showToast(R.string.receipt_being_downloaded_check_notification)
            } else {
                requestPermissionsLegacy(3, *presenter.getPermissions("android.permission.WRITE_EXTERNAL_STORAGE"))
            }
        }else{
            showMessage(getString(R.string.receipt_not_available_currently))
        }
    }

    /**
     * Builds the adapter and its click callbacks, attaches it to the RecyclerView and wires
     * pull-to-refresh.
     */
    override fun initViews(view: View) {
        // The literal 'Z' is matched as text, so the GMT zone is what makes the parsed time UTC
        // instead of device-local time.
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // Recycler View
        adapter = PaymentsAdapter()
        adapter?.setOnTransactionClickListener(object : PaymentsAdapter.OnTransactionClickListener {
            override fun onTransactionClick(feeTransaction: FeeTransaction) {
                try {
                    // Paid transactions use the paid sheet for every role; unpaid ones use the
                    // same unpaid layout but are bound differently for tutors and non-tutors.
                    if (feeTransaction.isPaid == AppConstants.YesNo.YES.value) {
                        createPaidDetailsSheet()
                        bindPaidDetails(feeTransaction)
                        paidDetailsSheet?.show()
                    } else if (presenter.isTutor()) {
                        createUnpaidDetailsSheet()
                        bindTutorDetails(feeTransaction)
                        unpaidDetailsSheet?.show()
                    } else {
                        createUnpaidDetailsSheet()
                        bindUnpaidDetails(feeTransaction)
                        unpaidDetailsSheet?.show()
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        })
        adapter?.setOnInstalmentsClickListener(object : PaymentsAdapter.OnInstalmentsClickListener {
            override fun onInstalmentsClick(type: Int, title: String, instalments: String) {
                // Request code 1234 is one of the codes onActivityResult treats as a reason to
                // refetch.
                startActivityForResult(PaymentsListingActivity.newIntent(requireContext(), type, title, instalments, metaData?.userId, tab?.tabCategory), 1234)
            }
        })

        binding.rvPayments.adapter = adapter
        binding.rvPayments.layoutManager = LinearLayoutManager(requireContext())

        // sets up swipe refresh layout
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh refetches for the same user and tab category; showLoading and
            // hideLoading then drive the spinner.
            presenter.fetchPayments(metaData?.userId!!, tab?.tabCategory!!)
        }
        // permissionsRequested and touchLocked come from the base class; onPermissionsRevoked sets
        // touchLocked, so this first fetch runs only while touchLocked is still false.
        if (permissionsRequested && !touchLocked) onPermissionsRevoked()
    }

    /**
     * Inflates the paid layout with a null parent, since the dialog supplies the container, and
     * points the shared view fields at its views.
     */
    private fun createPaidDetailsSheet() {
        paidDetailsSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_paid_details, null)
        nameText = view.findViewById(R.id.tv_name)
        installmentText = view.findViewById(R.id.tv_installment)
        paymentModeText = view.findViewById(R.id.tv_payment_mode)
        amountText = view.findViewById(R.id.tv_amount)
        receiptDateText = view.findViewById(R.id.tv_receipt_date)
        notesText = view.findViewById(R.id.tv_notes)
        downloadReceiptText = view.findViewById(R.id.tv_download_receipt)
        viewRecordText = view.findViewById(R.id.tv_view_record)
        paidDetailsSheet?.setContentView(view)
    }

    /**
     * Tutors see the student's name and "name + number", while students see the transaction name
     * and the number only.
     */
    private fun bindPaidDetails(feeTransaction: FeeTransaction) {
        if(!presenter.isTutor()){
            nameText?.text = feeTransaction.transactionName
            installmentText?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), feeTransaction.instalmentNumber)
        }else{
            nameText?.text = feeTransaction.student.name
            installmentText?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), feeTransaction.transactionName, feeTransaction.instalmentNumber)
        }
        paymentModeText?.text = String.format(Locale.getDefault(), getString(R.string.paid_by_paymentmode), feeTransaction.paymentMode)
        // Tax is applied to the discounted amount, not the base amount, and the result is passed
        // as a string to the currency formatter.
        amountText?.text = CurrencyFormatter.instance.formatAmount(DateUtils2.getAmountWithTax(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString())
        // The receipt date is reformatted from the ISO-style pattern used throughout this class
        // into the display format.
        receiptDateText?.text = DateFormatter.getFormattedDate(feeTransaction.receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY)
        // Empty or null remarks hide the notes row, so no blank "Notes:" label appears.
        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesText?.visibility = View.VISIBLE
            notesText?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), feeTransaction.remarks)
        } else {
            notesText?.visibility = View.GONE
        }
        downloadReceiptText?.setOnClickListener({
            val map = HashMap<String, Any>()
            AnalyticsHelper.logEvent("Profile_Course Receipt", map, requireContext())
            if (presenter.isTutor()) {
                downloadReceipt(feeTransaction)
            } else {
                downloadReceipt(feeTransaction)
            }
            paidDetailsSheet?.dismiss()
        })

        // Only tutors get "view record"; it opens the instalments screen with a FeeRecord that
        // carries just the userFeeId, and the result is handled under request code 13222.
        if (!presenter.isTutor()) {
            viewRecordText?.visibility = View.GONE
        } else {
            viewRecordText?.visibility = View.VISIBLE
            viewRecordText?.setOnClickListener {
                val feeRecord = FeeRecord()
                feeRecord.id = feeTransaction.userFeeId
                val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
                intent.putExtra("param_fee_record", feeRecord)
                startActivityForResult(intent, 13222)
                paidDetailsSheet?.dismiss()
            }
        }
    }

    /**
     * The unpaid layout is shared by the tutor and student flows; the bind method that runs next
     * decides which of its controls are visible.
     */
    private fun createUnpaidDetailsSheet() {
        unpaidDetailsSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null)
        nameText = view.findViewById(R.id.tv_name)
        editLayout = view.findViewById(R.id.ll_edit)
        installmentText = view.findViewById(R.id.tv_installment)
        dateText = view.findViewById(R.id.tv_date)
        amountText = view.findViewById(R.id.tv_amount)
        dueDateText = view.findViewById(R.id.tv_due_date)
        notesText = view.findViewById(R.id.tv_notes)
        recordPaymentButton = view.findViewById(R.id.tv_record_payment)
        sendReminderButton = view.findViewById(R.id.tv_send_reminder)
        payFeesButton = view.findViewById(R.id.tv_pay_fees)
        payFeesEzLayout = view.findViewById(R.id.ll_pay_fees_with_ez_cred)

        unpaidDetailsSheet?.setContentView(view)
    }

    /**
     * Student or parent view of an unpaid instalment: tutor-only controls are hidden, and payment
     * is offered only through the pay button or the EZ layout.
     */
    private fun bindUnpaidDetails(feeTransaction: FeeTransaction) {
        nameText?.text = feeTransaction.transactionName
        installmentText?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), feeTransaction.instalmentNumber)
        dateText?.visibility = View.GONE
        amountText?.text = CurrencyFormatter.instance.formatAmount(DateUtils2.getAmountWithTax(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString())
        dueDateText?.text = DateFormatter.getFormattedDate(feeTransaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY)
        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesText?.visibility = View.VISIBLE
            notesText?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), feeTransaction.remarks)
        } else {
            notesText?.visibility = View.GONE
        }
        editLayout?.visibility = View.GONE
        recordPaymentButton?.visibility = View.GONE
        sendReminderButton?.visibility = View.GONE
        // The label defaults to plain "pay fees" and changes to "pay full fees" only when the EZ
        // EMI option is shown next to it.
        payFeesButton?.text = getString(R.string.pay_fees)
        if (feeTransaction.ezEMIActive == AppConstants.YesNo.YES.value) {
            payFeesButton?.text = getString(R.string.pay_full_fees)
            payFeesEzLayout?.visibility = View.VISIBLE
            payFeesEzLayout?.setOnClickListener {
                unpaidDetailsSheet?.dismiss()
                // Both payment paths require the instalment to be active; an inactive one only
                // gets a message.
                if (feeTransaction.isActive == AppConstants.YesNo.YES.value) {
                    presenter.payWithEzCred(feeTransaction.id)
                } else {
                    showMessage(getString(R.string.you_can_pay_fees_active_instalments_only))
                }
            }
        } else {
            payFeesEzLayout?.visibility = View.GONE
        }
        payFeesButton?.visibility = View.VISIBLE
        payFeesButton?.setOnClickListener {
            if (feeTransaction.isActive == AppConstants.YesNo.YES.value) {
                val intent = Intent(activity, PayFeeActivity::class.java)
                // PayFeeActivity receives a one-item list, and request code 776 triggers a refetch
                // when it returns.
                intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", arrayListOf(feeTransaction))
                startActivityForResult(intent, 776)
            } else {
                showError(R.string.you_can_pay_fees_active_instalments_only)
            }
            unpaidDetailsSheet?.dismiss()
        }
    }

    /**
     * Tutor view of an unpaid instalment: it adds a relative due-date label, edit, record payment
     * and send reminder, and hides the student-only pay button.
     */
    private fun bindTutorDetails(feeTransaction: FeeTransaction) {
        nameText?.text = feeTransaction.student.name
        installmentText?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), feeTransaction.transactionName, feeTransaction.instalmentNumber)
        // parse throws ParseException on malformed input, which the click listener catches. The
        // relative label is rounded to whole days, so a due date two days ahead reads like "in 2
        // days".
        dateText?.let { dateTv -> dateTv.text = DateUtils.getRelativeTimeSpanString(dateFormat?.parse(feeTransaction.dueDate)!!.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS) }
        // For tutors the tax is computed with the transaction's taxValue, the same as the paid and
        // student sheets.
        amountText?.text = CurrencyFormatter.instance.formatAmount(DateUtils2.getAmountWithTax(feeTransaction.discountedAmount, feeTransaction.taxType, feeTransaction.taxValue).toString())
        dueDateText?.text = DateFormatter.getFormattedDate(feeTransaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY)
        if (!TextUtils.isEmpty(feeTransaction.remarks)) {
            notesText?.visibility = View.VISIBLE
            notesText?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), feeTransaction.remarks)
        } else {
            notesText?.visibility = View.GONE
        }
        // Edit opens the same instalments screen as "view record" on the paid sheet, with the same
        // request code 13222.
        editLayout?.setOnClickListener {
            val feeRecord = FeeRecord()
            feeRecord.id = feeTransaction.userFeeId
            val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
            intent.putExtra("param_fee_record", feeRecord)
            startActivityForResult(intent, 13222)
            unpaidDetailsSheet?.dismiss()
        }
        // Record payment and send reminder both require an active instalment, and both dismiss the
        // sheet whatever the outcome.
        recordPaymentButton?.setOnClickListener {
            if (feeTransaction.isActive == AppConstants.YesNo.YES.value) {
                val intent = Intent(activity, RecordPaymentActivity::class.java)
                intent.putExtra("param_fee_transaction", feeTransaction)
                startActivityForResult(intent, 4521)
            } else {
                showError(R.string.make_instalment_active_first)
            }
            unpaidDetailsSheet?.dismiss()
        }
        sendReminderButton?.setOnClickListener {
            if (feeTransaction.isActive == AppConstants.YesNo.YES.value) {
                // The reminder names the fee record, the transaction and the logged-in user as
                // sender.
                presenter.sendReminder(feeTransaction.userFeeId, feeTransaction.id, presenter.getLoggedInUserId())
            } else {
                showError(R.string.make_instalment_active_first)
            }
            unpaidDetailsSheet?.dismiss()
        }
        payFeesButton?.visibility = View.GONE
    }

    /**
     * Injection must run before onAttach so that the presenter exists when it is attached.
     */
    private fun initDependencies() {
        createComponent()?.injectPaymentsFragment(this)
        presenter.onAttach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initDependencies()
        binding = FragmentPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each of these codes belongs to a screen started here that can change payment data, so the
     * list is refetched whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 776
            || requestCode == 991
            || requestCode == 1234
            || requestCode == 4521
            || requestCode == 13222
        ) {
            presenter.fetchPayments(metaData?.userId!!, tab?.tabCategory!!)
        }
    }

    /**
     * Detaching here pairs with the onAttach in initDependencies, so the presenter does not call
     * back into a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    /**
     * Setting isRefreshing only on a state change avoids restarting the spinner animation when it
     * is already running.
     */
    override fun showLoading() {
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showContent() {
        binding.layoutEmpty.root.visibility = View.GONE
        binding.rvPayments.visibility = View.VISIBLE
    }

    /**
     * Null sections from the response become empty lists, so the adapter always gets non-null
     * lists; only the summary may be null.
     */
    override fun showPayments(responseData: PaymentsResponseModel.Data.ResponseData?) {
        showContent()
        adapter?.setData(
            responseData?.summary,
            responseData?.instalmentData?.dueInstalments ?: ArrayList(0),
            responseData?.instalmentData?.upcomingInstalments ?: ArrayList(0),
            responseData?.instalmentData?.paidInstalments ?: ArrayList(0)
        )
    }

    /**
     * Tutors get a call to action that adds a fee record; parents get a title with a blank
     * description; everyone else gets a title with the description hidden.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.layoutEmpty.root.visibility = View.VISIBLE
        binding.rvPayments.visibility = View.GONE

        if (presenter.isTutor()) {
            binding.layoutEmpty.tvEmptyTitle.text = getString(R.string.no_payment_records)
            binding.layoutEmpty.tvEmptyDescription.text = getString(R.string.its_super_easy_and_convenient_manage_payments_online)
            binding.layoutEmpty.btnEmptyAction.visibility = View.VISIBLE
            binding.layoutEmpty.btnEmptyAction.text = getString(R.string.add_payment_record)

            binding.layoutEmpty.root.setOnClickListener {
                trackEvent("Profile_Payment_NewRecord_Click")
            }

            binding.layoutEmpty.btnEmptyAction.setOnClickListener {
              onFeeRecordClick(it)
            }
        } else {
            if(presenter.isParent()){
                binding.layoutEmpty.tvEmptyTitle.text = getString(R.string.no_payment_records)
                binding.layoutEmpty.tvEmptyDescription.text = ""
                binding.layoutEmpty.btnEmptyAction.visibility = View.GONE
            }else{
                binding.layoutEmpty.tvEmptyTitle.text = getString(R.string.you_dont_have_any_transactions_to_show)
                binding.layoutEmpty.btnEmptyAction.visibility = View.GONE
                binding.layoutEmpty.tvEmptyDescription.visibility = View.GONE
            }
        }
    }

    private fun trackEvent(event: String) {
        metaData?.userId
    }

    /**
     * Besides the initial call from initViews, this fetches payments and sets touchLocked, which
     * stops initViews from calling it again.
     */
    override fun onPermissionsRevoked() {
        presenter.fetchPayments(metaData?.userId!!, tab?.tabCategory!!)
        touchLocked = true
    }

    /**
     * Without fee-management access an error is shown; with access, non-pro tutors see the upgrade
     * sheet, and pro tutors open the fee record screen under request code 991.
     */
    private fun onFeeRecordClick(it: View?) {
        if (presenter.hasFeeManagementAccess()) {
            if (presenter.isProTutor()) {
                startActivityForResult(Intent(activity, FeeRecordActivity::class.java), 991)
            } else {
                UpgradeProTutorFragment().show(childFragmentManager, UpgradeProTutorFragment.TAG)
            }
        } else {
            showError(R.string.faculty_access_error)
        }
    }

    /**
     * Use this factory so that metaData and tab are in the arguments before the fetches that need
     * them run.
     */
    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab) = PaymentsFragment().apply {
            val args = Bundle()
            with(BaseProfileTabFragment) {
                args.putParcelable(metaDataKey, metaData)
                // The Tab is stored as a Gson JSON string and the metadata as a Parcelable, under
                // the keys defined in BaseProfileTabFragment's companion.
                args.putString(tabKey, Gson().toJson(tab, Tab::class.java))
            }
            arguments = args
        }
    }
}
