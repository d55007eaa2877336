/*
 * Bitmap LRU cache that weighs each entry by its pixel bytes, so the maxSize passed to the
 * constructor is a byte budget rather than an entry count.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache {
	
	final ImageLoader2 owner;
	
	BitmapCache(final ImageLoader2 owner, final int maxSize){
		super(maxSize);
		this.owner = owner;
	}

    @Override
    protected final int sizeOf(final Object k, final Object v) {
        String key = (String) k;
        Bitmap value = (Bitmap) v;
        int bitmapSize = 0;
        if (value != null) {
            // Row bytes times height gives the pixel memory: a 100x100 ARGB_8888 bitmap has 400
            // row bytes and weighs 40000.
            bitmapSize = value.getRowBytes() * value.getHeight();
        } else {
            remove(key);
        }
        return bitmapSize;
    }

}
