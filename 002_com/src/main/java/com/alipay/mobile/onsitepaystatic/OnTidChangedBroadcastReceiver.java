/*
 * Forwards the cashier tid-changed broadcast to the OTP manager service. Other actions are
 * ignored, and so is the case where that service cannot be found.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.otp.OtpManager;

public class OnTidChangedBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent paramIntent) {
        if (TextUtils.equals("com.alipay.android.app.CASHIER_TID_CHANGED",paramIntent.getAction())) {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            OtpManager otpManager = (OtpManager) microApplicationContext.getExtServiceByInterface(OtpManager.class.getName());
            if (otpManager != null) {
                otpManager.onTidChanged();
            }
        }
    }
}
