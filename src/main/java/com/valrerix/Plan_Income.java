/*
 * Collects a twelve-category spending plan from a form, checks that every field is filled and
 * parses as a float, and stores the plan through the DAO that MainActivity shares. On a valid
 * submit the same twelve amounts go into two rows, a PPlan and a FixedPPlan, both marked "true".
 * Four more DAO calls follow, then a confirmation toast shows and the home fragment replaces this
 * one. The planned savings are the income read from the DAO minus the sum of the amounts. A home
 * icon leaves for the home fragment without saving anything.
 */
package com.valrerix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Scanner;

/**
 * Fragment that holds the form; its fields keep the bound views and the last parsed amounts
 * between onCreateView and the click handlers.
 */
public class Plan_Income extends Fragment {

    /**
     * Inputs in category order: travel, food, grocery, household, vehicle, emi, apparel, beauty,
     * health, education, social, others. The setters below follow the same order.
     */
    EditText travel,food,grocery,household,vehicle,emi,apparel,beauty,health,education,social,others;
    Button set;
    /**
     * Written only during a submit that passes the empty check. If one field fails to parse, the
     * fields before it keep their new values and the later ones keep whatever the previous submit
     * left.
     */
    float travelAmount,foodAmount,groceryAmount,householdAmount,vehicleAmount,emiAmount,apparelAmount,beautyAmount,healthAmount,educationAmount,socialAmount,othersAmount;
    /**
     * Income minus the sum of the twelve amounts. For example, an income of 50000 and amounts
     * totalling 42000 give 8000, and a plan larger than the income makes it negative.
     */
    float sav;
    int planCount;

    ImageView homeImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_plan__income, container, false);

        // Layout ids e1 to e12 are bound in the same order as the fields are declared, so e1 is
        // travel and e12 is others.
        travel=v.findViewById(R.id.e1);
        food=v.findViewById(R.id.e2);
        grocery=v.findViewById(R.id.e3);
        household=v.findViewById(R.id.e4);
        vehicle=v.findViewById(R.id.e5);
        emi=v.findViewById(R.id.e6);
        apparel=v.findViewById(R.id.e7);
        beauty=v.findViewById(R.id.e8);
        health=v.findViewById(R.id.e9);
        education=v.findViewById(R.id.e10);
        social=v.findViewById(R.id.e11);
        others=v.findViewById(R.id.e12);

        homeImage=v.findViewById(R.id.iii);

        set=v.findViewById(R.id.button2);

        planCount=MainActivity.nebula_database.nebulaDao().countplan();

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any field holding exactly "" stops the submit here with a single toast. Text of
                // only spaces is not "", so it passes this check and is rejected by the parse step
                // instead, because parseFloat trims it to nothing.
                if(travel.getText().toString().equals("") || food.getText().toString().equals("") || grocery.getText().toString().equals("") || household.getText().toString().equals("")
                        || vehicle.getText().toString().equals("") || emi.getText().toString().equals("") || apparel.getText().toString().equals("") || beauty.getText().toString().equals("")
                        || health.getText().toString().equals("") || education.getText().toString().equals("") || social.getText().toString().equals("") || others.getText().toString().equals(""))
                    Toast.makeText(getActivity(), "Some Fields are missing", Toast.LENGTH_SHORT).show();
                else{

                    // Float.parseFloat trims surrounding spaces and accepts forms such as "-5",
                    // "1e3", "NaN" or "Infinity". Negative and non-finite amounts therefore reach
                    // the save below. The first field that fails ends the whole submit with the
                    // return in the catch.
                    try {
                        travelAmount=Float.parseFloat(travel.getText().toString());
                        foodAmount=Float.parseFloat(food.getText().toString());
                        groceryAmount=Float.parseFloat(grocery.getText().toString());
                        householdAmount=Float.parseFloat(household.getText().toString());
                        vehicleAmount=Float.parseFloat(vehicle.getText().toString());
                        emiAmount=Float.parseFloat(emi.getText().toString());
                        apparelAmount=Float.parseFloat(apparel.getText().toString());
                        beautyAmount=Float.parseFloat(beauty.getText().toString());
                        healthAmount=Float.parseFloat(health.getText().toString());
                        educationAmount=Float.parseFloat(education.getText().toString());
                        socialAmount=Float.parseFloat(social.getText().toString());
                        othersAmount=Float.parseFloat(others.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Wrong Inputs", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Each parsed amount is turned back into text with String.valueOf, and
                    // Scanner.next takes its first whitespace-separated token for the numberOrNot
                    // check below.
                    Scanner s1=new Scanner(String.valueOf(travelAmount));
                    Scanner s2=new Scanner(String.valueOf(foodAmount));
                    Scanner s3=new Scanner(String.valueOf(groceryAmount));
                    Scanner s4=new Scanner(String.valueOf(householdAmount));
                    Scanner s5=new Scanner(String.valueOf(vehicleAmount));
                    Scanner s6=new Scanner(String.valueOf(emiAmount));
                    Scanner s7=new Scanner(String.valueOf(apparelAmount));
                    Scanner s8=new Scanner(String.valueOf(beautyAmount));
                    Scanner s9=new Scanner(String.valueOf(healthAmount));
                    Scanner s10=new Scanner(String.valueOf(educationAmount));
                    Scanner s11=new Scanner(String.valueOf(socialAmount));
                    Scanner s12=new Scanner(String.valueOf(othersAmount));

                    String one=s1.next();
                    String two=s2.next();
                    String three=s3.next();
                    String four=s4.next();
                    String five=s5.next();
                    String six=s6.next();
                    String seven=s7.next();
                    String eight=s8.next();
                    String nine=s9.next();
                    String ten=s10.next();
                    String eleven=s11.next();
                    String twelve=s12.next();

                    if(!numberOrNot(one) || !numberOrNot(two) || !numberOrNot(three) || !numberOrNot(four) || !numberOrNot(five) || !numberOrNot(six)
                            || !numberOrNot(seven) || !numberOrNot(eight) || !numberOrNot(nine) || !numberOrNot(ten) || !numberOrNot(eleven) || !numberOrNot(twelve))
                        Toast.makeText(getActivity(), "Wrong Inputs", Toast.LENGTH_SHORT).show();

                    else{

                        // inc() supplies the income that the savings figure is measured against.
                        // The subtraction runs before either row is written.
                        float amount=MainActivity.nebula_database.nebulaDao().inc();
                        sav=amount-(travelAmount+foodAmount+groceryAmount+householdAmount+vehicleAmount+emiAmount+apparelAmount+beautyAmount+healthAmount+educationAmount+socialAmount+othersAmount);

                        // PPlan and FixedPPlan receive identical values and the same "true"
                        // marker, so after a save both rows start from the same twelve amounts.
                        PPlan pp=new PPlan();
                        pp.setPplan("true");
                        pp.setTravel(travelAmount);
                        pp.setFood(foodAmount);
                        pp.setGrocery(groceryAmount);
                        pp.setHousehold(householdAmount);
                        pp.setVehicle_maintanance(vehicleAmount);
                        pp.setEmi(emiAmount);
                        pp.setApparel(apparelAmount);
                        pp.setBeauty(beautyAmount);
                        pp.setHealth(healthAmount);
                        pp.setEducation(educationAmount);
                        pp.setSocial_life(socialAmount);
                        pp.setOthers(othersAmount);
                        MainActivity.nebula_database.nebulaDao().updateplan(pp);

                        FixedPPlan fpp=new FixedPPlan();
                        fpp.setPplan("true");
                        fpp.setTravel(travelAmount);
                        fpp.setFood(foodAmount);
                        fpp.setGrocery(groceryAmount);
                        fpp.setHousehold(householdAmount);
                        fpp.setVehicle_maintanance(vehicleAmount);
                        fpp.setEmi(emiAmount);
                        fpp.setApparel(apparelAmount);
                        fpp.setBeauty(beautyAmount);
                        fpp.setHealth(healthAmount);
                        fpp.setEducation(educationAmount);
                        fpp.setSocial_life(socialAmount);
                        fpp.setOthers(othersAmount);
                        MainActivity.nebula_database.nebulaDao().updatefPPlan(fpp);

                        // These four calls run only after both rows are written. PlannerManager's
                        // reset button calls uppplan and upfpplan with the arguments swapped, as
                        // ("false","true").
                        MainActivity.nebula_database.nebulaDao().pplaa();
                        MainActivity.nebula_database.nebulaDao().fppla();
                        MainActivity.nebula_database.nebulaDao().uppplan("true","false");
                        MainActivity.nebula_database.nebulaDao().upfpplan("true", "false");

                        Toast.makeText(getActivity(), "Plan set successfully", Toast.LENGTH_SHORT).show();
                        // Every DAO call above has returned in sequence on this click before the
                        // toast and the fragment swap. Adding to the back stack lets Back return
                        // to this form.
                        MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();
                    }
                }

            }
        });

        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; nothing typed into the form is stored.
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();
            }
        });

        return v;
    }

    /**
     * Returns true exactly when Float.parseFloat accepts the string, so "12.5" and "NaN" give true
     * and "abc" gives false. A null argument is not handled here, because parseFloat throws
     * NullPointerException for it, not NumberFormatException.
     */
    static boolean numberOrNot(String str){
        try{
            Float.parseFloat(str);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

}
