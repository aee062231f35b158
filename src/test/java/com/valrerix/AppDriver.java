/*
 * Base class for the app's Robolectric tests, giving each test a fresh MainActivity with its Room
 * database, home screen and DAO. Helpers act on whatever fragment sits in fragment_container:
 * tests open screens, type, select and click, then read texts, toasts and dialogs. The account and
 * expense helpers write rows directly to set up state, and each action that can fire callbacks
 * ends in settle() before anything is asserted.
 */
package com.valrerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts MainActivity and drives its screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    MainActivity activity;
    NebulaDao dao;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read only after setup, since MainActivity assigns the static database in onCreate.
        dao = MainActivity.nebula_database.nebulaDao();
    }

    @After
    public void closeDatabase() {
        // The database lives in a static field, so each test closes it before the next activity
        // builds another.
        MainActivity.nebula_database.close();
    }

    /** Lays the window out and runs what is queued, so spinners report their selection. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 pass, since RecyclerView rows and spinner selections only appear after
        // measure and layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idles a second time to run what the layout pass itself posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment screen() {
        return MainActivity.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    <T extends View> T view(int id) {
        // Looks only inside the screen shown now, so the id must belong to that fragment.
        return screen().getView().findViewById(id);
    }

    /** Presses the home screen's button and returns the screen it opened. */
    Fragment open(int homeButton) {
        view(homeButton).performClick();
        settle();
        return screen();
    }

    void click(int id) {
        view(id).performClick();
        settle();
    }

    void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    void select(int spinner, int position) {
        this.<Spinner>view(spinner).setSelection(position);
        settle();
    }

    String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into the latest dialog's field, if it has one, and presses its button. */
    void answer(String text, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (text != null) {
            // A null text skips typing, for confirmation dialogs that have no field.
            firstEditText(d.getWindow().getDecorView()).setText(text);
        }
        d.findViewById(button).performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first EditText found, or null when there is none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static String today(String pattern) {
        // Uses the default locale and time zone, so "dd" gives a zero-padded day such as "05",
        // matching the stored text.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    void account(String name, float income) {
        Income inc = new Income();
        inc.setAcc(name);
        inc.setIncome_amt(income);
        dao.insert_income(inc);
    }

    /**
     * Linear scan by account name; an absent account fails the test instead of returning 0.
     */
    float income(String name) {
        for (Income inc : dao.displayincomeaccounts()) {
            if (inc.getAcc().equals(name)) {
                return inc.getIncome_amt();
            }
        }
        throw new AssertionError("no account " + name);
    }

    void expense(String day, String month, String year, String type, float amount) {
        Expense e = new Expense();
        e.setDay(day);
        e.setMonth(month);
        e.setYear(year);
        e.setTime("10:00");
        e.setName("x");
        e.setAccount("cash");
        e.setType(type);
        e.setAmount(amount);
        dao.insert_expense(e);
    }
}
