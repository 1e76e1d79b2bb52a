// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.components;

/**
 * The settings shared by the x and y axes.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private float axisMinimum;
    private float axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
