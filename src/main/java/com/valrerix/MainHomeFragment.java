/*
 * Home screen fragment that inflates fragment_main_home and gives each of its nine buttons one
 * shared click listener. The listener maps the clicked view's id to a new screen fragment. It
 * swaps that fragment into fragment_container through MainActivity's static fragment manager and
 * adds the change to the back stack, so Back returns to this screen.
 */
package com.valrerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The home screen: one button per screen of the app.
 */
public class MainHomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_home, container, false);

        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment screen;
                // The bills button has no case of its own and falls to default, as would any other
                // id this listener were attached to.
                switch (v.getId()) {
                    case R.id.add_income: screen = new AddIncomeFragment(); break;
                    case R.id.add_expense: screen = new AddExpenseFragment(); break;
                    case R.id.expense_list: screen = new ExpenseList(); break;
                    case R.id.analyze_expense: screen = new AnalyzeExpense(); break;
                    case R.id.analyze_savings: screen = new AnalyzeSavings(); break;
                    case R.id.expense_chart: screen = new ExpenseChart(); break;
                    case R.id.planner: screen = new PlannerManager(); break;
                    case R.id.set_plan: screen = new Plan_Income(); break;
                    default: screen = new BillGalleryFragment(); break;
                }
                // A fresh fragment is built on every click, so no screen keeps its state between
                // visits.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, screen).addToBackStack(null).commit();
            }
        };
        for (int id : new int[]{R.id.add_income, R.id.add_expense, R.id.expense_list, R.id.analyze_expense,
                R.id.analyze_savings, R.id.expense_chart, R.id.planner, R.id.set_plan, R.id.bills}) {
            view.findViewById(id).setOnClickListener(open);
        }
        return view;
    }
}
