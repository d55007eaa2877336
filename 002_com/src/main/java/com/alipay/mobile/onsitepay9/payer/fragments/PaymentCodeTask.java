/*
 * Pushes the payment code's display state into SecureImageCache off the main thread. The
 * constructor captures the barcode, tip text, two drawables, a visibility flag, a dynamic flag and
 * the display time string. doInBackground passes them, together with the fragment's
 * channelInfoShown and channelTips, to SecureImageCache.update.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.alipay.mobile.onsitepay9.payer.SecureImageCache;

final class PaymentCodeTask extends AsyncTask<Object, Object, Object> {
    final BarcodePayFragment this$0;
    final String val$barcode;
    final boolean val$barcodeVisible;
    final boolean val$isDynamic;
    final String val$showSecTime;
    final String val$tip;
    final Drawable val$tipIcon;
    final Drawable val$tipView;

    PaymentCodeTask(BarcodePayFragment barcodePayFragment, boolean z, String str, Drawable drawable, String str2, boolean z2, String str3, Drawable drawable2) {
        this.this$0 = barcodePayFragment;
        this.val$isDynamic = z;
        this.val$barcode = str;
        this.val$tipIcon = drawable;
        this.val$tip = str2;
        this.val$barcodeVisible = z2;
        this.val$showSecTime = str3;
        this.val$tipView = drawable2;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // channelInfoShown and channelTips are read from the fragment on the worker thread when
        // the task runs, unlike the other values, which are fixed at construction.
        SecureImageCache.update(this.val$isDynamic, this.val$barcode, this.val$tipIcon, this.val$tip, this.val$barcodeVisible, this.val$showSecTime, this.val$tipView, this.this$0.channelInfoShown, this.this$0.channelTips);
        return null;
    }
}
