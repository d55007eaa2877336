/*
 * Shows the resultDesc of a BaseResult as a short toast in the given activity; callers post it to
 * a thread that can show one.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

final class ToastResultRunnable implements Runnable {
    final Activity activity;
    final BaseResult result;

    ToastResultRunnable(Activity activity, BaseResult baseResult) {
        this.activity = activity;
        this.result = baseResult;
    }

    /**
     * Toast needs a thread with a Looper, usually the main thread.
     */
    public final void run() {
        // The result must not be null, or run throws NullPointerException when it reads
        // resultDesc.
        Toast.makeText(this.activity, this.result.resultDesc, Toast.LENGTH_SHORT).show();
    }
}
