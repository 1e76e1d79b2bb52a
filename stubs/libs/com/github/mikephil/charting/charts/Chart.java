// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/**
 * The base of the charts: a view that keeps its data, description and legend. It draws nothing,
 * so the animations only ask for a redraw.
 */
public abstract class Chart<D extends ChartData<?>> extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private D data;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Returns the data last set, or null before any. */
    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    /** Call after changing the data in place. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        invalidate();
    }
}
