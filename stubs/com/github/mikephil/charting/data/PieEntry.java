/*
 * Stand-in for the chart library's PieEntry: one slice's value; the stand-in PieChart draws no labels.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    /**
     * The label is dropped, unlike the library's PieEntry, which stores it.
     */
    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
