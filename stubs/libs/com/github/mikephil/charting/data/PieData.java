// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;

/**
 * The data of a pie chart: a single set of slices.
 */
public class PieData extends ChartData<PieDataSet> {

    private PercentFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }
}
