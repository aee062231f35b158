/*
 * Stand-in for the chart library's PieDataSet: the entries and the colours they cycle through.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {0xFF888888};

    /**
     * The label is ignored here, unlike the library's data set, which keeps it.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Slice spacing and the selection shift are not drawn by this stand-in. */
    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
