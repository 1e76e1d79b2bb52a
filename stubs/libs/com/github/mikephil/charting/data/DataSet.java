// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries, drawn in one color or a list of colors.
 */
public abstract class DataSet<T extends Entry> {

    private final String label;
    private List<T> values;
    private List<Integer> colors = new ArrayList<Integer>();

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    /** Replaces the entries; the chart's data and the chart then need to be notified. */
    public void setValues(List<T> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<Integer>();
        colors.add(color);
    }
}
