/*
 * Turns a list of tests into a single LineDataSet, labelled and coloured from resources, and hands
 * it to an MPAndroidChart LineChart.
 */
package app.tests.chart

import android.content.Context
import androidx.core.content.ContextCompat
import co.hodor.lcvsw.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Draws a student's tests on a line chart: one point per test, at the percentage of the marks
 * scored (0 when the test has no maximum).
 */
class PerformanceChartRenderer(private val context: Context, private val chart: LineChart) {

    /**
     * X is the test's index in the list, not a date. For example, tests scoring 45 of 60 and null
     * of 50 give the points (0, 75) and (1, 0), because a missing score counts as 0.
     */
    fun render(tests: List<StudentBatchTest>) {
        val entries = tests.mapIndexed { index, test ->
            val percent = if (test.maxMarks > 0f) (test.scoredMarks ?: 0f) * 100f / test.maxMarks else 0f
            Entry(index.toFloat(), percent)
        }
        val dataSet = LineDataSet(entries, context.getString(R.string.performance))
        dataSet.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        chart.setData(LineData(dataSet))
        // Without invalidate() the new data would not be drawn until the next redraw.
        chart.invalidate()
    }

    fun clear() {
        // Removes the chart's data, so the chart shows its empty state until render runs again.
        chart.clear()
    }
}
