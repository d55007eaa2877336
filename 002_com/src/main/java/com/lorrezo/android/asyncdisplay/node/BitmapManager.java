package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Bitmap;
import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.nativecode.BitmapUtil;
import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * a bridge to maintain the Bitmaps of the ADNode, make them reusable
 */
class BitmapManager {

    private static final boolean DEBUG = false;

    private static final String TAG = "BitmapManager";

    private List mBitmaps = new ArrayList();

    private static BitmapManager sInstance;

    private BitmapManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Created lazily under the class lock, so concurrent callers get the same instance.
     */
    static BitmapManager getInstance() {
        synchronized (BitmapManager.class) {
            if (sInstance == null) {
                sInstance = new BitmapManager();
            }

            return sInstance;
        }
    }

    /**
     * Returns a bitmap of the given config. A pooled bitmap is not reconfigured, so it can be
     * larger than reqWidth x reqHeight.
     */
    Bitmap acquireBitmap(Bitmap bitmap, int reqWidth, int reqHeight, Bitmap.Config config) {
        // if we have a reusable bitmap, use it
        if (null != bitmap &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (reqWidth * reqHeight * BitmapUtil.getPixelSizeForBitmapConfig(config) <= bitmap.getAllocationByteCount())) {
            bitmap.reconfigure(reqWidth, reqHeight, config);
        } else {
            // we don't have a reusable bitmap, find one for reuse
            WeakReference bestBitmapRef = null;
            Bitmap bestBitmap = null;
            int bestRequiredArea = 0;
            Bitmap aBitmap;

            Iterator itor = mBitmaps.iterator();
            while (itor.hasNext()) {
                WeakReference bitmapRef = (WeakReference) itor.next();
                aBitmap = (Bitmap) bitmapRef.get();
                // bitmapRef had been released, remove it, so gc can reclaim the bitmapRef.
                if (aBitmap == null) {
                    // Drops references whose bitmaps were already reclaimed.
                    itor.remove();
                    continue;
                }

                if (aBitmap.getConfig() != config) {
                    continue;
                }

                // we just find a bitmap that is large enough for us
                if (aBitmap.getWidth() < reqWidth || aBitmap.getHeight() < reqHeight) {
                    continue;
                }

                int requiredArea = reqWidth * reqHeight;

                // whether the bestBitmap had not been set
                if (null == bestBitmapRef) {
                    bestBitmapRef = bitmapRef; // keep the WeakReference
                    bestBitmap = aBitmap; // keep the Bitmap
                    bestRequiredArea = requiredArea; // keep the required area
                }

                // if we have found a closer one, use it
                if (requiredArea < bestRequiredArea) {
                    bestBitmapRef = bitmapRef;
                    bestBitmap = aBitmap;
                    bestRequiredArea = requiredArea;
                }
            }

            // release the unused reusable bitmap
            if (null != bitmap) {
                // Pooled only after the loop, so it cannot be picked for this same request and the
                // list is not changed mid-iteration.
                returnBitmap(bitmap);
            }

            if (null != bestBitmapRef) {
                // Taken out of the pool so the same bitmap is not handed out twice.
                mBitmaps.remove(bestBitmapRef);
            }

            // nothing reusable was found, allocate a new one
            if (null == bestBitmap) {
                try {
                    bestBitmap = Bitmap.createBitmap(reqWidth, reqHeight, config);
                } catch (OutOfMemoryError e) {
                    LG.e(TAG, "Failed to createBitmap with width:" + reqWidth + ", height:" + reqHeight);
                    // Logged and rethrown; the caller still sees the OutOfMemoryError.
                    throw e;
                }
            }

            bitmap = bestBitmap;
        }

        return bitmap;
    }

    void returnBitmap(Bitmap bitmap) {
        // Only weak references are kept, so bitmaps held nowhere else may be reclaimed. Returning
        // one twice adds two entries.
        mBitmaps.add(new WeakReference(bitmap));
    }

    void destroy() {
        // The next getInstance creates a new, empty pool.
        sInstance = null;
    }
}
