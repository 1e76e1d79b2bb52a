// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.components;

/**
 * The x axis of a line chart.
 */
public class XAxis extends AxisBase {

    private boolean drawAxisLine = true;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }
}
