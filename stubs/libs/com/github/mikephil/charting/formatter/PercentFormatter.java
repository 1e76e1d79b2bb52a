// Stand-in for the MPAndroidChart class of the same name: keeps its data, draws nothing.
package com.github.mikephil.charting.formatter;

/**
 * Asks for values to be labelled as percentages. The stand-in draws no value labels, so it holds
 * nothing.
 */
public class PercentFormatter {
}
