/*
 * Shows twelve spending categories, each with its planned amount, what is left of it, a progress
 * bar and the remaining percentage, all read from the DAO that MainActivity shares. onCreateView
 * binds every view, reads the fixed amounts and balances once, derives the percentages and writes
 * them into the rows. The screen therefore reflects the database only as of the moment its view
 * was created. Three controls lead away or change state: edit opens Plan_Income, reset calls two
 * DAO updates, and the home icon returns to MainHomeFragment.
 */
package com.valrerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Every group of numbered view fields uses one category order for rows 1 to 12: travel, food,
 * grocery, household, vehicle, emi, apparel, beauty, health, education, social life, others.
 */
public class PlannerManager extends Fragment {

    Button editPlanButton,resetButton;
    ImageView homeImage;
    /**
     * Current balance per category, read from the DAO's get queries without the f prefix.
     */
    float balanceTravel,balanceFood,balanceGrocery,balanceHousehold,balanceVehicle,balanceEmi,balanceApparel,balanceBeauty,balanceHealth,balanceEducation,balanceSocialLife,balanceOthers;
    /**
     * Planned amounts from the getf queries. They are the denominators of the percentages and the
     * maxima of the bars, so a row's bar and percentage both depend on them.
     */
    float fixedTravel,fixedFood,fixedGrocery,fixedHousehold,fixedVehicle,fixedEmi,fixedApparel,fixedBeauty,fixedHealth,fixedEducation,fixedSocialLife,fixedOthers;
    /**
     * Percentage of each plan still left, derived from the two groups above and used only for the
     * progress texts.
     */
    float travelRemaining,foodRemaining,groceryRemaining,householdRemaining,vehicleRemaining,emiRemaining,apparelRemaining,beautyRemaining,healthRemaining,educationRemaining,socialLifeRemaining,othersRemaining;
    float income;
    /**
     * Four views per row: the bar, the planned amount, the balance and the percentage text, all
     * with the same index for the same category.
     */
    ProgressBar progressBar1,progressBar2,progressBar3,progressBar4,progressBar5,progressBar6,progressBar7,progressBar8,progressBar9,progressBar10,progressBar11,progressBar12;
    TextView plannedText1,plannedText2,plannedText3,plannedText4,plannedText5,plannedText6,plannedText7,plannedText8,plannedText9,plannedText10,plannedText11,plannedText12;
    TextView balanceText1,balanceText2,balanceText3,balanceText4,balanceText5,balanceText6,balanceText7,balanceText8,balanceText9,balanceText10,balanceText11,balanceText12;
    TextView progressText1,progressText2,progressText3,progressText4,progressText5,progressText6,progressText7,progressText8,progressText9,progressText10,progressText11,progressText12;
    ScrollView scrollView;
    TextView summaryText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_planner_manager, container, false);

        // The scroll container is adjusted near the end of onCreateView, after all rows are
        // filled.
        scrollView=v.findViewById(R.id.s);
        summaryText=v.findViewById(R.id.textView10);
        editPlanButton=v.findViewById(R.id.button);

        homeImage=v.findViewById(R.id.imageView3);

        resetButton=v.findViewById(R.id.button3);

        // All views must be bound before the setters below run. findViewById returns null for an
        // id the inflated layout lacks, and the first setter on such a view would then throw.
        progressBar1=v.findViewById(R.id.progressBar1);
        progressBar2=v.findViewById(R.id.progressBar2);
        progressBar3=v.findViewById(R.id.progressBar3);
        progressBar4=v.findViewById(R.id.progressBar4);
        progressBar5=v.findViewById(R.id.progressBar5);
        progressBar6=v.findViewById(R.id.progressBar6);
        progressBar7=v.findViewById(R.id.progressBar7);
        progressBar8=v.findViewById(R.id.progressBar8);
        progressBar9=v.findViewById(R.id.progressBar9);
        progressBar10=v.findViewById(R.id.progressBar10);
        progressBar11=v.findViewById(R.id.progressBar11);
        progressBar12=v.findViewById(R.id.progressBar12);

        plannedText1=v.findViewById(R.id.plannedtext1);
        plannedText2=v.findViewById(R.id.plannedtext2);
        plannedText3=v.findViewById(R.id.plannedtext3);
        plannedText4=v.findViewById(R.id.plannedtext4);
        plannedText5=v.findViewById(R.id.plannedtext5);
        plannedText6=v.findViewById(R.id.plannedtext6);
        plannedText7=v.findViewById(R.id.plannedtext7);
        plannedText8=v.findViewById(R.id.plannedtext8);
        plannedText9=v.findViewById(R.id.plannedtext9);
        plannedText10=v.findViewById(R.id.plannedtext10);
        plannedText11=v.findViewById(R.id.plannedtext11);
        plannedText12=v.findViewById(R.id.plannedtext12);

        balanceText1=v.findViewById(R.id.balancedtext1);
        balanceText2=v.findViewById(R.id.balancedtext2);
        balanceText3=v.findViewById(R.id.balancedtext3);
        balanceText4=v.findViewById(R.id.balancedtext4);
        balanceText5=v.findViewById(R.id.balancedtext5);
        balanceText6=v.findViewById(R.id.balancedtext6);
        balanceText7=v.findViewById(R.id.balancedtext7);
        balanceText8=v.findViewById(R.id.balancedtext8);
        balanceText9=v.findViewById(R.id.balancedtext9);
        balanceText10=v.findViewById(R.id.balancedtext10);
        balanceText11=v.findViewById(R.id.balancedtext11);
        balanceText12=v.findViewById(R.id.balancedtext12);

        progressText1=v.findViewById(R.id.progresstext1);
        progressText2=v.findViewById(R.id.progresstext2);
        progressText3=v.findViewById(R.id.progresstext3);
        progressText4=v.findViewById(R.id.progresstext4);
        progressText5=v.findViewById(R.id.progresstext5);
        progressText6=v.findViewById(R.id.progresstext6);
        progressText7=v.findViewById(R.id.progresstext7);
        progressText8=v.findViewById(R.id.progresstext8);
        progressText9=v.findViewById(R.id.progresstext9);
        progressText10=v.findViewById(R.id.progresstext10);
        progressText11=v.findViewById(R.id.progresstext11);
        progressText12=v.findViewById(R.id.progresstext12);

        // The twelve getf reads and the twelve balance reads run synchronously inside
        // onCreateView, so the view is returned only after all of them have finished.
        fixedTravel=MainActivity.nebula_database.nebulaDao().getftravel();
        fixedFood=MainActivity.nebula_database.nebulaDao().getffood();
        fixedGrocery=MainActivity.nebula_database.nebulaDao().getfgrocery();
        fixedHousehold=MainActivity.nebula_database.nebulaDao().getfhousehold();
        fixedVehicle=MainActivity.nebula_database.nebulaDao().getfvehiclemain();
        fixedEmi=MainActivity.nebula_database.nebulaDao().getfemi();
        fixedApparel=MainActivity.nebula_database.nebulaDao().getfapparel();
        fixedBeauty=MainActivity.nebula_database.nebulaDao().getfbeauty();
        fixedHealth=MainActivity.nebula_database.nebulaDao().getfhealth();
        fixedEducation=MainActivity.nebula_database.nebulaDao().getfeducation();
        fixedSocialLife=MainActivity.nebula_database.nebulaDao().getfsociallife();
        fixedOthers=MainActivity.nebula_database.nebulaDao().getfothers();

        // What is left of each amount of the plan in force; each expense of that type lowers it.
        balanceTravel=MainActivity.nebula_database.nebulaDao().gettravel();
        balanceFood=MainActivity.nebula_database.nebulaDao().getfood();
        balanceGrocery=MainActivity.nebula_database.nebulaDao().getgrocery();
        balanceHousehold=MainActivity.nebula_database.nebulaDao().gethousehold();
        balanceVehicle=MainActivity.nebula_database.nebulaDao().getvehicle();
        balanceEmi=MainActivity.nebula_database.nebulaDao().getemi();
        balanceApparel=MainActivity.nebula_database.nebulaDao().getapparel();
        balanceBeauty=MainActivity.nebula_database.nebulaDao().getbeauty();
        balanceHealth=MainActivity.nebula_database.nebulaDao().gethealth();
        balanceEducation=MainActivity.nebula_database.nebulaDao().geteducation();
        balanceSocialLife=MainActivity.nebula_database.nebulaDao().getsociallife();
        balanceOthers=MainActivity.nebula_database.nebulaDao().getothers();

        // The balance as a percentage of the fixed amount, e.g. 300 of 1200 gives 25.0. A fixed
        // amount of 0 gives 0.
        travelRemaining=fixedTravel==0?0:(balanceTravel/fixedTravel)*100.f;
        // The same formula gives more than 100 for a balance above the plan and a negative figure
        // for a balance below 0. For example, -150 of 600 gives -25.0.
        foodRemaining=fixedFood==0?0:(balanceFood/fixedFood)*100.f;
        groceryRemaining=fixedGrocery==0?0:(balanceGrocery/fixedGrocery)*100.f;
        householdRemaining=fixedHousehold==0?0:(balanceHousehold/fixedHousehold)*100.f;
        vehicleRemaining=fixedVehicle==0?0:(balanceVehicle/fixedVehicle)*100.f;
        emiRemaining=fixedEmi==0?0:(balanceEmi/fixedEmi)*100.f;
        apparelRemaining=fixedApparel==0?0:(balanceApparel/fixedApparel)*100.f;
        beautyRemaining=fixedBeauty==0?0:(balanceBeauty/fixedBeauty)*100.f;
        healthRemaining=fixedHealth==0?0:(balanceHealth/fixedHealth)*100.f;
        educationRemaining=fixedEducation==0?0:(balanceEducation/fixedEducation)*100.f;
        socialLifeRemaining=fixedSocialLife==0?0:(balanceSocialLife/fixedSocialLife)*100.f;
        othersRemaining=fixedOthers==0?0:(balanceOthers/fixedOthers)*100.f;

        income=MainActivity.nebula_database.nebulaDao().inc();

        // Math.round turns each float amount into the int that ProgressBar takes, rounding halves
        // up, so a plan of 1199.5 gives a max of 1200. The bar then fills in proportion to balance
        // over fixed amount.
        progressBar1.setMax(Math.round(fixedTravel));
        progressBar2.setMax(Math.round(fixedFood));
        progressBar3.setMax(Math.round(fixedGrocery));
        progressBar4.setMax(Math.round(fixedHousehold));
        progressBar5.setMax(Math.round(fixedVehicle));
        progressBar6.setMax(Math.round(fixedEmi));
        progressBar7.setMax(Math.round(fixedApparel));
        progressBar8.setMax(Math.round(fixedBeauty));
        progressBar9.setMax(Math.round(fixedHealth));
        progressBar10.setMax(Math.round(fixedEducation));
        progressBar11.setMax(Math.round(fixedSocialLife));
        progressBar12.setMax(Math.round(fixedOthers));

        // Values above the max, or below 0, are clamped by ProgressBar, so a spent plan shows as an
        // empty bar.
        progressBar1.setProgress(Math.round(balanceTravel));
        progressBar2.setProgress(Math.round(balanceFood));
        progressBar3.setProgress(Math.round(balanceGrocery));
        progressBar4.setProgress(Math.round(balanceHousehold));
        progressBar5.setProgress(Math.round(balanceVehicle));
        progressBar6.setProgress(Math.round(balanceEmi));
        progressBar7.setProgress(Math.round(balanceApparel));
        progressBar8.setProgress(Math.round(balanceBeauty));
        progressBar9.setProgress(Math.round(balanceHealth));
        progressBar10.setProgress(Math.round(balanceEducation));
        progressBar11.setProgress(Math.round(balanceSocialLife));
        progressBar12.setProgress(Math.round(balanceOthers));

        // Float.toString always prints a decimal part, so 1200 shows as 1200.0. From 10 million
        // upward it switches to scientific notation, so 12000000 shows as 1.2E7.
        plannedText1.setText(Float.toString(fixedTravel));
        plannedText2.setText(Float.toString(fixedFood));
        plannedText3.setText(Float.toString(fixedGrocery));
        plannedText4.setText(Float.toString(fixedHousehold));
        plannedText5.setText(Float.toString(fixedVehicle));
        plannedText6.setText(Float.toString(fixedEmi));
        plannedText7.setText(Float.toString(fixedApparel));
        plannedText8.setText(Float.toString(fixedBeauty));
        plannedText9.setText(Float.toString(fixedHealth));
        plannedText10.setText(Float.toString(fixedEducation));
        plannedText11.setText(Float.toString(fixedSocialLife));
        plannedText12.setText(Float.toString(fixedOthers));

        // Balances use the same formatting, so a spent-through category shows its negative value
        // with a minus sign, e.g. -150.0.
        balanceText1.setText(Float.toString(balanceTravel));
        balanceText2.setText(Float.toString(balanceFood));
        balanceText3.setText(Float.toString(balanceGrocery));
        balanceText4.setText(Float.toString(balanceHousehold));
        balanceText5.setText(Float.toString(balanceVehicle));
        balanceText6.setText(Float.toString(balanceEmi));
        balanceText7.setText(Float.toString(balanceApparel));
        balanceText8.setText(Float.toString(balanceBeauty));
        balanceText9.setText(Float.toString(balanceHealth));
        balanceText10.setText(Float.toString(balanceEducation));
        balanceText11.setText(Float.toString(balanceSocialLife));
        balanceText12.setText(Float.toString(balanceOthers));

        // The float is concatenated unrounded, so 25 percent shows as 25.0% and 200 of 600 shows
        // as 33.333336%.
        progressText1.setText(travelRemaining+"% remaining");
        progressText2.setText(foodRemaining+"% remaining");
        progressText3.setText(groceryRemaining+"% remaining");
        progressText4.setText(householdRemaining+"% remaining");
        progressText5.setText(vehicleRemaining+"% remaining");
        progressText6.setText(emiRemaining+"% remaining");
        progressText7.setText(apparelRemaining+"% remaining");
        progressText8.setText(beautyRemaining+"% remaining");
        progressText9.setText(healthRemaining+"% remaining");
        progressText10.setText(educationRemaining+"% remaining");
        progressText11.setText(socialLifeRemaining+"% remaining");
        progressText12.setText(othersRemaining+"% remaining");

        editPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the plan form. When that form saves, it navigates to MainHomeFragment
                // rather than back to this screen.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new Plan_Income()).addToBackStack(null).commit();

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls the same two DAO updates that Plan_Income calls after saving, with the
                // arguments reversed. No view here is reloaded afterwards, so the bars and texts
                // keep their old values until this fragment's view is created again.
                MainActivity.nebula_database.nebulaDao().uppplan("false","true");
                MainActivity.nebula_database.nebulaDao().upfpplan("false","true");
            }
        });

        // Keeps the scrollbar visible instead of fading it and sets its thickness to 30 pixels,
        // making the long twelve-row list visibly scrollable.
        scrollView.setScrollbarFadingEnabled(false);
        scrollView.setScrollBarSize(30);

        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in a new home fragment and adds the transaction to the back stack, so Back
                // returns to this manager screen.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();
            }
        });

        return v;
    }
}
