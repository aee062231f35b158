/*
 * Shows overall expense and income totals and a list of income accounts, each with its stored
 * amount and the result of count_account_expense for it. onCreateView reads the totals from the
 * Room DAO and builds one AnalyzeItem per row of displayincomeaccounts. It then hands the finished
 * list to AnalyzeAdapter on a vertical RecyclerView and wires a home icon back to
 * MainHomeFragment.
 */
package com.valrerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeSavings extends Fragment {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<AnalyzeItem> analyzeItems;
    List<Income> incomes;

    ArrayList<BarEntry> barEntryArrayList;
    ArrayList<String> labelsNames;
    BarChart barChart;
    ImageView homeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analyze_savings, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        analyzeItems = new ArrayList<>();
        homeButton=view.findViewById(R.id.imb);

        TextView totexp=view.findViewById(R.id.textView12);
        TextView totinc=view.findViewById(R.id.textView11);

        float totalExpense=MainActivity.nebula_database.nebulaDao().sumexpense();
        float totalIncome=MainActivity.nebula_database.nebulaDao().inc();

        // Floats are concatenated with Java's default formatting, so 1250 becomes "Total
        // Expense=1250.0".
        totexp.setText("Total Expense="+totalExpense);
        // The value from inc() is shown under the label "Total Savings".
        totinc.setText("Total Savings="+totalIncome);


        incomes = MainActivity.nebula_database.nebulaDao().displayincomeaccounts();
        for (Income income : incomes) {
            String iacc=income.getAcc();
            float balance = income.getIncome_amt();

            // One extra query per account, so building the list costs one DAO call per income row
            // plus the account query itself.
            int count = MainActivity.nebula_database.nebulaDao().count_account_expense(iacc);
            // The label gets an "Account:" prefix; the constructor takes the balance before the
            // count.
            analyzeItems.add(new AnalyzeItem("Account:" + iacc, balance, count));
        }
        // Every item is added before the adapter is created; fixed size tells RecyclerView that
        // content changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter=new AnalyzeAdapter(analyzeItems);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.fragmentManager.beginTransaction().
                        replace(R.id.fragment_container, new MainHomeFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });

        return view;
    }
}
