/*
 * Robolectric tests for the four read-only analysis screens: the dated expense list, the monthly
 * day view, savings per account and the category pie chart. Each test writes rows through the DAO,
 * opens the screen from home and checks the texts, colours and row counts drawn.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AnalysisTest extends AppDriver {

    /**
     * Reads a TextView inside a laid-out RecyclerView child, counting positions from the first
     * visible row.
     */
    private String row(int position, int id) {
        RecyclerView list = view(R.id.recyclerView);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void expenseListShowsTodayThenThePickedDate() {
        expense(today("dd"), today("MM"), today("yyyy"), "Food", 12.9f);
        expense("05", "03", "2024", "Travel", 30);
        open(R.id.expense_list);
        RecyclerView list = view(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        // Only today's row is listed at first, and 12.9 shows as "12", so the amount is cut to a
        // whole number, not rounded.
        assertEquals("Time:10:00", row(0, R.id.title));
        assertEquals("Name:x", row(0, R.id.desc3));
        assertEquals("Type:Food", row(0, R.id.desc));
        assertEquals("12", row(0, R.id.desc2));

        CalendarView calendar = view(R.id.calendarView);
        // Reflection pulls the date listener out of CalendarView's internal delegate so it can be
        // called as a tap on a date would.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // The month is zero-based here, so 2 selects March and matches the "03" row saved above.
        listener.onSelectedDayChange(calendar, 2024, 2, 5);
        settle();
        assertEquals(1, this.<RecyclerView>view(R.id.recyclerView).getChildCount());
        assertEquals("Type:Travel", row(0, R.id.desc));
    }

    @Test
    public void analyzeExpenseColoursEachDayAgainstTheLargestDay() {
        String month = today("MM"), year = today("yyyy");
        expense("01", month, year, "Food", 70);
        expense("01", month, year, "Food", 30);
        expense("02", month, year, "Food", 40);
        expense("03", month, year, "Food", 41);
        expense("04", month, year, "Food", 60);
        expense("05", month, year, "Food", 61);
        expense("01", "13", year, "Food", 1000);
        open(R.id.analyze_expense);

        assertEquals(month + "/" + year, text(R.id.textView9));
        assertEquals("31/" + month + "/" + year, text(R.id.date31));
        int[] ids = {R.id.amount, R.id.amount2, R.id.amount3, R.id.amount4, R.id.amount5, R.id.amount6};
        String[] amounts = {"Amt:100", "Amt:40", "Amt:41", "Amt:60", "Amt:61", "Amt:0"};
        // The largest day is 100, on the 1st. The expected colours mark 40 and 0 green, 41 and 60
        // yellow, and 61 and 100 red, so green runs up to 40% of that day, yellow up to 60%, and
        // red above.
        int[] colours = {Color.RED, Color.GREEN, Color.YELLOW, Color.YELLOW, Color.RED, Color.GREEN};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(amounts[i], text(ids[i]));
            assertEquals(amounts[i], colours[i], this.<TextView>view(ids[i]).getCurrentTextColor());
        }
    }

    @Test
    public void analyzeSavingsTotalsAndListsEachAccount() {
        account("cash", 500);
        account("bank", 200);
        expense("01", "01", "2024", "Food", 75);
        expense("02", "01", "2024", "Travel", 25);
        open(R.id.analyze_savings);

        assertEquals("Total Expense=100.0", text(R.id.textView12));
        // Savings is the summed income of both accounts, 500 + 200, without the expenses taken
        // off.
        assertEquals("Total Savings=700.0", text(R.id.textView11));
        assertEquals("Account:cash", row(0, R.id.acname));
        assertEquals("500.0", row(0, R.id.balance));
        // exp counts the expense rows charged to the account; both seeded rows go to "cash",
        // giving 2.0, and bank gets 0.0.
        assertEquals("2.0", row(0, R.id.exp));
        assertEquals("Account:bank", row(1, R.id.acname));
        assertEquals("0.0", row(1, R.id.exp));
    }

    @Test
    public void expenseChartShowsEachCategorysShare() {
        open(R.id.expense_chart);
        assertEquals("0%", text(R.id.perc));
        click(R.id.imageView2);

        expense("01", "01", "2024", "Food", 75);
        expense("02", "01", "2024", "Travel", 25);
        open(R.id.expense_chart);

        assertEquals("Travel", text(R.id.title));
        assertEquals("25%", text(R.id.perc));
        assertEquals("75%", text(R.id.perc1));
        assertEquals("0%", text(R.id.perc11));
        // The pie holds all twelve categories, including those with no spending.
        assertEquals(12, this.<PieChart>view(R.id.idPieChart).getData().getDataSet().getEntryCount());
    }
}
