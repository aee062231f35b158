/*
 * Stand-in for the chart library's colour templates: one palette of five colours.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /**
     * These values differ from the library's JOYFUL_COLORS.
     */
    public static final int[] JOYFUL_COLORS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
}
