package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable over a decoded bitmap that image caches may hand out again; getBitmap gives the
 * bitmap back for saving.
 */
public class ReusableBitmapDrawable extends BitmapDrawable {

    public ReusableBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }
}
