/*
 * Binds one RecyclerView row either as a filter header or as a test card. The header form shows a
 * title and a dot marking that only questions are downloaded, and it passes the row's adapter
 * position to a click callback. The test form fills in the name, tutor, type badges, batch or
 * course name, a timing line and the marks, and it sends the whole test to the shared item-click
 * listener. The showCourse flag chooses between a course label with timings hidden and a batch
 * label with a bullet and timing text.
 */
package app.di.performance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import di.payment.ViewUtils
import testlist.adapter.TimeFormatter
import java.util.Locale

internal class TestViewHolder(
    val root: View,
    viewType: Int,
    private val showCourse: Boolean,
    private val interaction: ProfilePerformanceAdapter.OnItemClickListener?
) : RecyclerView.ViewHolder(root) {

    fun bindFilterItem(
        title: String,
        clickListener: (Int) -> Unit,
        isOnlyQuestionDownloaded: Boolean,
    ) {
        val layout = root.findViewById<RelativeLayout>(R.id.ll_filter)
        val name = root.findViewById<AppCompatTextView>(R.id.testsCount)
        val dotView = root.findViewById<ImageView>(R.id.iv_dot)
        name.text = title
        if (isOnlyQuestionDownloaded){
            dotView.visibility = View.VISIBLE
        } else {
            dotView.visibility = View.GONE
        }
        layout.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it reflects the
            // row's place after later inserts or moves.
            clickListener(adapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindTest(test: StudentBatchTest, context: Context?) {
        // Set again on every bind so the click reports the test this holder currently shows. With
        // no listener the click does nothing.
        itemView.setOnClickListener {
            interaction?.onItemClicked(test)
        }

        val name = root.findViewById<AppCompatTextView>(R.id.name)
        val createdBy = root.findViewById<AppCompatTextView>(R.id.createdByName)
        val bullet = root.findViewById<View>(R.id.bullet)
        val testTypeOnline: AppCompatTextView = root.findViewById(R.id.testTypeOnline)
        val testTypeOffline: AppCompatTextView = root.findViewById(R.id.testTypeOffline)
        val testTypePractice: AppCompatTextView = root.findViewById(R.id.testTypePractice)
        val testTypeSubjective: AppCompatTextView = root.findViewById(R.id.testTypeSubjective)
        val marks: AppCompatTextView = root.findViewById(R.id.marks)
        val batchName = root.findViewById<AppCompatTextView>(R.id.batchName)
        val llTimings: LinearLayout = root.findViewById(R.id.ll_timings)
        val tvTimings: AppCompatTextView = root.findViewById(R.id.tv_timings)

        name.text = test.testName
        if (ViewUtils.isNotEmpty(test.tutorName)) {
            createdBy.text = context?.getString(R.string.by) + test.tutorName
        } else {
            createdBy.text = ""
        }
        // Each badge is driven by its own equality check against testType.
        testTypeOnline.visibility = ViewUtils.toVisibility(test.testType == AppConstants.TestType.Online.value)
        testTypeOffline.visibility = ViewUtils.toVisibility(test.testType == AppConstants.TestType.Offline.value)
        testTypePractice.visibility = ViewUtils.toVisibility(test.testType == AppConstants.TestType.Practice.value)
        testTypeSubjective.visibility = ViewUtils.toVisibility(test.testType == AppConstants.TestType.Subjective.value)

        llTimings.visibility = ViewUtils.toVisibility(!showCourse)
        // In course mode the timing row is hidden above, so only the label and bullet are set
        // here. In batch mode the bullet shows only when a batch name exists.
        if (showCourse) {
            if (ViewUtils.isNotEmpty(test.courseName)) {
                batchName.text = test.courseName
            } else {
                batchName.text = ""
            }
            bullet.visibility = View.GONE
        } else {
            if (ViewUtils.isNotEmpty(test.batchName)) {
                bullet.visibility = View.VISIBLE
                batchName.text = test.batchName
            } else {
                bullet.visibility = View.GONE
                batchName.text = ""
            }
            if (test.testType == AppConstants.TestType.Online.value) {
                // Online tests of the two CMS kinds show a start-to-end time range, and other
                // online tests show the end date-time. All remaining types show the start
                // date-time with the starts-at label.
                if(test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value){
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        TimeFormatter.formatTime(test.startTime, tvTimings.context),
                        TimeFormatter.formatTime(test.endTime, tvTimings.context)
                    )
                }else {
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        context?.getString(R.string.ends_at),
                        TimeFormatter.formatDateTime(test.endTime, tvTimings.context)
                    )
                }
            } else {
                if (test.testType == AppConstants.TestType.Practice.value) {
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        context?.getString(R.string.starts_at),
                        TimeFormatter.formatDateTime(test.startTime, tvTimings.context)
                    )
                } else {
                    tvTimings.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        context?.getString(R.string.starts_at),
                        TimeFormatter.formatDateTime(test.startTime, tvTimings.context)
                    )
                }
            }
        }

        marks.setTextColor(Color.BLACK)
        // When no score is present, this writes 0 back into the test object itself, so later reads
        // of scoredMarks see 0 rather than null.
        if(test.scoredMarks == null) test.scoredMarks = 0f
        // Both numbers use two decimals in the default locale, with the scored part in bold. For
        // example, 7.5 of 10 shows as 7.50/10.00, or as 7,50/10,00 where the locale uses a decimal
        // comma.
        marks.text = Html.fromHtml(String.format(Locale.getDefault(), "<b>%.2f</>"+"/%.2f", test.scoredMarks, test.maxMarks))
    }

}
