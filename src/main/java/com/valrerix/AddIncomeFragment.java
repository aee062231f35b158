/*
 * Lets the user pick an income account from a spinner, create a new account through a dialog, and
 * submit an amount for the picked account through the shared database held on MainActivity. On
 * creation it makes sure a "cash" account exists, then fills the spinner with two fixed prompt
 * entries followed by each account name the DAO returns. The spinner listener stores the chosen
 * name in record, which the submit button reads; the button rejects the prompts, an empty amount
 * and any text that does not parse as an int before calling update_income and returning to
 * MainHomeFragment.
 */
package com.valrerix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AddIncomeFragment extends Fragment{

    Button back;
    EditText edt;
    EditText ed;
    Spinner spn;
    /**
     * Name of the account chosen in the spinner, or a prompt marker; the submit handler compares
     * it against "select account" and "Add new Account" to tell a real account from a prompt.
     */
    String record;
    Button btn;
    Button unlockpremium;
    Button needhelp;
    ImageView img;
    int c;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle SavedInstanceState){
        View view = inflater.inflate(R.layout.fragment_add_income, container, false);
        spn = view.findViewById(R.id.editText);
        ed = view.findViewById(R.id.editText2);
        btn = view.findViewById(R.id.button2);
        img = view.findViewById(R.id.imageView);

        // Seeding runs before the list query below, so a first visit already offers cash; the
        // count check keeps it from being inserted again on later visits.
        if(MainActivity.nebula_database.nebulaDao().count_income_account("cash") == 0 ){
            Income inc = new Income();
            inc.setAcc("cash");
            inc.setIncome_amt(0);
            MainActivity.nebula_database.nebulaDao().insert_income(inc);
        }
        List<Income> incomes = MainActivity.nebula_database.nebulaDao().displayincomeaccounts();
        // Spinner position equals list index: 0 is the prompt, 1 opens the new-account dialog, and
        // account names start at 2, so exparray.get(i) maps a selection straight back to its name.
        ArrayList<String>exparray = new ArrayList<>();
        exparray.add("Select Account");
        exparray.add("Add new Account");
        for(Income inc : incomes)
            exparray.add(inc.getAcc());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),android.R.layout.simple_list_item_1,exparray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(adapter);
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 stores the lowercase marker that the submit handler tests for, not
                // the displayed "Select Account".
                if(i==0){
                    record = "select account";
                }else if(i == 1) {
                    // Cleared first, so a cancelled dialog leaves no earlier account selected.
                    record = exparray.get(i);
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle("Enter name and amount");

                    final EditText edit = new EditText(getActivity());
                    alert.setView(edit);

                    alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-empty, unused name becomes a new account with amount 0, and
                            // the fragment is replaced by a fresh AddIncomeFragment whose
                            // onCreateView reloads the list so the new name appears; an empty or
                            // duplicate name only shows a toast and leaves record as "Add new
                            // Account".
                            if (!TextUtils.isEmpty(edit.getText().toString())) {
                                if (MainActivity.nebula_database.nebulaDao().count_income_account(edit.getText().toString()) == 0) {
                                    Income inc = new Income();
                                    inc.setAcc(edit.getText().toString());
                                    inc.setIncome_amt(0);
                                    MainActivity.nebula_database.nebulaDao().insert_income(inc);
                                    record = edit.getText().toString();
                                    MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new AddIncomeFragment()).addToBackStack(null).commit();
                                } else {
                                    Toast.makeText(getActivity(), "Account Already exists", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Some fields are Empty", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    alert.show();
                } else {
                    record = exparray.get(i);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });




        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects both prompt values and an empty amount before any parsing is attempted.
                if(record.equals("select account") || record.equals("Add new Account") || ed.getText().toString().equals(""))
                    Toast.makeText(getActivity(),"Wrong inputs",Toast.LENGTH_SHORT).show();
                else{
                    // The whole text is checked, as it is parsed below, so "5 6" is rejected.
                    String number = ed.getText().toString();
                    if(!numberOrNot(number))
                        Toast.makeText(getActivity(),"Wrong inputs",Toast.LENGTH_SHORT).show();
                    else {
                        // The text was already accepted by numberOrNot, so this parseInt cannot
                        // throw; the amount and account name are passed to update_income before
                        // getpplann, the toast and navigation.
                        MainActivity.nebula_database.nebulaDao().update_income(Integer.parseInt(ed.getText().toString()), record);
                        MainActivity.nebula_database.nebulaDao().getpplann();
                        Toast.makeText(getActivity(), ed.getText().toString() + " successfully added!", Toast.LENGTH_SHORT).show();
                        MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container, new MainHomeFragment()).addToBackStack(null).commit();

                    }
                }
            }
        });
        // The image acts as a back control, going to MainHomeFragment without saving anything.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.fragmentManager.beginTransaction().replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
            }
        });
        return view;

    }

    /**
     * Accepts exactly what Integer.parseInt accepts: an optional sign and decimal digits within
     * int range. For example "-3" gives true, while "12.5", "" and "2147483648" give false.
     */
    static boolean numberOrNot(String value){
        try{
            Integer.parseInt(value);
            return true;
        }catch (NumberFormatException e){
            return false;
        }
    }

}
