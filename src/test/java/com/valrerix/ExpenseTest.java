/*
 * Drives Add Expense end to end: pick an account and a type on two spinners, type an amount,
 * submit, then name the expense in a dialog. The tests check the balance, the stored row, the
 * toast and the pplan amounts, both with and without a plan in force.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ExpenseTest extends AppDriver {

    /** Opens Add Expense and fills it in: account "cash", the type at that position, the amount. */
    private void spend(int type, String amount) {
        open(R.id.add_expense);
        // Position 1 of the account spinner is "cash", the account each test creates first.
        select(R.id.editText, 1);
        select(R.id.editText3, type);
        type(R.id.editText2, amount);
        click(R.id.button2);
    }

    private void planInForce(float travel, float food) {
        PPlan pp = new PPlan();
        pp.setPplan("true");
        pp.setTravel(travel);
        pp.setFood(food);
        dao.updateplan(pp);
        // Without this trim, the first-run "false" row would stay beside the new "true" one.
        dao.pplaa();
    }

    private List<Expense> todays() {
        return dao.get_expense_list(today("dd"), today("MM"), today("yyyy"));
    }

    @Test
    public void expenseWithoutPlanDebitsAccountAndIsStored() {
        account("cash", 1000);
        spend(2, "120");
        answer("lunch", android.R.id.button1);

        assertEquals(880f, income("cash"), 0);
        Expense e = todays().get(0);
        assertEquals("lunch", e.getName());
        assertEquals("cash", e.getAccount());
        assertEquals("Food", e.getType());
        assertEquals(120f, e.getAmount(), 0);
        assertEquals(5, e.getTime().length());
        assertEquals("Expense record added", toast());
        assertTrue(screen() instanceof MainHomeFragment);
        // No plan is in force, so the food amount stays at its first-run 0.
        assertEquals(0f, dao.getfood(), 0);
    }

    @Test
    public void blankNameIsStoredEmpty() {
        account("cash", 1000);
        spend(12, "5");
        answer("", android.R.id.button1);
        assertEquals("", todays().get(0).getName());
    }

    @Test
    public void wrongInputsWriteNothing() {
        account("cash", 1000);
        open(R.id.add_expense);
        select(R.id.editText3, 2);
        // No account is picked here, only a type and an amount, and the submit is rejected.
        type(R.id.editText2, "10");
        click(R.id.button2);
        assertEquals("Wrong Inputs", toast());

        select(R.id.editText, 1);
        select(R.id.editText3, 0);
        click(R.id.button2);
        assertEquals("Wrong Inputs", toast());

        select(R.id.editText3, 2);
        // A blank amount gets "Wrong Inputs", while fractional or unparseable text gets "Wrong
        // Inputs!", so only whole numbers pass.
        String[][] cases = {{"", "Wrong Inputs"}, {"12.5", "Wrong Inputs!"}, {"abc", "Wrong Inputs!"}, {"5 6", "Wrong Inputs!"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            type(R.id.editText2, c[0]);
            click(R.id.button2);
            assertEquals(c[0], c[1], toast());
        }
        assertEquals(1000f, income("cash"), 0);
        assertTrue(todays().isEmpty());
    }

    @Test
    public void expenseWithinPlanLowersPlanAndAccount() {
        account("cash", 1000);
        planInForce(50, 100);
        spend(2, "60");
        answer("", android.R.id.button1);
        spend(1, "50");
        answer("", android.R.id.button1);

        assertEquals(40f, dao.getfood(), 0);
        // Type 1 is Travel and type 2 is Food; 50 − 50 and 100 − 60 leave 0 and 40, and cash drops
        // by 110.
        assertEquals(0f, dao.gettravel(), 0);
        assertEquals(890f, income("cash"), 0);
        assertEquals(2, todays().size());
    }

    @Test
    public void expenseAbovePlanAsksBeforeDeductingFromSavings() {
        account("cash", 1000);
        // 150 is more than the 100 left for food, so a warning dialog appears before anything is
        // written.
        planInForce(0, 100);
        spend(2, "150");
        answer("", android.R.id.button1);
        assertEquals("Amount is exceeding planned amount",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        answer(null, android.R.id.button2);
        assertEquals(100f, dao.getfood(), 0);
        assertEquals(1000f, income("cash"), 0);
        assertTrue(todays().isEmpty());

        click(R.id.button2);
        answer("", android.R.id.button1);
        // Accepting takes 100 from the plan and only the 50 above it from savings: food falls to
        // 0, cash falls to 950, and the stored row holds 50.
        answer(null, android.R.id.button1);
        assertEquals(0f, dao.getfood(), 0);
        assertEquals(950f, income("cash"), 0);
        assertEquals(50f, todays().get(0).getAmount(), 0);
        assertEquals("Expense record added", toast());
    }
}
