// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.components;

/**
 * A y axis of a line chart, on the left or the right side.
 */
public class YAxis extends AxisBase {

    /** The side of the chart an axis sits on, and so the axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;
    private boolean granularityEnabled;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }
}
