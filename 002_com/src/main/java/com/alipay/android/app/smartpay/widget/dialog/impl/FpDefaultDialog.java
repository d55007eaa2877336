package com.alipay.android.app.smartpay.widget.dialog.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.alipay.android.app.smartpay.widget.dialog.IHardwarePayDialog;
import com.alipay.android.app.smartpays.widget.dialog.IDialogActionListener;
import com.alipay.android.phone.seauthenticator.iotauth.recommend.FpNormalAuthDialog;
import com.alipay.android.phone.seauthenticator.iotauth.recommend.IBiometricValidateDialog;

/**
 * The plain fingerprint dialog: the tips and a cancel button. A status is shown as its tips,
 * black for a zero error code and red otherwise.
 */
public class FpDefaultDialog implements IHardwarePayDialog, IBiometricValidateDialog.IDialogActionListener {
    private final IBiometricValidateDialog dialog;
    private IDialogActionListener listener;

    /**
     * The dialog looks the same whatever the fingerprint is verified for.
     */
    public FpDefaultDialog(VerifyEnum verifyType) {
        this(new FpNormalAuthDialog());
    }

    /** Wraps the given dialog (FpFullViewDialog gives its own). */
    FpDefaultDialog(IBiometricValidateDialog dialog) {
        this.dialog = dialog;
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
