/*
 * Contract for hardware-pay dialogs: each is set up with a context, shown over an activity with a
 * message and a listener, then updated with a status and an error code.
 */
package com.alipay.android.app.smartpay.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.app.smartpays.widget.dialog.IDialogActionListener;

/**
 * smartpay dialog
 */
public interface IHardwarePayDialog {
    void init(Context context);

    void show(Activity ctx, String msg, IDialogActionListener listener);

    void notifyStatus(String status, int errorCode);
}
