/*
 * Notice dialog that swallows the back key so it cannot be dismissed that way; every other key
 * goes to AUNoticeDialog.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.content.Context;
import android.view.KeyEvent;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

public class H5OpenAuthNoticeDialog extends AUNoticeDialog {
    public H5OpenAuthNoticeDialog(Context context, String title, String alertMessage, String positiveButton, String negativeButton, boolean mCoLa) {
        super(context, title, alertMessage, positiveButton, negativeButton, mCoLa);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checks the event's own key code; returning true marks the back press as handled.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            H5Log.d("H5OpenAuthNoticeDialog", "do nothing");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
