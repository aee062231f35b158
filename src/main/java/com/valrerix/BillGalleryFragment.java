/*
 * Lets the user pick a saved document name from a spinner and shows the image stored under that
 * name. The names come from the Room documents table. The image bytes come from a separate
 * DBHelper and are decoded by Utils.getImage. A button returns to MainHomeFragment.
 */
package com.valrerix;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valrerix.DBHelper.DBHelper;
import com.valrerix.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BillGalleryFragment extends Fragment {
    Button btn;
    Spinner spn;
    ImageView image;
    /**
     * Separate database helper, created anew with each view, from which image bytes are fetched by
     * the names listed in the spinner.
     */
    DBHelper dbHelper;
    /**
     * Name of the last chosen document, kept in a field between selections.
     */
    String record;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bill_gallery, container, false);
        spn = view.findViewById(R.id.spinner10);
        btn = view.findViewById(R.id.button63);
        image = view.findViewById(R.id.imageView);
        dbHelper = new DBHelper(getActivity());

        List<DocList> docLists = MainActivity.nebula_database.nebulaDao().document();
        // Index 0 is a prompt, so spinner position p maps to docLists entry p-1 and directly to
        // incarray.get(p).
        ArrayList<String> incarray = new ArrayList<>();
        incarray.add("Select or Search Document/Bill");
        for (DocList docList : docLists) {
            incarray.add(docList.getDoc_name());
        }
        // The adapter is built on incarray itself, so positions seen by the listener index this
        // same list.
        ArrayAdapter<String> admonth = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, incarray);
        admonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(admonth);

        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The prompt row only shows a hint toast and leaves the current image unchanged.
                if(position == 0) {
                    Toast.makeText(getActivity(), "Select Document", Toast.LENGTH_SHORT).show();
                } else {
                    record = incarray.get(position);
                    Toast.makeText(getActivity(),record, Toast.LENGTH_SHORT).show();

                    // A null result means no bytes were found for that name; the previous image
                    // stays visible and a toast reports it.
                    byte[] by = dbHelper.getBitmapByName(record);
                    if(by!=null)
                    {
                        // Bytes are turned into a Bitmap by Utils.getImage and then shown in the
                        // ImageView.
                        Bitmap bmp = Utils.getImage(by);
                        image.setImageBitmap(bmp);
                    }
                    else
                    {
                        Toast.makeText(getActivity(),record + "not found", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returns home, recording the swap on the back stack so Back reopens this gallery.
        btn.setOnClickListener(new View.OnClickListener() {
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
