package com.alipay.multimedia.js.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns the base64 image text of an H5 call into a bitmap and back.
 */
public class Base64Utils {

    /**
     * Accepts plain base64 or a data URL ("data:image/...;base64,..."); null when the bytes are no
     * image.
     */
    public static Bitmap decodeBase64(String data) {
        int comma = data.indexOf("base64,");
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * PNG bytes as base64 without line breaks; null for a null bitmap.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
