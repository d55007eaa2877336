/*
 * Single-method callback that hands a bitmap to the caller once one is ready.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.Bitmap;

public interface BitmapCallback
{

    public abstract void onBitmapReady(Bitmap bitmap);
}
