/*
 * Draws one chart row: bindTests copies at most the first 10 tests into its own list, reverses
 * them and hands them to a PerformanceChartRenderer. The renderer is created on the first bind and
 * reused for later binds of the same holder.
 */
package app.di.performance

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tests.chart.PerformanceChartRenderer
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.hodor.lcvsw.R
import com.github.mikephil.charting.charts.LineChart
import java.util.ArrayList

class PerformanceChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val chart: LineChart = itemView.findViewById(R.id.lcPerformance)
    private val tests = ArrayList<StudentBatchTest>()

    private var renderer: PerformanceChartRenderer? = null

    fun bindTests(data: ArrayList<StudentBatchTest>) {
        // Below KitKat nothing is drawn and the chart keeps whatever it showed before.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return

        if (renderer == null)
            renderer = PerformanceChartRenderer(itemView.context, chart)

        // The list is kept between binds, so it is emptied before each copy.
        tests.clear()

        // The chart shows at most the first 10 tests
        if (data.size > 10) {
            for (i in 0 until 10)
                tests.add(data[i])

        } else
            for (test in data)
                tests.add(test)

        if (tests.size > 0) {
            // Example: with 15 tests, items 0 to 9 are kept and rendered in the order 9 down to 0.
            tests.reverse()
            renderer?.render(tests)
        } else {
            renderer?.clear()
        }

    }
}
