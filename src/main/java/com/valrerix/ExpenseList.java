/*
 * Lists the expenses recorded on one day in a RecyclerView, starting with today and switching to
 * any date picked on the calendar. Both paths ask the DAO for the expenses that match a
 * zero-padded day, month and four-digit year. Each expense becomes a row item with labelled texts
 * and a whole-number amount, and the shared expenseListItems list is handed to a new adapter. A
 * date pick clears that list first, so only the chosen day's rows remain. A home icon returns to
 * the home fragment.
 */
package com.valrerix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpenseList extends Fragment {
    List<Expense> explist;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context;
    private LayoutInflater layoutInflater;

    List<Model> models;
    /**
     * Rows backing the adapter, created once per view and refilled on every date pick.
     */
    ArrayList<ExpenseListItem> expenseListItems;


    CalendarView calendarView;
    ScrollView scroll;
    ViewPager viewPager;
    TextView myDate;
    String date, day, montha, yeara;
    ImageView homeButton;
    Button btn;
    Adapter adapter;
    LinearLayout layout;
    TextView txtInfo;

    String info;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expense_list, container, false);

        calendarView = v.findViewById(R.id.calendarView);
        expenseListItems = new ArrayList<>();
        homeButton = v.findViewById(R.id.iml);
        mRecyclerView = v.findViewById(R.id.recyclerView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                // The list is reused across picks, so without clearing it the previous day's rows
                // would stay ahead of the new ones.
                expenseListItems.clear();
                // CalendarView months are zero-based, hence the +1 (e.g. month 6 is July, queried as
                // "07"). Day and month are zero-padded, as the expenses store them.
                date = dayOfMonth + "/" + (month + 1) + "/" + year;
                day = String.format("%02d", dayOfMonth);
                montha = String.format("%02d", month + 1);
                yeara = Integer.toString(year);
                //fetching expenses done on the particular day from database
                explist = MainActivity.nebula_database.nebulaDao().get_expense_list(day, montha, yeara);

                for (Expense exp : explist) {
                    String time, name, type;
                    int amount;
                    time = exp.getTime();
                    name = exp.getName();
                    type = exp.getType();
                    // The cast drops any fractional part, so an amount of 12.75 is listed as 12.
                    amount = (int) exp.getAmount();
                    expenseListItems.add(new ExpenseListItem("Time:" + time, "Name:" + name, "Type:" + type, amount));

                }
                mRecyclerView.setHasFixedSize(true);
                mLayoutManager = new LinearLayoutManager(getActivity());
                // A new adapter over the refilled list is set each time, which makes the
                // RecyclerView rebind every row.
                mAdapter = new ExpenseListAdapter(expenseListItems);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mAdapter);

            }
        });


        // Two-digit zero-padded day and month (e.g. "05", "07"), the form the expenses are stored in.
        String day_current = new SimpleDateFormat("dd").format(new Date());
        String month_current = new SimpleDateFormat("MM").format(new Date());
        String year_current = new SimpleDateFormat("yyyy").format(new Date());


        // Today's expenses are listed before any date is picked, using the same query as the
        // calendar listener.
        explist = MainActivity.nebula_database.nebulaDao().get_expense_list(day_current, month_current, year_current);

        //looping through expenses of every class and accessing their time, name and type of expense made in the expenselist item inorder to display in recyclerview
        for (Expense exp : explist) {
            String time, name, type;
            int amount;
            time = exp.getTime();
            name = exp.getName();
            type = exp.getType();
            amount = (int) exp.getAmount();
            expenseListItems.add(new ExpenseListItem("Time:" + time, "Name:" + name, "Type:" + type, amount));

        }

        mRecyclerView.setHasFixedSize(true);
        // Adds 30 pixels of padding below the last row.
        mRecyclerView.setPadding(0,0,0,30);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new ExpenseListAdapter(expenseListItems);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home fragment replaces this one, and Back returns here.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();
            }
        });


        return v;
    }

}
