/*
 * Runnable that shows a short toast with the stored message on the stored activity;
 * SampleShareCallback posts it with runOnUiThread when a share fails.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;

final class ToastTask implements Runnable {
    final Activity activity;
    final String message;
    final SampleShareCallback callback;

    ToastTask(SampleShareCallback sampleShareCallback, Activity activity, String str) {
        this.callback = sampleShareCallback;
        this.activity = activity;
        this.message = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // Toasts must be shown from the UI thread, which is why this is posted rather than called
        // directly.
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
