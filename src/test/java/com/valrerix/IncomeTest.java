/*
 * Covers the Add Income screen: its account spinner, the dialog for creating an account, and
 * adding an amount to the chosen one. Opening the screen already leaves a "cash" account.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IncomeTest extends AppDriver {

    @Test
    public void addingToAnAccountRaisesItsIncomeAndGoesHome() {
        open(R.id.add_income);
        assertEquals(1, dao.count_income_account("cash"));
        // Position 2 is "cash"; position 1 opens the new-account dialog.
        select(R.id.editText, 2);
        type(R.id.editText2, "500");
        click(R.id.button2);
        assertEquals(500f, income("cash"), 0);
        assertEquals("500 successfully added!", toast());
        assertTrue(screen() instanceof MainHomeFragment);
    }

    @Test
    public void newAccountIsCreatedOnceAndListed() {
        open(R.id.add_income);
        select(R.id.editText, 1);
        answer("bank", android.R.id.button1);
        assertEquals(1, dao.count_income_account("bank"));
        Spinner accounts = view(R.id.editText);
        // The new account is appended after the three existing entries, at index 3.
        assertEquals("bank", accounts.getAdapter().getItem(3));

        select(R.id.editText, 1);
        answer("bank", android.R.id.button1);
        assertEquals("Account Already exists", toast());
        // There are still only two accounts, cash and bank, because the duplicate name was
        // refused.
        assertEquals(2, dao.displayincomeaccounts().size());

        select(R.id.editText, 1);
        answer("", android.R.id.button1);
        assertEquals("Some fields are Empty", toast());
    }

    @Test
    public void wrongAmountsWriteNothing() {
        open(R.id.add_income);
        type(R.id.editText2, "500");
        click(R.id.button2);
        assertEquals("Wrong inputs", toast());

        select(R.id.editText, 2);
        for (String amount : new String[]{"", "abc", "5 6"}) {
            ShadowToast.reset();
            type(R.id.editText2, amount);
            click(R.id.button2);
            assertEquals(amount, "Wrong inputs", toast());
        }
        select(R.id.editText, 1);
        // Cancelling the new-account dialog leaves no valid account selected, so the amount that
        // follows is refused.
        answer(null, android.R.id.button2);
        type(R.id.editText2, "50");
        click(R.id.button2);
        assertEquals("Wrong inputs", toast());
        // None of the refused attempts changed cash or left the screen.
        assertEquals(0f, income("cash"), 0);
        assertTrue(screen() instanceof AddIncomeFragment);
    }
}
