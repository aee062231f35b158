package com.valrerix.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bill images, stored by document name in a database of their own.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // Schema version 1 with an empty onUpgrade. onCreate runs only when bills.db does not
        // exist yet, so changing the images table needs a version bump and upgrade code.
        super(context, "bills.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE images (name TEXT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the image stored under that name, or null when there is none.
     */
    public byte[] getBitmapByName(String name) {
        // name has no unique constraint; when names repeat, the first row the query returns wins.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT image FROM images WHERE name = ?", new String[]{name});
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            // Closed in finally so the cursor is released even if getBlob throws.
            cursor.close();
        }
    }
}
