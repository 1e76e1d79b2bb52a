// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

/**
 * A pie chart. It keeps its data and settings but draws no slices.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private float extraOffsetLeft;
    private float extraOffsetTop;
    private float extraOffsetRight;
    private float extraOffsetBottom;
    private int entryLabelColor;
    private float entryLabelTextSize;
    private Entry[] highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsetLeft = left;
        extraOffsetTop = top;
        extraOffsetRight = right;
        extraOffsetBottom = bottom;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Marks the given entries as highlighted; null clears every highlight. */
    public void highlightValues(Entry[] entries) {
        highlighted = entries;
        invalidate();
    }
}
