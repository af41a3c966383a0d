/*
 * Shows a student's batch tests in a RecyclerView, one row per test. Each row shows the test name,
 * the tutor, the marks or an absent label, and a time line. The wording of the time line depends
 * on the test type and, for online tests, on the online subtype. The presenter formats every
 * timestamp. The adapter keeps and changes the list it was given, and replaceTests swaps its
 * contents and redraws all rows.
 */
package student.batchtest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import java.util.Locale

/**
 * The tests list is held by reference, so replaceTests clearing it in place also changes the list
 * the caller passed in.
 */
class BatchTestsAdapter(private val tests: ArrayList<StudentBatchTest>, context: Context?, private val presenter: BatchTestPresenter<StudentDashboardView>) : RecyclerView.Adapter<BatchTestsAdapter.TestViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = tests.size

    override fun onBindViewHolder(holder: TestViewHolder, position: Int) {
        val test = tests[position]
        with(holder) {
            testName.text = test.testName
            assigneeName.text = itemView.context.getString(R.string.by_person, test.tutorName)
            // A null score is shown as absent. The total is blanked because a reused holder may
            // still show the previous row's "/max" text.
            if (test.scoredMarks == null) {
                marksObtained.setText(R.string.absent)
                totalMarks.text = ""
            } else {
                marksObtained.text = test.scoredMarks.toString()
                totalMarks.text = "/${test.maxMarks}"
            }
            // The separate date view is hidden on every bind, because formatDateTime already puts
            // the date into the time text.
            testDate.visibility = View.GONE

            // Each branch sets both labels, one visible and one gone, so a recycled row never
            // shows both the online and offline labels.
            if (test.testType == AppConstants.TestType.Online.value) {
                // CMS online tests show their full time range
                if (test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value) {
                    testTime.text = String.format(Locale.getDefault(), "%s - %s", presenter.formatDateTime(test.startTime), presenter.formatDateTime(test.endTime))
                } else {
                    // Online subtypes other than the two CMS ones show only the end time.
                    testTime.text = itemView.context.getString(R.string.label_ends_at_xs, presenter.formatDateTime(test.endTime))
                }
                onlineLabel.visibility = View.VISIBLE
                offlineLabel.visibility = View.GONE
            } else {
                // Any test type other than online counts as offline and shows its start time.
                testTime.text = itemView.context.getString(R.string.label_starts_at_xs, presenter.formatDateTime(test.startTime))
                offlineLabel.visibility = View.VISIBLE
                onlineLabel.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestViewHolder {
        val view = inflater.inflate(R.layout.item_batch_test, parent, false)
        return TestViewHolder(view)
    }

    /**
     * A null list leaves the adapter empty. notifyDataSetChanged redraws every row because no
     * per-item difference is computed.
     */
    fun replaceTests(list: ArrayList<StudentBatchTest>?) {
        tests.clear()
        list?.let { tests.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Looks up the row views once per inflated view. The init block sets the state every row
     * shares: marks block shown, footer hidden, and clock and calendar icons at the start of the
     * time and date texts.
     */
    inner class TestViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val testName: TextView = itemView.findViewById(R.id.tv_test_name)
        val assigneeName: TextView = itemView.findViewById(R.id.tv_assignee_name)
        val testTime: TextView = itemView.findViewById(R.id.tv_test_time)
        val testDate: TextView = itemView.findViewById(R.id.tv_test_date)
        val marksObtained: TextView = itemView.findViewById(R.id.tv_marks_obtained)
        val totalMarks: TextView = itemView.findViewById(R.id.tv_total_marks)
        val marksLayout: LinearLayout = itemView.findViewById(R.id.ll_marks)
        val onlineLabel: LinearLayout = itemView.findViewById(R.id.ll_online_label)
        val offlineLabel: LinearLayout = itemView.findViewById(R.id.ll_offline_label)
        val footer: View = itemView.findViewById(R.id.common_layout_footer)

        init {
            marksLayout.visibility = View.VISIBLE
            footer.visibility = View.GONE
            testTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)
            testDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_range_colorsecondarytext, 0, 0, 0)
        }
    }
}
