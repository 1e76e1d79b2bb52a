// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart; callers only switch it on or off.
 */
public class Description extends ComponentBase {
}
