/*
 * Runnable that BankLogoLoadListener posts to the UI thread. It sets the loaded bank logo bitmap
 * as the left image of the activity's super tip text.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

final class SetLeftImageRunnable implements Runnable {

    final BankLogoLoadListener listener;

    final Bitmap    bitmap;

    SetLeftImageRunnable(BankLogoLoadListener listener, Bitmap aBitmap) {
        this.listener = listener;
        this.bitmap = aBitmap;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        listener.activity.superTipText.setLeftImage(bitmap);
    }
}
