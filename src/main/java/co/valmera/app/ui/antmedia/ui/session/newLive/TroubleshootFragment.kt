/*
 * A full-screen dialog shows troubleshooting sections and a line chart, using the activity-scoped
 * LiveSessionViewModel only to decide which sections are visible. onCreate fetches the view model.
 * onCreateView sizes the window, inflates the binding, and then calls setupViews,
 * configureChartAxes and setupChartData in that order, all of which need the binding. The chart is
 * drawn from five fixed points built in createChartEntries, so no live session data reaches it.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentTroubleshootBinding
import co.valmera.app.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import extensions.hide
import extensions.show
import viewmodel.LiveSessionViewModel

class TroubleshootFragment : DialogFragment(), OnChartValueSelectedListener {

    private lateinit var binding: FragmentTroubleshootBinding
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    companion object {
        fun newInstance(): TroubleshootFragment {
            return TroubleshootFragment()
        }
    }

    /**
     * Only dismisses. Unlike the stats dialog, nothing is published to the view model on close.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Five points at x = 0 to 4 with y values 15, 16, 13, 22 and 20. Each x is an index position,
     * not a time.
     */
    private fun createChartEntries(): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        entries.add(Entry(0f, 15f))
        entries.add(Entry(1f, 16f))
        entries.add(Entry(2f, 13f))
        entries.add(Entry(3f, 22f))
        entries.add(Entry(4f, 20f))
        return entries
    }

    /**
     * The transaction layout, connection-delay text and quick-fix tip appear together only when
     * WebRTC is enabled and are hidden otherwise.
     */
    private fun setupViews() {
        if (mLiveSessionViewModel.isWebRtcEnabled()) {
            binding.transactionLayout.show()
            binding.tvConnectionDelay.show()
            binding.quickFixTip.show()
        } else {
            binding.transactionLayout.hide()
            binding.tvConnectionDelay.hide()
            binding.quickFixTip.hide()
        }

        // The option-menu icon acts as the close control for this dialog.
        binding.ivOptionMenu.setOnClickListener {
            onCloseClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveSessionViewModel =
            ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Centred and stretched to MATCH_PARENT in both directions, so the dialog covers the whole
        // window.
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }.also {
            dialog?.window?.attributes = it
        }
        binding = FragmentTroubleshootBinding.inflate(inflater, container, false)
        // Axes are configured before data is assigned, so the redraw in setupChartData uses the
        // final axis settings.
        setupViews()
        configureChartAxes()
        setupChartData()
        return binding.root
    }

    private fun setupChartData() {
        // One dataset, whose label "Week 1" is what the enabled legend displays.
        val set1 = LineDataSet(createChartEntries(), "Week 1")

        set1.lineWidth = 3f
        set1.valueTextSize = 15f
        set1.mode = LineDataSet.Mode.LINEAR
        // The line and its value labels share the same colour resource.
        set1.color = ContextCompat.getColor(requireContext(), R.color.red3)
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.red3)
        val dataSets = ArrayList<ILineDataSet>().apply {
            add(set1)
        }
        val data = LineData(dataSets)
        // Assigning data alone does not repaint, so invalidate forces the chart to redraw with the
        // new dataset.
        binding.chart.data = data

        binding.chart.invalidate()
    }


    private fun configureChartAxes() {
        binding.chart.apply {
            axisRight.isEnabled = false

            // Draws the line progressively along x over 1200 ms using an ease-in sine curve.
            animateX(1200, Easing.EasingOption.EaseInSine)
            description.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // X labels come from TroubleshootAxisFormatter.
            xAxis.valueFormatter = TroubleshootAxisFormatter()
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            axisLeft.setDrawGridLines(false)
            extraRightOffset = 30f

            // Customize legend
            legend.isEnabled = true // Show legend
            legend.orientation = Legend.LegendOrientation.VERTICAL
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.form = Legend.LegendForm.LINE // Line form
        }
        // Second pass over the x axis: enabling granularity with a step of 1 keeps labels on whole
        // numbers even when zoomed.
        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        xAxis.isGranularityEnabled = true

        xAxis.granularity = 1f

        xAxis.xOffset = 1f


        // 25 labels across a fixed range from 0 to 24 give one label per integer. Because the data
        // stops at x = 4, the line fills only the first 4/24, about one sixth, of the axis width.
        xAxis.labelCount = 25
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 24f

        // Customize right axis
        val rightAxis = binding.chart.axisRight
        rightAxis.axisMinimum = 0f // Minimum value on the right axis
        rightAxis.axisMaximum = 3f // Maximum value on the right axis
        rightAxis.granularity = 1f // Intervals for the right axis

        val entries = arrayListOf(
            "0%",
            "25%",
            "50%",
            "75%",
            "100%"
        )


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Inner class extending IndexAxisValueFormatter, the library formatter that maps an x value to
     * a label by index.
     */
    inner class TroubleshootAxisFormatter : IndexAxisValueFormatter() {
        private val days = listOf("Milk", "Butter", "Cheese", "Ice cream", "Milkshake")

    }
}
