/*
 * Decodes a whole byte array, such as a DBHelper image blob, into a Bitmap.
 */
package com.valrerix.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Utils {

    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
