/*
 * Each test checks the app through the inherited driver's helpers. The first walks a table of
 * home-screen buttons, opening each screen and returning home. The second checks what the first
 * run leaves in the plan store.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

public class StartTest extends AppDriver {

    @Test
    public void homeScreenOpensEveryScreenAndEachGoesBackHome() {
        settle();
        assertTrue(screen() instanceof MainHomeFragment);
        // Nine children is also the number of rows in the table below.
        assertEquals(9, ((ViewGroup) screen().getView()).getChildCount());

        // Each row holds the home button id, the class opening it must yield, and the id of that
        // screen's control that leads back home.
        Object[][] screens = {
                {R.id.add_income, AddIncomeFragment.class, R.id.imageView},
                {R.id.add_expense, AddExpenseFragment.class, R.id.imageView},
                {R.id.expense_list, ExpenseList.class, R.id.iml},
                {R.id.analyze_expense, AnalyzeExpense.class, R.id.imm},
                {R.id.analyze_savings, AnalyzeSavings.class, R.id.imb},
                {R.id.expense_chart, ExpenseChart.class, R.id.imageView2},
                {R.id.planner, PlannerManager.class, R.id.imageView3},
                {R.id.set_plan, Plan_Income.class, R.id.iii},
                {R.id.bills, BillGalleryFragment.class, R.id.button63},
        };
        for (Object[] s : screens) {
            assertTrue(view((Integer) s[0]) instanceof Button);
            assertEquals(s[1], open((Integer) s[0]).getClass());
            click((Integer) s[2]);
            // Returning home here lets the next row start again from the home screen.
            assertTrue(screen() instanceof MainHomeFragment);
        }
    }

    @Test
    public void firstRunWritesPlanRowsOutOfForce() {
        // Expects exactly one plan row, the string "false" from getpplann and zero from
        // getftravel.
        assertEquals(1, dao.countplan());
        assertEquals("false", dao.getpplann());
        assertEquals(0f, dao.getftravel(), 0);
    }
}
