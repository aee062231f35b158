/*
 * Stand-in for the chart library's chart description; the stand-in PieChart draws none.
 */
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
