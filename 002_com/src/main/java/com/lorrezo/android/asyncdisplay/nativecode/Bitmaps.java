package com.lorrezo.android.asyncdisplay.nativecode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

/**
 * Bitmap pixel operations of the node renderer.
 */
public class Bitmaps {

    /**
     * Copies the pixels of src that lie in the region into dest, at the same coordinates.
     */
    public static void copyBitmap(Bitmap dest, Bitmap src, Region region) {
        if (dest == null || src == null || region == null || region.isEmpty()) {
            return;
        }
        Canvas canvas = new Canvas(dest);
        RegionIterator iterator = new RegionIterator(region);
        Rect rect = new Rect();
        while (iterator.next(rect)) {
            canvas.drawBitmap(src, rect, rect, null);
        }
    }
}
