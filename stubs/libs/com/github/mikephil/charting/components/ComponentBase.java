// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.components;

/**
 * The settings shared by the parts of a chart (description, legend, axes).
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor;
    private float textSize;
    private float yOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
