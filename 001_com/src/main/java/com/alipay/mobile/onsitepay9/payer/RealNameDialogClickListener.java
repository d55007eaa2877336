/*
 * Positive-button listener for the real-name dialog that starts app "20000038" from this app's id
 * with bizCode set to "onsitepay", reaching the activity through the RealNameDialogTask and
 * RealNameCheckTask chain.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.app.AppLoadException;

/**
 * click listener for real name alert dialog.
 *
 */
final class RealNameDialogClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final RealNameDialogTask parent;

    RealNameDialogClickListener(RealNameDialogTask realNameDialogTask) {
        this.parent = realNameDialogTask;
    }

    @Override
    public void onClick() {
        try {
            Bundle param = new Bundle();
            param.putString("bizCode", "onsitepay");
            // An AppLoadException is swallowed, so a failed start gives the user no feedback.
            parent.parent.activity.mApp.getMicroApplicationContext().startApp(parent.parent.activity.mApp.getAppId(), "20000038", param);
        } catch (AppLoadException e) {
            // eat
        }
    }
}
