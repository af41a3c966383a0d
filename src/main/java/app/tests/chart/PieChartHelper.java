/*
 * Configures an MPAndroidChart pie chart to show grade shares and displays the tapped slice's
 * value in the chart's center. setupChart must be called first: it stores the chart for the
 * selection callbacks, sets the look and the legend, registers this object as the selection
 * listener, then calls setChartData and starts the animation. setChartData pairs each label with
 * the value at the same index, colors the slices from the six grade colors and redraws.
 */
package app.tests.chart;

import android.graphics.Color;

import co.valmera.app.data.model.tests.stats.TestGrades;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class PieChartHelper implements
        OnChartValueSelectedListener {
    public PieChart chart;

    public void setChartData(ArrayList<Float> chartData, ArrayList<String> xVals, PieChart mChart) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // The loop runs over the labels, so chartData needs at least as many values as xVals or
        // get throws IndexOutOfBoundsException; extra values are ignored.
        for (int i = 0; i < xVals.size(); i++) {
            entries.add(new PieEntry(chartData.get(i), xVals.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);

        // Colors go to slices in order, A through F; with more than six slices the data set starts
        // again from the beginning of the list.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor(TestGrades.COLORS.A.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.B.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.C.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.D.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.E.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.F.getValue()));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLinePart1Length(0.2f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Value labels are turned off, so the percent formatter, text size and color below only
        // take effect if drawing is enabled again.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);

        // Passing null clears any highlight left over from earlier data before the redraw.
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    public void setupChart(PieChart mChart,
                           ArrayList<Float> yVals,
                           ArrayList<String> xVals) {

        this.chart = mChart;
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(-5.f, 5.f, 5.f, 5.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextSize(22f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDrawSliceText(false);
        mChart.setDrawMarkerViews(false);
        mChart.setUsePercentValues(false);

        // Selection callbacks use the chart field, which is assigned at the top of this method
        // before the listener is registered.
        mChart.setOnChartValueSelectedListener(this);

        setChartData(yVals, xVals, mChart);

        // The animation starts after the data is set so there are entries to animate; 1400 is the
        // duration in milliseconds.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);

        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(-10f);
        l.setXOffset(10f);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setTextSize(12f);

        mChart.setHighlightPerTapEnabled(true);
    }

    @Override
    public void onNothingSelected() {
        // An empty string clears the center text when a tap selects no slice.
        chart.setCenterText("");
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // The raw y value is shown with a percent sign and is not converted, so a slice value of
        // 25.0 shows as "25.0%".
        chart.setCenterText(e.getY() + "%");
    }
}
