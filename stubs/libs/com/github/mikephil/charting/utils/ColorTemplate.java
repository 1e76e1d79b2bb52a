// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made chart colors.
 */
public final class ColorTemplate {

    /** Five bright colors for the parts of a chart. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(229, 115, 115), Color.rgb(255, 183, 77), Color.rgb(255, 241, 118),
            Color.rgb(129, 199, 132), Color.rgb(100, 181, 246)
    };

    private ColorTemplate() {
    }

    /** Android's holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }

    /** Returns color with its alpha replaced by alpha (0 to 255). */
    public static int colorWithAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | ((alpha & 0xff) << 24);
    }
}
