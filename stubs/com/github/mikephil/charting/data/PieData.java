/*
 * Stand-in for the chart library's PieData: holds the one data set of a pie chart.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Value labels are not drawn by this stand-in. */
    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
