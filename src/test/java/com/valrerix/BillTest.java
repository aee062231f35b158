/*
 * Checks the bills screen, which takes document names from the Room documents table and images
 * from DBHelper's separate bills.db, matched by name.
 */
package com.valrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.valrerix.DBHelper.DBHelper;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class BillTest extends AppDriver {

    @Test
    public void pickingABillShowsItsImageOrSaysItIsMissing() {
        // No screen of the app stores documents, so the test stores them itself.
        MainActivity.nebula_database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO documents (doc_name) VALUES (?), (?)", new Object[]{"rent", "phone"});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7x5 PNG gives a width the test can check after the screen decodes it.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues row = new ContentValues();
        row.put("name", "rent");
        row.put("image", png.toByteArray());
        new DBHelper(activity).getWritableDatabase().insert("images", null, row);

        open(R.id.bills);
        // Position 1 is "rent", so the spinner has one entry before the stored names.
        select(R.id.spinner10, 1);
        assertEquals("rent", toast());
        ImageView image = view(R.id.imageView);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        select(R.id.spinner10, 2);
        // With no image row for the name, the toast joins the name and "not found" without a
        // space.
        assertEquals("phonenot found", toast());
    }
}
