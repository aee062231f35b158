package com.valrerix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;

/**
 * Hosts every screen in fragment_container and holds the database and fragment manager that the
 * screens share.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static so fragments and tests can reach them. Both are reassigned each time the activity is
     * created.
     */
    public static FragmentManager fragmentManager;
    public static NebulaDatabase nebula_database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every screen queries on the UI thread.
        nebula_database = Room.databaseBuilder(getApplicationContext(), NebulaDatabase.class, "nebula_db").allowMainThreadQueries().build();
        fragmentManager = getSupportFragmentManager();

        // First run: the plan rows start out of force ("false") with all amounts 0, so that
        // getpplann() always has a row to read.
        if (nebula_database.nebulaDao().countplan() == 0) {
            PPlan pp = new PPlan();
            pp.setPplan("false");
            // updateplan inserts with REPLACE, so on an empty table these calls create the rows.
            nebula_database.nebulaDao().updateplan(pp);
            FixedPPlan fpp = new FixedPPlan();
            fpp.setPplan("false");
            nebula_database.nebulaDao().updatefPPlan(fpp);
        }

        // On recreation the fragment manager restores the current screen, and adding again would
        // put a second home screen on top.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_container, new MainHomeFragment()).commit();
        }
    }
}
