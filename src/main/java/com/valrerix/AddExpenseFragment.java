/*
 * Records one spending entry from a form with an account spinner, a category spinner and an amount
 * field, then returns to the home screen. The spinner listeners store the chosen account and
 * category names in fields, and the Add button handler reads those fields together with the amount
 * text. After an optional name dialog, the handler reads a planning switch and twelve per-category
 * planned amounts from the shared database. With planning on, an amount above its category's plan
 * needs a second confirmation before anything is written. Each save lowers the account's income
 * through the DAO, updates a plan value when planning is on, inserts an Expense and swaps in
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.valrerix.MainActivity.fragmentManager;
import static com.valrerix.MainActivity.nebula_database;

/**
 * The form keeps its state in instance fields rather than locals because the anonymous listeners
 * and dialog callbacks created in onCreateView write and read them long after that method has
 * returned, and one callback often reads what another one wrote.
 */
public class AddExpenseFragment extends Fragment {
    /**
     * spn lists account names and spn1 lists the expense categories. Both are wired in
     * onCreateView, and the save logic uses only the positions they report, turned into strings by
     * their listeners.
     */
    Spinner spn,spn1;
    /**
     * The amount text is read twice: once when Add is tapped, to validate it, and again when the
     * name dialog's OK is tapped, to parse it into amount.
     */
    EditText  edt;
    Button btn;
    /**
     * record holds the chosen account name, recordb the category string chosen by position, and
     * recordc the optional expense name from the dialog. The placeholders "Select Account" and
     * "Select Expense Type" in the first two mean that no real choice has been made, and the Add
     * handler rejects them.
     */
    String record,recordb,recordc;
    ImageView img;
    /**
     * amount is parsed fresh on every name-dialog OK. On an over-plan confirmation it is
     * overwritten with the part above the plan, so between taps it does not hold the typed value.
     * selectedTypeIndex keeps the last non-zero category position, because position 0 leaves it
     * unchanged.
     */
    int amount,selectedTypeIndex;
    /**
     * These fields are filled from the database on each name-dialog OK. Because they are fields,
     * the confirmation callbacks can still read them after that handler has returned. amount is an
     * int and these are floats, so each comparison and subtraction promotes amount to float first.
     */
    float plannedVehicle,plannedApparel,plannedBeauty,plannedEmi,plannedEducation,plannedFood,
            plannedGrocery, plannedHealth,plannedHousehold,plannedOthers,plannedSocialLife,plannedTravel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would give the view a parent before the manager tries
        // to add it.
        View view = inflater.inflate(R.layout.fragment_add_expense, container, false);
        // The widgets are found by the types assigned here. The ids editText and editText3 are
        // Spinners and editText2 is the amount field, so the id names alone do not tell which
        // widget is which.
        spn = view.findViewById(R.id.editText);
        spn1= view.findViewById(R.id.editText3);
        edt = view.findViewById(R.id.editText2);
        btn = view.findViewById(R.id.button2);
        // The image works as a back control. Its click listener near the end of this method
        // returns to the home screen without saving anything.
        img=view.findViewById(R.id.imageView);

        //Spinner for account
        List<Income> accountlist = nebula_database.nebulaDao().displayincomeaccounts();
        // The list holds the accounts in the order the DAO returns them, behind one placeholder.
        // Spinner position p therefore shows exparray.get(p), which for p of 1 or more is the
        // account at accountlist index p - 1. With no accounts, the placeholder is the only entry
        // and the Add handler rejects it.
        ArrayList<String> exparray = new ArrayList<>();
        // This text must stay identical to the string the Add handler compares against. If the two
        // differed, choosing the placeholder would count as picking a real account.
        exparray.add("Select Account");
        // Each Income row adds one entry, so the spinner has one more row than the DAO list.
        for(Income i :accountlist){
            // Only the account name string is kept. Two accounts with the same name show as two
            // rows but give the same record value, so the later income update cannot tell them
            // apart by this value.
            exparray.add(i.getAcc());
        }
        // A raw ArrayAdapter over exparray. The closed spinner draws its row with
        // simple_list_item_1, and the open list uses the dropdown rows set on the next line.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,exparray);
        // Without this call, the open list would reuse the closed-row layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter starts the spinner at position 0, the placeholder.
        spn.setAdapter(adapter);
        // The listener and the adapter share the same exparray, so a reported position maps
        // straight back to the shown text.
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void
            onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With accounts Cash and Bank, position 2 sets record to "Bank" and position 0
                // sets it back to the placeholder.
                record= exparray.get(position);
            }
            // When nothing is selected, the previous account name stays in record.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Spinner for selection Expense type
        ArrayAdapter adapter2 = new ArrayAdapter(getContext(),android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.names));
        // The labels come from the string array resource names, but the switch below picks the
        // stored category by position alone. The array's order must therefore match positions 1 to
        // 12 of that switch.
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // This spinner also starts at position 0, which the switch maps to the placeholder.
        spn1.setAdapter(adapter2);
        // The listener turns a position into the fixed category string used for both routing and
        // storage.
        spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to a fixed category string that is stored in the Expense and
                // also matched by the dispatch chain in the name dialog's OK handler. A position
                // above 12 has no case and leaves recordb and selectedTypeIndex as they were.
                switch (position){
                    // Position 0 is the placeholder row.
                    case 0:
                        // Resetting recordb here makes the Add handler reject the form again, but
                        // selectedTypeIndex keeps the previous category's position.
                        recordb = "Select Expense Type";
                        break;
                    // Positions 1 to 12 each set both fields, so selectedTypeIndex always equals
                    // the position of the last real category chosen.
                    case 1:
                        // Picking position 1 stores "Travel". The save then routes through the
                        // travel plan and its two-argument update call.
                        recordb = "Travel";
                        selectedTypeIndex = position;
                        break;
                    case 2:
                        recordb = "Food";
                        selectedTypeIndex = position;
                        break;
                    case 3:
                        recordb = "Grocery";
                        selectedTypeIndex = position;
                        break;
                    case 4:
                        recordb = "Household";
                        selectedTypeIndex = position;
                        break;
                    case 5:
                        // This exact spelling, with "Maintanance", is both compared in the
                        // dispatch chain and saved as the expense type, so both places must change
                        // together.
                        recordb = "Vehicle_Maintanance";
                        selectedTypeIndex = position;
                        break;
                    case 6:
                        // The slash is part of the stored category string and of the matching
                        // comparison later, so it must stay in both.
                        recordb = "Emi/Loan";
                        selectedTypeIndex = position;
                        break;
                    case 7:
                        recordb = "Apparel";
                        selectedTypeIndex = position;
                        break;
                    case 8:
                        recordb = "Beauty";
                        selectedTypeIndex = position;
                        break;
                    case 9:
                        recordb = "Health";
                        selectedTypeIndex = position;
                        break;
                    case 10:
                        recordb = "Education";
                        selectedTypeIndex = position;
                        break;
                    case 11:
                        // The underscore is part of the stored string. The dispatch chain compares
                        // with equals, which is exact and case-sensitive. If this spelling changed
                        // without the same change there, a planned save would fall through every
                        // category branch with nothing written.
                        recordb = "Social_life";
                        selectedTypeIndex = position;
                        break;
                    case 12:
                        // Others is the last case, and there is no default branch after it.
                        recordb = "Others";
                        selectedTypeIndex = position;
                        break;
                }
            }
            // Nothing is reset when the selection vanishes, so recordb keeps the last category.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Button for adding the Expense
        btn.setOnClickListener(new View.OnClickListener() {
            // All validation and the whole save start from this tap. Nothing is written unless
            // both later dialogs are accepted as required.
            @Override
            public void onClick(View view) {
                // Rejects the form when either spinner shows its placeholder or the amount text is
                // empty. An amount made only of spaces passes this test and is caught by
                // numberOrNot instead. equals is called on the field values, so both fields must
                // already have been set by their spinners' listeners.
                if((record.equals("Select Account"))||(recordb.equals("Select Expense Type"))||(edt.getText().toString().equals(""))) {
                    // The same message covers all three failures, and nothing is written to the
                    // database.
                    Toast.makeText(getActivity(),"Wrong Inputs",Toast.LENGTH_SHORT).show();
                }
                else {
                    //checking the Amount is number or not to add in database; the whole text is
                    // checked, as it is parsed after the name dialog
                    String check = edt.getText().toString();
                    // On true, the text is known to parse to a value of 0 or more, so the parseInt
                    // in the OK handler cannot throw as long as the field is not edited while the
                    // dialog is open. "0" passes, so a zero expense can be saved.
                    if(numberOrNot(check))
                    {
                        // A second step asks for a name. No database work happens until this
                        // dialog's OK button is tapped.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // The title marks the name as optional, and the OK handler accepts an
                        // empty field by storing an empty string.
                        builder.setTitle("Enter expense name(optional)");
                        // The EditText is final so the OK callback can read it. A new one is built
                        // for each Add tap, so every dialog starts empty.
                        final EditText editt = new EditText(getActivity());
                        // The bare EditText is the dialog's whole content view, with no label of
                        // its own.
                        builder.setView(editt);
                        // CANCEL drops the entry entirely.
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing has been parsed or written yet, so closing here leaves
                                // the form and the database as they were, ready for another try.
                                dialog.dismiss();
                            }
                        });

                        // Runs the whole save. It reads the name, parses the amount and reads the
                        // plan data, then takes one of three paths: planning off, planning on
                        // within plan, or planning on above plan with a further confirmation.
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // TextUtils.isEmpty tests only for zero length, so a name made of
                                // spaces is kept as typed.
                                if (!TextUtils.isEmpty(editt.getText().toString()))
                                {
                                    // The typed name is stored unchanged, without trimming.
                                    recordc = editt.getText().toString();
                                } else {
                                    // An empty field stores "", so recordc never carries a name
                                    // over from an earlier save.
                                    recordc = "";
                                }
                                // The text is parsed again at this tap rather than reused from the
                                // check. For example, "250" gives 250, and that value is then
                                // compared with the chosen category's plan.
                                amount = Integer.parseInt(edt.getText().toString());
                                //saving date ,month,year,time for expense record, taken when it is saved
                                String date = new SimpleDateFormat("dd").format(new Date());
                                // These locals are captured by the confirmation callbacks, so an
                                // over-plan record carries the time of this tap, not the time of
                                // the later confirmation.
                                String month= new SimpleDateFormat("MM").format(new Date());
                                String year= new SimpleDateFormat("yyyy").format(new Date());
                                String time= new SimpleDateFormat("HH:mm").format(new Date());
                                // All twelve planned amounts are read on every save, though only
                                // the one for the chosen category is used. Each read is a DAO call
                                // on the thread that runs this click handler.
                                plannedTravel = nebula_database.nebulaDao().gettravel();
                                plannedFood = nebula_database.nebulaDao().getfood();
                                plannedGrocery =nebula_database.nebulaDao().getgrocery();
                                plannedHousehold = nebula_database.nebulaDao().gethousehold();
                                plannedVehicle = nebula_database.nebulaDao().getvehicle();
                                plannedEmi = nebula_database.nebulaDao().getemi();
                                plannedApparel = nebula_database.nebulaDao().getapparel();
                                plannedBeauty = nebula_database.nebulaDao().getbeauty();
                                plannedHealth =nebula_database.nebulaDao().gethealth();
                                plannedEducation =nebula_database.nebulaDao().geteducation();
                                plannedSocialLife = nebula_database.nebulaDao().getsociallife();
                                plannedOthers =  nebula_database.nebulaDao().getothers();
                                // The planning switch is a string. Only the exact values "true"
                                // and "false" lead anywhere, so any other value, including a
                                // different letter case, saves nothing and shows no message.
                                String plannedOrnot =  nebula_database.nebulaDao().getpplann();

                                //checking the ppl setting is true or false
                                if(plannedOrnot.equals("true"))
                                {
                                    // Each branch below follows one pattern for its own category.
                                    // The amount is compared with the planned amount; above the
                                    // plan it is confirmed and split, and within the plan the full
                                    // amount is recorded. Only recordb picks the branch, so it
                                    // must match one of the switch strings exactly, and an
                                    // unmatched string saves nothing.
                                    if(recordb.equals("Travel"))
                                    {
                                        // Equality counts as within plan. An amount of 300 against
                                        // a plan of 300.0 is not greater, so it goes straight to
                                        // the direct save without a confirmation.
                                        if(amount > plannedTravel)
                                        {
                                            //ask user to confirm deducting from saving because amount is exceeding the planned amount
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        // Runs only on the positive button. The negative
                                                        // button has a null listener, so declining just
                                                        // closes the dialog with nothing written and the
                                                        // form left on screen.
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Keeps only the part above the plan, truncated
                                                            // toward zero by the cast. For example, 500 against
                                                            // 299.5 gives 200.5, stored as 200. The float plan
                                                            // field itself is unchanged.
                                                            amount = (int) (amount-plannedTravel);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().uptravelplan(plannedTravel,"true");
                                                            // The account chosen in the form is passed the
                                                            // reduced amount. After the example above,
                                                            // negative_update_income receives 200, not 500.
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            // The saved Expense carries the reduced amount too,
                                                            // so an entry of 500 over a plan of 300 is recorded
                                                            // as 200.
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            // The plan update, the income update and this insert
                                                            // are separate DAO calls. If a later one throws, the
                                                            // earlier ones have already run.
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            // replace removes this form from the container and
                                                            // shows a new home screen, and addToBackStack(null)
                                                            // lets Back reverse that step. The static
                                                            // fragmentManager from MainActivity is used here,
                                                            // not this fragment's own manager.
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            // The toast comes after the commit. getActivity is
                                                            // still attached at this point, because commit
                                                            // schedules the replacement rather than running it
                                                            // at once.
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            // Within plan, the whole typed amount goes to
                                            // uptravelplan, with the same "true" second argument
                                            // as in the over-plan path. This branch calls
                                            // negative_update_income first, while every other
                                            // category updates its plan first.
                                            nebula_database.nebulaDao().uptravelplan(amount,"true");
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            // The record matches the over-plan one except that it
                                            // holds the full amount. For example, 250 under a plan
                                            // of 300 stores 250.
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Food"))
                                    {
                                        // Food follows the Travel pattern, except that upfoodplan
                                        // takes only the value. For example, 120 against a food
                                        // plan of 150.0 takes the direct path.
                                        if(amount > plannedFood)
                                        {
                                            // This confirmation uses the framework
                                            // android.app.AlertDialog, while the name dialog uses
                                            // the AppCompat one. The button labels come from
                                            // android.R.string.yes and no.
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                          // For example, 500 against 300.0 gives 200.
                                                          // upfoodplan then receives the full 300.0 plan
                                                          // value, while the account and the record receive
                                                          // 200.
                                                          amount = (int)(amount-plannedFood);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upfoodplan(plannedFood);
                                                            // Runs after the plan update, the order used by
                                                            // every category here except Travel's within-plan
                                                            // path.
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upfoodplan(amount);
                                            // The full amount is passed, since no part of it
                                            // exceeds the plan.
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Grocery"))
                                    {
                                        // Grocery follows the same split. Only the plan value read
                                        // by getgrocery and the call upgroceryplan differ.
                                        if(amount > plannedGrocery)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // The difference uses the float read in the
                                                            // name-dialog OK handler, not a fresh read at
                                                            // confirmation time.
                                                            amount = (int)(amount-plannedGrocery);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upgroceryplan(plannedGrocery);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();;

                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upgroceryplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Household"))
                                    {
                                        // Household uses plannedHousehold and uphouseholdplan in
                                        // the same pattern.
                                        if(amount > plannedHousehold)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")

                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // After this line amount holds only the excess. The
                                                            // next line passes the plan value, not amount, to
                                                            // uphouseholdplan.
                                                            amount = (int) (amount-plannedHousehold);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().uphouseholdplan(plannedHousehold);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().uphouseholdplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Vehicle_Maintanance"))
                                    {
                                        // Vehicle expenses are compared with plannedVehicle. The
                                        // string checked here is the one the category spinner
                                        // stores for position 5.
                                        if(amount > plannedVehicle)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // For example, 1000 against a vehicle plan of 750.0
                                                            // leaves 250 as the amount passed to the income
                                                            // update and stored.
                                                            amount = (int) (amount-plannedVehicle);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upvehicleplan(plannedVehicle);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upvehicleplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Emi/Loan"))
                                    {
                                        // Emi/Loan, position 6, follows the same split using
                                        // upemiplan.
                                        if(amount > plannedEmi)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // A plan of 0.0 makes any positive amount exceed it.
                                                            // For example, 400 stays 400 after the subtraction
                                                            // but still needs the confirmation, and upemiplan
                                                            // receives 0.0.
                                                            amount =(int)(amount-plannedEmi);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upemiplan(plannedEmi);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upemiplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Apparel"))
                                    {
                                        // Apparel follows the pattern with the plan value read by
                                        // getapparel.
                                        if(amount > plannedApparel)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // The amount is above the plan here, so with a plan
                                                            // of at least zero the difference is positive. For
                                                            // example, 60 against 59.9 gives 0.1, which the cast
                                                            // turns into 0, so a zero-amount record is stored.
                                                            amount = (int) (amount-plannedApparel);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upapparelplan(plannedApparel);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upapparelplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Beauty"))
                                    {
                                        // Beauty, position 8, follows the same split with
                                        // upbeautyplan.
                                        if(amount > plannedBeauty)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // For example, 90 against 40.0 leaves 50 to be
                                                            // charged and recorded.
                                                            amount = (int) (amount-plannedBeauty);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upbeautyplan(plannedBeauty);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upbeautyplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Health"))
                                    {
                                        // Health, position 9, compares with plannedHealth and
                                        // updates through uphealthplan.
                                        if(amount > plannedHealth)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // For example, 1200 against 1000.0 leaves 200, and
                                                            // uphealthplan receives 1000.0.
                                                            amount = (int) (amount-plannedHealth);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().uphealthplan(plannedHealth);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().uphealthplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Education"))
                                    {
                                        // Education, position 10, follows the same split with
                                        // upeducationplan.
                                        if(amount > plannedEducation)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // Truncation drops any fraction of the difference.
                                                            // For example, 700 against 450.25 gives 249.75,
                                                            // stored as 249.
                                                            amount = (int) (amount-plannedEducation);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upeducationplan(plannedEducation);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upeducationplan(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Social_life"))
                                    {
                                        // Social_life, position 11, updates through upsociallife,
                                        // which takes just the value, as the other single-argument
                                        // plan calls do.
                                        if(amount > plannedSocialLife)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // For example, 300 against 100.0 leaves 200 for the
                                                            // account and the record.
                                                            amount = (int) (amount-plannedSocialLife);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upsociallife(plannedSocialLife);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upsociallife(amount);
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();

                                        }
                                    }else if(recordb.equals("Others"))
                                    {
                                        // Others, position 12, is the last category checked. A
                                        // recordb matching none of these branches leaves the
                                        // handler with no write and no message.
                                        if(amount > plannedOthers)
                                        {
                                            new android.app.AlertDialog.Builder(getContext())
                                                    .setTitle("Amount is exceeding planned amount")
                                                    .setMessage("Click OK to deduct from saving")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            // For example, 80 against 50.0 leaves 30, and
                                                            // upothers receives 50.0.
                                                            amount =(int)(amount-plannedOthers);
                                                            //updating data in database after deduct
                                                            nebula_database.nebulaDao().upothers(plannedOthers);
                                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                                            Expense e = new Expense();
                                                            e.setDay(date);
                                                            e.setMonth(month);
                                                            e.setYear(year);
                                                            e.setTime(time);
                                                            e.setName(recordc);
                                                            e.setAccount(record);
                                                            e.setType(recordb);
                                                            e.setAmount(amount);
                                                            nebula_database.nebulaDao().insert_expense(e);
                                                            fragmentManager.beginTransaction().
                                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                                        }else {
                                            //updating data in database after deduct
                                            nebula_database.nebulaDao().upothers(amount);
                                            // Within plan, the whole amount is passed to upothers
                                            // before the account is charged.
                                            nebula_database.nebulaDao().negative_update_income(amount,record);
                                            Expense e = new Expense();
                                            e.setDay(date);
                                            e.setMonth(month);
                                            e.setYear(year);
                                            e.setTime(time);
                                            e.setName(recordc);
                                            e.setAccount(record);
                                            e.setType(recordb);
                                            e.setAmount(amount);
                                            nebula_database.nebulaDao().insert_expense(e);
                                            fragmentManager.beginTransaction().
                                                    replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                            Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }else if(plannedOrnot.equals("false"))
                                {
                                    // With planning off, no plan value is compared or updated. The
                                    // full typed amount is charged and recorded through this
                                    // single path for every category.
                                    nebula_database.nebulaDao().negative_update_income(amount,record);
                                    Expense e = new Expense();
                                    e.setDay(date);
                                    e.setMonth(month);
                                    e.setYear(year);
                                    e.setTime(time);
                                    e.setName(recordc);
                                    e.setAccount(record);
                                    e.setType(recordb);
                                    e.setAmount(amount);
                                    nebula_database.nebulaDao().insert_expense(e);
                                    // Leaves for the home screen in the same way as every planned
                                    // save, so Back returns through the same back-stack entry.
                                    fragmentManager.beginTransaction().
                                            replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
                                    Toast.makeText(getActivity(),"Expense record added",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // show returns at once, and the rest of this click handler has already
                        // finished. The save happens later, from the dialog's OK callback.
                        builder.show();
                    }else {
                        // Reached when the amount does not parse as a non-negative int, for
                        // example "12.5", "abc", "5 6" or "-40".
                        Toast.makeText(getActivity(),"Wrong Inputs!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Returns to the home screen without saving, using the same replace-and-back-stack step as
        // a finished save.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MainHomeFragment is created on each tap rather than reused.
                fragmentManager.beginTransaction().replace(R.id.fragment_container,new MainHomeFragment()).addToBackStack(null).commit();
            }
        });
        // The fields set above point into this view, so the listeners act only on this fragment's
        // current view.
        return view;
    }
    /**
     * Accepts the strings that Integer.parseInt accepts with a value of 0 or more, so a leading
     * minus sign ("-40"), decimals ("12.5"), blanks and values beyond the int range
     * ("3000000000") return false.
     */
    static boolean numberOrNot(String str) {
        // The whole parse is left to Integer.parseInt, so this check accepts exactly what the
        // later parse in the OK handler accepts.
        try {
            // A leading plus sign is accepted, so "+5" yields 5 and passes. "0" also passes,
            // giving a zero amount.
            return Integer.parseInt(str) >= 0;
        } catch (final NumberFormatException e) {
            // Every string that parseInt rejects ends here, including null, since parseInt throws
            // NumberFormatException for a null argument.
            return false;
        }
    }
}
