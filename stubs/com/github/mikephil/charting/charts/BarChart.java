/*
 * Stand-in for the chart library's BarChart: the app only declares a field of this type.
 */
package com.github.mikephil.charting.charts;

public class BarChart {
}
