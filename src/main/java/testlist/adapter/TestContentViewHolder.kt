/*
 * Binds one test entry into a list row by filling in the name and tutor, picking the time and date
 * text by test type, and deciding whether an attempt button and an attempts-left count appear.
 * bind first checks that the item is a content model, then reads the wrapped test and writes each
 * view through the binding. The listener is used in two ways: canAttemptTest gates the button, and
 * row and button clicks are forwarded to it with the test. create inflates the row without
 * attaching it to the parent, as a RecyclerView adapter requires.
 */
package testlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BatchTestItemBinding
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppConstants.OnlineTestType
import co.valmera.app.utils.AppConstants.TestType
import co.hodor.lcvsw.R
import di.payment.fromInfinity
import di.payment.isNotNull
import extensions.toVisibility
import java.util.Locale

internal class TestContentViewHolder(val binding: BatchTestItemBinding): TestListViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): TestContentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BatchTestItemBinding.inflate(inflater,parent, false)
            return TestContentViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(uiModel: TestListItem, interactionListener: TestInteractionListener) {
        // Any item other than a content model hides the row and returns before any view is
        // written.
        if (uiModel !is TestListContentModel) {
            itemView.visibility = View.GONE
            return
        }

        val context = itemView.context
        val test = uiModel.data
        binding.apply {
            // The header block and the date view are hidden here; later branches only change the
            // date's text.
            llHeaderText.visibility = View.GONE
            tvTestName.text = test.name
            tvAssigneeName.text = context.getString(R.string.by_person, test.tutorName)
            tvTestDate.visibility = View.GONE
            tvTestTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0)

            // Each type label is visible only when testType equals that label's type value.
            llOnlineLabel.visibility = (test.testType == TestType.Online.value).toVisibility()
            llOfflineLabel.visibility = (test.testType == TestType.Offline.value).toVisibility()
            llPracticeLabel.visibility = (test.testType == TestType.Practice.value).toVisibility()

            //set time text according to type of test
            if(test.testType != TestType.Offline.value){
                // For these two online kinds the text is the start and end joined by " - ", or the
                // start time alone when endTime is null.
                if (test.onlineTestType == OnlineTestType.CLP_CMS.value || test.onlineTestType == OnlineTestType.TB_CMS.value){
                    if (test.endTime.isNotNull()) {
                        tvTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s - %s",
                            TimeFormatter.formatTime(test.startTime, context),
                            test.endTime?.let { endTime -> TimeFormatter.formatTime(endTime, context) }
                        )
                    } else {
                        tvTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s",
                            TimeFormatter.formatTime(test.startTime, context)
                        )
                    }
                }else{
                    // Other non-offline tests show only "ends at"; with no end time the text is
                    // cleared.
                    if (test.endTime.isNotNull()) {
                        tvTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            context.getString(R.string.ends_at),
                            TimeFormatter.formatTime(test.endTime, context)
                        )
                    } else {
                        tvTestTime.text = ""
                    }
                }
                // Non-offline tests take their date text from the end time, while offline ones
                // below use the start time.
                if (test.endTime.isNotNull()) {
                    tvTestDate.text = TimeFormatter.formatDate(test.endTime, context)
                }
            }else{
                tvTestTime.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    context.getString(R.string.starts_at),
                    TimeFormatter.formatTime(test.startTime, context)
                )
                tvTestDate.text = TimeFormatter.formatDate(test.startTime, context)
            }


            //hide the button by default
            btnAttemptTest.visibility = View.GONE
            // Both attempt views stay hidden unless every check passes: the count is not
            // Int.MIN_VALUE widened to Long, the listener allows attempts, the date type equals
            // the Ongoing ordinal, and the test is online or practice.
            tvAttemptsLeft.visibility = View.GONE
            if (test.numberOfAttempts != Int.MIN_VALUE.toLong() &&
                interactionListener.canAttemptTest() &&
                test.testDateType == TestBaseModel.TestDateType.Ongoing.ordinal &&
                (test.testType == TestType.Online.value || test.testType == TestType.Practice.value)
            ) {
                // When fromInfinity holds for the count, the button shows with no attempts-left
                // text.
                if (test.numberOfAttempts.fromInfinity()) {
                    tvAttemptsLeft.visibility = View.GONE
                    btnAttemptTest.visibility = View.VISIBLE
                    btnAttemptTest.setText(R.string.label_attempt_test)
                    // The label switches to re-attempt when isAttempted equals the YES value;
                    // otherwise the attempt label set just above stays.
                    if(test.isAttempted == AppConstants.YesNo.YES.value){
                        btnAttemptTest.setText(R.string.label_reattempt_test)
                    }
                } else if(test.numberOfAttempts != 0L) {
                    // Practice tests get the button but keep the attempts-left text hidden, even
                    // though the text is still filled.
                    if(test.testType == TestType.Practice.value){
                        tvAttemptsLeft.visibility = View.GONE
                    }else{
                        tvAttemptsLeft.visibility = View.VISIBLE
                    }
                    // With numberOfAttempts 3 this gives "* 3 " followed by the localized
                    // attempts-left string.
                    tvAttemptsLeft.text =  String.format(
                        Locale.getDefault(),
                        "* %d ${context.getString(R.string.attempts_left)}",
                        test.numberOfAttempts
                    );
                    btnAttemptTest.visibility = View.VISIBLE
                    btnAttemptTest.setText(R.string.label_attempt_test)
                    if(test.isAttempted == AppConstants.YesNo.YES.value){
                        btnAttemptTest.setText(R.string.label_reattempt_test)
                    }
                }else{
                    // A count of zero hides both views, so no attempt is offered.
                    btnAttemptTest.visibility = View.GONE
                    tvAttemptsLeft.visibility = View.GONE
                }
            }
            //test attempt button click
            btnAttemptTest.setOnClickListener {
                interactionListener.onAttemptTestClick(test)
            }
            itemView.setOnClickListener {
                // The cast holds because non-content items returned at the top.
                interactionListener.onTestClick((uiModel as TestListContentModel).data)
            }
        }
    }
}
