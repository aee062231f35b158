/*
 * Shows a table of the current month, one row per day number from 01 to 31, with each day's amount
 * colored by its share of the month's maximum. onCreateView does all the work in one pass. It
 * binds 31 date labels and 31 amount labels, asks the Room DAO on MainActivity.nebula_database for
 * an int amount for each day, then fetches the month's max_day_expense and min_day_expense. A loop
 * writes each amount and picks green, yellow or red from its percentage of that maximum. A home
 * icon swaps the fragment container back to MainHomeFragment.
 */
package com.valrerix;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps no arguments or saved state; everything shown is recomputed from the database each time
 * the view is created.
 */
public class AnalyzeExpense extends Fragment {

    /**
     * Icon bound in onCreateView; clicking it returns to the home fragment.
     */
    ImageView homeButton;
    /**
     * Per-day amounts for the current month, where index i holds day i+1, so index 0 is day 01 and
     * index 30 is day 31; a new array is allocated on every view creation.
     */
    Integer dailyAmounts[];
    /**
     * Set by the switch in the coloring loop to the amount label of the day being processed, so
     * the color step after the switch knows which label to tint; it has meaning only inside that
     * loop.
     */
    TextView currentTextView;

    /**
     * Fills the view synchronously: every DAO query below runs on the calling thread before the
     * inflated layout is returned with all 62 labels and the header set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_analyze_expense, container, false);
        // Sized for the longest month; rows for days 29 to 31 are filled for every month, whatever
        // its length.
        dailyAmounts = new Integer[31];

        // Header label that later receives the month and year text.
        TextView monthYear = view.findViewById(R.id.textView9);
        homeButton = view.findViewById(R.id.imm);
        // Date labels are looked up from day 31 down to day 1; the order does not matter, only
        // which id pairs with which variable.
        TextView dateView31 = view.findViewById(R.id.date31);
        TextView dateView30 = view.findViewById(R.id.date30);
        TextView dateView29 = view.findViewById(R.id.date29);
        TextView dateView28 = view.findViewById(R.id.date28);
        TextView dateView27 = view.findViewById(R.id.date27);
        TextView dateView26 = view.findViewById(R.id.date26);
        TextView dateView25 = view.findViewById(R.id.date25);
        TextView dateView24 = view.findViewById(R.id.date24);
        TextView dateView23 = view.findViewById(R.id.date23);
        TextView dateView22 = view.findViewById(R.id.date22);
        TextView dateView21 = view.findViewById(R.id.date21);
        TextView dateView20 = view.findViewById(R.id.date20);
        TextView dateView19 = view.findViewById(R.id.date19);
        TextView dateView18 = view.findViewById(R.id.date18);
        TextView dateView17 = view.findViewById(R.id.date17);
        TextView dateView16 = view.findViewById(R.id.date16);
        TextView dateView15 = view.findViewById(R.id.date15);
        TextView dateView14 = view.findViewById(R.id.date14);
        TextView dateView13 = view.findViewById(R.id.date13);
        TextView dateView12 = view.findViewById(R.id.date12);
        TextView dateView11 = view.findViewById(R.id.date11);
        TextView dateView10 = view.findViewById(R.id.date10);
        TextView dateView9 = view.findViewById(R.id.date9);
        TextView dateView8 = view.findViewById(R.id.date8);
        TextView dateView7 = view.findViewById(R.id.date7);
        TextView dateView6 = view.findViewById(R.id.date6);
        TextView dateView5 = view.findViewById(R.id.date5);
        TextView dateView4 = view.findViewById(R.id.date4);
        TextView dateView3 = view.findViewById(R.id.date3);
        TextView dateView2 = view.findViewById(R.id.date2);
        // Day 1 uses the plain id date rather than date1, and its amount label uses amount, so
        // these two ids must stay paired with day 01.
        TextView dateView1 = view.findViewById(R.id.date);
        // Amount labels for each day; each one later gets the "Amt:" text and a color.
        TextView amount31 = view.findViewById(R.id.amount31);
        TextView amount30 = view.findViewById(R.id.amount30);
        TextView amount29 = view.findViewById(R.id.amount29);
        TextView amount28 = view.findViewById(R.id.amount28);
        TextView amount27 = view.findViewById(R.id.amount27);
        TextView amount26 = view.findViewById(R.id.amount26);
        TextView amount25 = view.findViewById(R.id.amount25);
        TextView amount24 = view.findViewById(R.id.amount24);
        TextView amount23 = view.findViewById(R.id.amount23);
        TextView amount22 = view.findViewById(R.id.amount22);
        TextView amount21 = view.findViewById(R.id.amount21);
        TextView amount20 = view.findViewById(R.id.amount20);
        TextView amount19 = view.findViewById(R.id.amount19);
        TextView amount18 = view.findViewById(R.id.amount18);
        TextView amount17 = view.findViewById(R.id.amount17);
        TextView amount16 = view.findViewById(R.id.amount16);
        TextView amount15 = view.findViewById(R.id.amount15);
        TextView amount14 = view.findViewById(R.id.amount14);
        TextView amount13 = view.findViewById(R.id.amount13);
        TextView amount12 = view.findViewById(R.id.amount12);
        TextView amount11 = view.findViewById(R.id.amount11);
        TextView amount10 = view.findViewById(R.id.amount10);
        TextView amount9 = view.findViewById(R.id.amount9);
        TextView amount8 = view.findViewById(R.id.amount8);
        TextView amount7 = view.findViewById(R.id.amount7);
        TextView amount6 = view.findViewById(R.id.amount6);
        TextView amount5 = view.findViewById(R.id.amount5);
        TextView amount4 = view.findViewById(R.id.amount4);
        TextView amount3 = view.findViewById(R.id.amount3);
        TextView amount2 = view.findViewById(R.id.amount2);
        TextView amount1 = view.findViewById(R.id.amount);

        // Two-digit month with a leading zero, such as "03" for March, taken in the device's
        // default time zone and passed to every query in exactly this text form.
        String month = new SimpleDateFormat("MM").format(new Date());
        // Four-digit year string, passed to every query alongside the month.
        String year = new SimpleDateFormat("yyyy").format(new Date());

        // One query per day number, each given as a zero-padded two-character string so "01"
        // through "09" match the month's format; the returned int is stored as that day's amount.
        int date01 = MainActivity.nebula_database.nebulaDao().get_date_expense("01", month, year);
        int date02 = MainActivity.nebula_database.nebulaDao().get_date_expense("02", month, year);
        int date03 = MainActivity.nebula_database.nebulaDao().get_date_expense("03", month, year);
        int date04 = MainActivity.nebula_database.nebulaDao().get_date_expense("04", month, year);
        int date05 = MainActivity.nebula_database.nebulaDao().get_date_expense("05", month, year);
        int date06 = MainActivity.nebula_database.nebulaDao().get_date_expense("06", month, year);
        int date07 = MainActivity.nebula_database.nebulaDao().get_date_expense("07", month, year);
        int date08 = MainActivity.nebula_database.nebulaDao().get_date_expense("08", month, year);
        int date09 = MainActivity.nebula_database.nebulaDao().get_date_expense("09", month, year);
        int date10 = MainActivity.nebula_database.nebulaDao().get_date_expense("10", month, year);
        int date11 = MainActivity.nebula_database.nebulaDao().get_date_expense("11", month, year);
        int date12 = MainActivity.nebula_database.nebulaDao().get_date_expense("12", month, year);
        int date13 = MainActivity.nebula_database.nebulaDao().get_date_expense("13", month, year);
        int date14 = MainActivity.nebula_database.nebulaDao().get_date_expense("14", month, year);
        int date15 = MainActivity.nebula_database.nebulaDao().get_date_expense("15", month, year);
        int date16 = MainActivity.nebula_database.nebulaDao().get_date_expense("16", month, year);
        int date17 = MainActivity.nebula_database.nebulaDao().get_date_expense("17", month, year);
        int date18 = MainActivity.nebula_database.nebulaDao().get_date_expense("18", month, year);
        int date19 = MainActivity.nebula_database.nebulaDao().get_date_expense("19", month, year);
        int date20 = MainActivity.nebula_database.nebulaDao().get_date_expense("20", month, year);
        int date21 = MainActivity.nebula_database.nebulaDao().get_date_expense("21", month, year);
        int date22 = MainActivity.nebula_database.nebulaDao().get_date_expense("22", month, year);
        int date23 = MainActivity.nebula_database.nebulaDao().get_date_expense("23", month, year);
        int date24 = MainActivity.nebula_database.nebulaDao().get_date_expense("24", month, year);
        int date25 = MainActivity.nebula_database.nebulaDao().get_date_expense("25", month, year);
        int date26 = MainActivity.nebula_database.nebulaDao().get_date_expense("26", month, year);
        int date27 = MainActivity.nebula_database.nebulaDao().get_date_expense("27", month, year);
        int date28 = MainActivity.nebula_database.nebulaDao().get_date_expense("28", month, year);
        int date29 = MainActivity.nebula_database.nebulaDao().get_date_expense("29", month, year);
        int date30 = MainActivity.nebula_database.nebulaDao().get_date_expense("30", month, year);
        // Day "31" is queried even in shorter months, so the row for a day the month lacks shows
        // whatever the DAO returns for it.
        int date31 = MainActivity.nebula_database.nebulaDao().get_date_expense("31", month, year);

        // Header shows month then year separated by a slash, the same order the date labels use
        // after the day.
        monthYear.setText(month + "/" + year);

        // Copies the 31 locals into the array so the loop can read them by index; the loop writes
        // label text from the locals but computes percentages from this array, so both must hold
        // the same value for each day.
        dailyAmounts[0] = date01;
        dailyAmounts[1] = date02;
        dailyAmounts[2] = date03;
        dailyAmounts[3] = date04;
        dailyAmounts[4] = date05;
        dailyAmounts[5] = date06;
        dailyAmounts[6] = date07;
        dailyAmounts[7] = date08;
        dailyAmounts[8] = date09;
        dailyAmounts[9] = date10;
        dailyAmounts[10] = date11;
        dailyAmounts[11] = date12;
        dailyAmounts[12] = date13;
        dailyAmounts[13] = date14;
        dailyAmounts[14] = date15;
        dailyAmounts[15] = date16;
        dailyAmounts[16] = date17;
        dailyAmounts[17] = date18;
        dailyAmounts[18] = date19;
        dailyAmounts[19] = date20;
        dailyAmounts[20] = date21;
        dailyAmounts[21] = date22;
        dailyAmounts[22] = date23;
        dailyAmounts[23] = date24;
        dailyAmounts[24] = date25;
        dailyAmounts[25] = date26;
        dailyAmounts[26] = date27;
        dailyAmounts[27] = date28;
        dailyAmounts[28] = date29;
        dailyAmounts[29] = date30;
        dailyAmounts[30] = date31;
        // Each row's date label is built as day/month/year from a fixed two-digit day and the
        // current month and year strings.
        dateView1.setText(String.format("01/%s/%s",month, year));
        dateView2.setText(String.format("02/%s/%s",month, year));
        dateView3.setText(String.format("03/%s/%s",month, year));
        dateView4.setText(String.format("04/%s/%s",month, year));
        dateView5.setText(String.format("05/%s/%s",month, year));
        dateView6.setText(String.format("06/%s/%s",month, year));
        dateView7.setText(String.format("07/%s/%s",month, year));
        dateView8.setText(String.format("08/%s/%s",month, year));
        dateView9.setText(String.format("09/%s/%s",month, year));
        dateView10.setText(String.format("10/%s/%s",month, year));
        dateView11.setText(String.format("11/%s/%s",month, year));
        dateView12.setText(String.format("12/%s/%s",month, year));
        dateView13.setText(String.format("13/%s/%s",month, year));
        dateView14.setText(String.format("14/%s/%s",month, year));
        dateView15.setText(String.format("15/%s/%s",month, year));
        dateView16.setText(String.format("16/%s/%s",month, year));
        dateView17.setText(String.format("17/%s/%s",month, year));
        dateView18.setText(String.format("18/%s/%s",month, year));
        dateView19.setText(String.format("19/%s/%s",month, year));
        dateView20.setText(String.format("20/%s/%s",month, year));
        dateView21.setText(String.format("21/%s/%s",month, year));
        dateView22.setText(String.format("22/%s/%s",month, year));
        dateView23.setText(String.format("23/%s/%s",month, year));
        dateView24.setText(String.format("24/%s/%s",month, year));
        dateView25.setText(String.format("25/%s/%s",month, year));
        dateView26.setText(String.format("26/%s/%s",month, year));
        dateView27.setText(String.format("27/%s/%s",month, year));
        dateView28.setText(String.format("28/%s/%s",month, year));
        dateView29.setText(String.format("29/%s/%s",month, year));
        dateView30.setText(String.format("30/%s/%s",month, year));
        dateView31.setText(String.format("31/%s/%s",month, year));

        // The month's max_day_expense value is the 100% reference for every day's color.
        int max_day_expense=MainActivity.nebula_database.nebulaDao().max_day_expense(month,year);
        // Fetched alongside the maximum; the coloring below compares each day only with the
        // maximum.
        int min_day_expense=MainActivity.nebula_database.nebulaDao().min_day_expense(month,year);

        // Runs once per array slot, i from 0 to 30, matching the 31 switch cases, so every pass
        // assigns currentTextView before it is tinted.
        for (int i = 0; i <= 30; i++) {
            // Unboxes the Integer slot; every slot was filled above, so none is null here.
            int currentAmount = dailyAmounts[i];
            // Defaults to 0, so when the month's maximum is 0 every day falls in the green band
            // and no division by zero happens.
            int percentage=0;
            if(max_day_expense!= 0) {
                // Integer math truncates: with a maximum of 500, a day of 204 gives 20400/500 = 40
                // (green), 250 gives 50 (yellow) and 350 gives 70 (red). Multiplying before
                // dividing keeps the percentage; dividing first would give 0 for every day below
                // the maximum.
                percentage=currentAmount*100/max_day_expense;
            }
            // Maps slot i to the label of day i+1 and writes its amount; the cases differ only in
            // which label and which local they use.
            switch (i) {
                case 0:
                    currentTextView = amount1;
                    // Text is "Amt:" followed by the raw int, such as "Amt:250", with no currency
                    // sign or separators.
                    amount1.setText("Amt:"+date01);

                    break;
                case 1:
                    currentTextView = amount2;
                    amount2.setText("Amt:"+date02);
                    break;
                case 2:
                    currentTextView = amount3;
                    amount3.setText("Amt:"+date03);
                    break;
                case 3:
                    currentTextView = amount4;
                    amount4.setText("Amt:"+date04);
                    break;
                case 4:
                    currentTextView = amount5;
                    amount5.setText("Amt:"+date05);
                    break;
                case 5:
                    currentTextView = amount6;
                    amount6.setText("Amt:"+date06);
                    break;
                case 6:
                    currentTextView = amount7;
                    amount7.setText("Amt:"+date07);
                    break;
                case 7:
                    currentTextView = amount8;
                    amount8.setText("Amt:"+date08);
                    break;
                case 8:
                    currentTextView = amount9;
                    amount9.setText("Amt:"+date09);
                    break;
                case 9:
                    currentTextView = amount10;
                    amount10.setText("Amt:"+date10);
                    break;
                case 10:
                    currentTextView = amount11;
                    amount11.setText("Amt:"+date11);
                    break;
                case 11:
                    currentTextView = amount12;
                    amount12.setText("Amt:"+date12);
                    break;
                case 12:
                    currentTextView = amount13;
                    amount13.setText("Amt:"+date13);
                    break;
                case 13:
                    currentTextView = amount14;
                    amount14.setText("Amt:"+date14);
                    break;
                case 14:
                    currentTextView = amount15;
                    amount15.setText("Amt:"+date15);
                    break;
                case 15:
                    currentTextView = amount16;
                    amount16.setText("Amt:"+date16);
                    break;
                case 16:
                    currentTextView = amount17;
                    amount17.setText("Amt:"+date17);
                    break;
                case 17:
                    currentTextView = amount18;
                    amount18.setText("Amt:"+date18);
                    break;
                case 18:
                    currentTextView = amount19;
                    amount19.setText("Amt:"+date19);
                    break;
                case 19:
                    currentTextView = amount20;
                    amount20.setText("Amt:"+date20);
                    break;
                case 20:
                    currentTextView = amount21;
                    amount21.setText("Amt:"+date21);
                    break;
                case 21:
                    currentTextView = amount22;
                    amount22.setText("Amt:"+date22);
                    break;
                case 22:
                    currentTextView = amount23;
                    amount23.setText("Amt:"+date23);
                    break;
                case 23:
                    currentTextView = amount24;
                    amount24.setText("Amt:"+date24);
                    break;
                case 24:
                    currentTextView = amount25;
                    amount25.setText("Amt:"+date25);
                    break;
                case 25:
                    currentTextView = amount26;
                    amount26.setText("Amt:"+date26);
                    break;
                case 26:
                    currentTextView = amount27;
                    amount27.setText("Amt:"+date27);
                    break;
                case 27:
                    currentTextView = amount28;
                    amount28.setText("Amt:"+date28);
                    break;
                case 28:
                    currentTextView = amount29;
                    amount29.setText("Amt:"+date29);
                    break;
                case 29:
                    currentTextView = amount30;
                    amount30.setText("Amt:"+date30);
                    break;
                // Last case, day 31; the loop bound stops here, so no index past 30 is read.
                case 30:
                    currentTextView = amount31;
                    amount31.setText("Amt:"+date31);
                    break;
            }

            // A percentage of exactly 40 lands here, not in yellow, because this test runs first;
            // negative values also fall here.
            if (percentage <= 40) {
                currentTextView.setTextColor(Color.GREEN);
            } else if (percentage >= 40 && percentage <= 60) {
                currentTextView.setTextColor(Color.YELLOW);
            } else {
                currentTextView.setTextColor(Color.RED);
            }
        }

        // Replaces whatever fills fragment_container with a new MainHomeFragment and records the
        // swap on the back stack, so Back returns here and this fragment rebuilds its view and
        // queries the database again.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the static fragmentManager shared through MainActivity; commit schedules
                // the transaction rather than running it at once.
                MainActivity.fragmentManager.beginTransaction().
                        replace(R.id.fragment_container, new MainHomeFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        return view;
    }

}
