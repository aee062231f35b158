/*
 * Builds a pie chart and a twelve-row legend showing how total spending splits across expense
 * types. onCreateView asks the DAO for the summed amount of each of twelve type strings and adds
 * them into a total. It then turns each sum, in place, into its percentage share of that total.
 * The same twelve values feed the pie entries and the percentage text views in one fixed order, so
 * slice i and row i describe the same type. A home icon swaps in the home fragment.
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

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ExpenseChart extends Fragment {
    /**
     * Each of these fields first holds one type's summed amount, then that type's percentage share
     * once onCreateView divides by totalExpense; totalExpense keeps the raw sum.
     */
    float travelPercent, foodPercent, groceryPercent, householdPercent, vehiclePercent, emiPercent, apparelPercent,
            beautyPercent, healthPercent, educationPercent, socialLifePercent, othersPercent, totalExpense;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_expense_chart, container, false);

        DecimalFormat df = new DecimalFormat();
        // Shares show at most two decimals, e.g. 33.333332 formats as 33.33; trailing zeros are
        // dropped, so 50.0 shows as 50.
        df.setMaximumFractionDigits(2);

        ImageView homeButton = v.findViewById(R.id.imageView2);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever fills fragment_container with a fresh home fragment;
                // addToBackStack lets Back return to this chart.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();
            }
        });
        TextView explabel, explabel1, explabel2, explabel3, explabel4, explabel5,
                explabel6, explabel7, explabel8, explabel9, explabel10, explabel11;
        // title through title11 are the legend name rows, filled in the same order as the pie
        // entries below.
        explabel = v.findViewById(R.id.title);
        explabel1 = v.findViewById(R.id.title1);
        explabel2 = v.findViewById(R.id.title2);
        explabel3 = v.findViewById(R.id.title3);
        explabel4 = v.findViewById(R.id.title4);
        explabel5 = v.findViewById(R.id.title5);
        explabel6 = v.findViewById(R.id.title6);
        explabel7 = v.findViewById(R.id.title7);
        explabel8 = v.findViewById(R.id.title8);
        explabel9 = v.findViewById(R.id.title9);
        explabel10 = v.findViewById(R.id.title10);
        explabel11 = v.findViewById(R.id.title11);

        TextView percentLabel, percentLabel1, percentLabel2, percentLabel3, percentLabel4, percentLabel5,
                percentLabel6, percentLabel7, percentLabel8, percentLabel9, percentLabel10, percentLabel11;
        // perc through perc11 sit beside the matching titleN rows and receive the formatted share
        // of the same type.
        percentLabel = v.findViewById(R.id.perc);
        percentLabel1 = v.findViewById(R.id.perc1);
        percentLabel2 = v.findViewById(R.id.perc2);
        percentLabel3 = v.findViewById(R.id.perc3);
        percentLabel4 = v.findViewById(R.id.perc4);
        percentLabel5 = v.findViewById(R.id.perc5);
        percentLabel6 = v.findViewById(R.id.perc6);
        percentLabel7 = v.findViewById(R.id.perc7);
        percentLabel8 = v.findViewById(R.id.perc8);
        percentLabel9 = v.findViewById(R.id.perc9);
        percentLabel10 = v.findViewById(R.id.perc10);
        percentLabel11 = v.findViewById(R.id.perc11);


        //fetching total sum of the expenses classwise from the data table stored in database

        travelPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Travel");
        foodPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Food");
        groceryPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Grocery");
        householdPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Household");
        // The query strings, such as Vehicle_Maintanance and Emi/Loan, differ from the shorter
        // labels shown on screen; the strings passed here, not the labels, decide which expenses
        // are summed.
        vehiclePercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Vehicle_Maintanance");
        emiPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Emi/Loan");
        apparelPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Apparel");
        beautyPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Beauty");
        healthPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Health");
        educationPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Education");
        socialLifePercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Social_life");
        othersPercent = MainActivity.nebula_database.nebulaDao().getsumtypeamount("Others");


        //calculating the total expense
        totalExpense = travelPercent + foodPercent + groceryPercent + householdPercent + vehiclePercent +
                emiPercent + apparelPercent + beautyPercent + healthPercent + educationPercent + socialLifePercent +
                othersPercent;

        //calculating percentage of the expenses classwise; with no expenses every share stays 0
        if (totalExpense != 0) {
            // For example, Travel 300 and Food 600 with every other type 0 give a total of 900, so
            // travelPercent becomes 33.33 and foodPercent 66.67, and the twelve shares add to
            // about 100.
            travelPercent = (travelPercent / totalExpense) * 100;
            foodPercent = (foodPercent / totalExpense) * 100;
            groceryPercent = (groceryPercent / totalExpense) * 100;
            householdPercent = (householdPercent / totalExpense) * 100;
            vehiclePercent = (vehiclePercent / totalExpense) * 100;
            emiPercent = (emiPercent / totalExpense) * 100;
            apparelPercent = (apparelPercent / totalExpense) * 100;
            beautyPercent = (beautyPercent / totalExpense) * 100;
            healthPercent = (healthPercent / totalExpense) * 100;
            educationPercent = (educationPercent / totalExpense) * 100;
            socialLifePercent = (socialLifePercent / totalExpense) * 100;
            othersPercent = (othersPercent / totalExpense) * 100;
        }


        PieChart pieChart = v.findViewById(R.id.idPieChart);


        // With percent values on, the chart labels each slice by its share of the sum of all
        // entries; since the entries are already shares summing to 100, the shown values match the
        // computed percentages.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(true);
        // Extra padding in dp around the chart as left, top, right, bottom, with more room at the
        // top.
        pieChart.setExtraOffsets(5, 10, 5, 5);
        // A coefficient close to 1 makes a spun chart slow down gradually instead of stopping at
        // once.
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // The translucent ring around the hole spans 61 percent of the chart radius.
        pieChart.setTransparentCircleRadius(61f);


        // Entry order fixes slice order and must stay aligned with the titleN and percN rows
        // filled below.
        ArrayList<PieEntry> yVal = new ArrayList<>();
        yVal.add(new PieEntry(travelPercent, "Travel"));
        yVal.add(new PieEntry(foodPercent, "Food"));
        yVal.add(new PieEntry(groceryPercent, "Grocery"));
        yVal.add(new PieEntry(householdPercent, "HouseHold"));
        yVal.add(new PieEntry(vehiclePercent, "Vehicle"));
        yVal.add(new PieEntry(emiPercent, "Emi"));
        yVal.add(new PieEntry(apparelPercent, "Apparel"));
        yVal.add(new PieEntry(beautyPercent, "Beauty"));
        yVal.add(new PieEntry(healthPercent, "Health"));
        yVal.add(new PieEntry(educationPercent, "Education"));
        yVal.add(new PieEntry(socialLifePercent, "Social_Life"));
        yVal.add(new PieEntry(othersPercent, "Others"));
        PieDataSet dataSet = new PieDataSet(yVal, "Expenses");
        // Slices are drawn 3 dp apart, and a tapped slice moves out by 5 dp.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);


        // Slices take the template's colors in order, cycling back to the first color when there
        // are more entries than colors.
        dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.YELLOW);
        pieChart.setData(data);

        // Names follow the pie entry order, so each titleN labels the same type as percN.
        explabel.setText("Travel");
        explabel1.setText("Food");
        explabel2.setText("Grocery");
        explabel3.setText("Household");
        explabel4.setText("Vehicle");
        explabel5.setText("Emi");
        explabel6.setText("Apparel");
        explabel7.setText("Beauty");
        explabel8.setText("Health");
        explabel9.setText("Education");
        explabel10.setText("Social_Life");
        explabel11.setText("Others");


        // Each row prints the same value as its slice through df, followed by a percent sign, e.g.
        // "33.33%"; with no expenses every row reads "0%".
        percentLabel.setText(df.format(travelPercent) + "%");
        percentLabel1.setText(df.format(foodPercent) + "%");
        percentLabel2.setText(df.format(groceryPercent) + "%");
        percentLabel3.setText(df.format(householdPercent) + "%");
        percentLabel4.setText(df.format(vehiclePercent) + "%");
        percentLabel5.setText(df.format(emiPercent) + "%");
        percentLabel6.setText(df.format(apparelPercent) + "%");
        percentLabel7.setText(df.format(beautyPercent) + "%");
        percentLabel8.setText(df.format(healthPercent) + "%");
        percentLabel9.setText(df.format(educationPercent) + "%");
        percentLabel10.setText(df.format(socialLifePercent) + "%");
        percentLabel11.setText(df.format(othersPercent) + "%");


        return v;
    }
}
