/*
 * Tests the Set Plan screen and the Planner. The twelve amount fields write both plan tables and
 * put the plan in force. The Planner shows what is left in each category against the plan and can
 * take the plan out of force.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import org.junit.Test;

public class PlanTest extends AppDriver {
    /**
     * The fields follow the category order: e1 is travel, e2 food, e5 vehicle, e11 social life and
     * e12 others.
     */
    private static final int[] FIELDS = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6,
            R.id.e7, R.id.e8, R.id.e9, R.id.e10, R.id.e11, R.id.e12};

    /** Opens Set Plan and types the amounts 100, 200, ... 1200 into the twelve fields. */
    private void fillPlan() {
        open(R.id.set_plan);
        for (int i = 0; i < FIELDS.length; i++) {
            type(FIELDS[i], Integer.toString(100 * (i + 1)));
        }
    }

    @Test
    public void settingAPlanWritesBothRowsAndPutsItInForce() {
        fillPlan();
        click(R.id.button2);

        assertEquals("Plan set successfully", toast());
        assertTrue(screen() instanceof MainHomeFragment);
        assertEquals("true", dao.getpplann());
        assertEquals(1, dao.countplan());
        assertEquals(100f, dao.gettravel(), 0);
        assertEquals(1200f, dao.getothers(), 0);
        assertEquals(500f, dao.getfvehiclemain(), 0);
        assertEquals(1100f, dao.getfsociallife(), 0);
    }

    @Test
    public void blankOrWrongAmountsSetNoPlan() {
        fillPlan();
        type(R.id.e12, "");
        click(R.id.button2);
        assertEquals("Some Fields are missing", toast());

        type(R.id.e12, "x");
        click(R.id.button2);
        assertEquals("Wrong Inputs", toast());
        // Neither the blank nor the bad input replaced the first-run "false" row.
        assertEquals("false", dao.getpplann());
        assertTrue(screen() instanceof Plan_Income);
    }

    @Test
    public void plannerShowsWhatIsLeftAndResetTakesThePlanOutOfForce() {
        fillPlan();
        click(R.id.button2);
        account("cash", 1000);
        dao.upfoodplan(50);
        open(R.id.planner);

        assertEquals("200.0", text(R.id.plannedtext2));
        // Food was planned at 200 and 50 was spent, leaving 150, and 150/200 gives 75%; the bar's
        // max is the plan and its progress is the balance.
        assertEquals("150.0", text(R.id.balancedtext2));
        assertEquals("75.0% remaining", text(R.id.progresstext2));
        ProgressBar food = view(R.id.progressBar2);
        assertEquals(200, food.getMax());
        assertEquals(150, food.getProgress());
        // Others is untouched, so 1200 of 1200 gives 100.0%.
        assertEquals("100.0% remaining", text(R.id.progresstext12));

        click(R.id.button3);
        assertEquals("false", dao.getpplann());
        click(R.id.imageView3);
        open(R.id.add_expense);
        select(R.id.editText, 1);
        select(R.id.editText3, 2);
        type(R.id.editText2, "500");
        click(R.id.button2);
        answer("", android.R.id.button1);
        // With the plan out of force, the 500 food expense leaves pplan's food at 150 and comes
        // fully off cash.
        assertEquals(150f, dao.getfood(), 0);
        assertEquals(500f, income("cash"), 0);

        open(R.id.planner);
        click(R.id.button);
        assertTrue(screen() instanceof Plan_Income);
    }
}
