/*
 * Stand-in for the chart library's BarEntry: the app only declares a field of this type.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
}
