package com.alipay.android.app.smartpay.widget.dialog.impl;

/**
 * The full-view fingerprint dialog, for devices whose sensor sits under the screen: the tips, a
 * close button and a button to pay with the password instead. It works as FpDefaultDialog, over
 * the full-view dialog.
 */
public class FpFullViewDialog extends FpDefaultDialog {

    /**
     * The dialog looks the same whatever the fingerprint is verified for.
     */
    public FpFullViewDialog(VerifyEnum verifyType) {
        super(new com.alipay.android.phone.seauthenticator.iotauth.recommend.FpFullViewDialog());
    }
}
