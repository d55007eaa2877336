/*
 * Callback given the outcome of saving the QR image: it turns off the drawing cache on the
 * captured view and shows a toast whose icon and text match that outcome.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.fp.Function1;

final class SaveResultCallback implements Function1 {
    final SaveQrImageTask task;
    final View view;

    SaveResultCallback(SaveQrImageTask task, View view) {
        this.task = task;
        this.view = view;
    }

    public final Object apply(Object input) {
        // The input must be a non-null Boolean; true picks the ok icon and the success text, false
        // picks the failure icon and text, and the return value is always null.
        Boolean result = (Boolean) input;
        view.setDrawingCacheEnabled(false);
        int icon;
        if (result) {
            icon = com.alipay.mobile.antui.R.drawable.toast_ok;
        } else {
            icon = com.alipay.mobile.antui.R.drawable.toast_false;
        }
        String message;
        if (result) {
            message = task.activity.getString(R.string.payee_qr_save_success);
        } else {
            message = task.activity.getString(R.string.payee_qr_save_failed);
        }
        AUToast.showToastWithSuper(task.activity, icon, message, Toast.LENGTH_SHORT);

        return null;
    }
}
