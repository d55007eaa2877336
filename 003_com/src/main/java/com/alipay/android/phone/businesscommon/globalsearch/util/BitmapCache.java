package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache<String, Bitmap> {


    /**
     * @param maxSize the maximum total size of the cached bitmaps, in bytes
     */
    BitmapCache(ImageLoader2 loader, int maxSize) {
        super(maxSize);
    }

    /**
     * Measures entries in bytes; null bitmaps are removed and count as zero. A recycled bitmap
     * keeps its size, so removal subtracts what insertion added.
     */
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return 0;
        } else {
            // Bytes per row times rows. For example, 400 × 100 gives 40,000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }
}
