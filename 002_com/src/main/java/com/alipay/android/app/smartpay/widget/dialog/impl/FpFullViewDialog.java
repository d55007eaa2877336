package com.alipay.android.app.smartpay.widget.dialog.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.alipay.android.app.smartpay.widget.dialog.IHardwarePayDialog;
import com.alipay.android.app.smartpays.widget.dialog.IDialogActionListener;
import com.alipay.android.phone.seauthenticator.iotauth.recommend.IBiometricValidateDialog;

/**
 * The full-view fingerprint dialog, for devices whose sensor sits under the screen: the tips, a
 * close button and a button to pay with the password instead. A status is shown as its tips,
 * black for a zero error code and red otherwise.
 */
public class FpFullViewDialog implements IHardwarePayDialog, IBiometricValidateDialog.IDialogActionListener {
    private final com.alipay.android.phone.seauthenticator.iotauth.recommend.FpFullViewDialog dialog =
            new com.alipay.android.phone.seauthenticator.iotauth.recommend.FpFullViewDialog();
    private IDialogActionListener listener;

    /**
     * The dialog looks the same whatever the fingerprint is verified for.
     */
    public FpFullViewDialog(VerifyEnum verifyType) {
    }

    /**
     * Nothing to prepare: the dialog builds its views when shown, over the activity it is shown on.
     */
    public void init(Context context) {
    }

    public void show(Activity ctx, String msg, IDialogActionListener listener) {
        this.listener = listener;
        dialog.show(ctx, msg, this);
    }

    public void notifyStatus(String status, int errorCode) {
        dialog.showTips(status, errorCode == 0 ? Color.BLACK : Color.RED);
    }

    public void onAction(int action) {
        if (listener != null) {
            listener.onAction(action);
        }
    }
}
