/*
 * Receives broadcasts and, when the cashier TID changes, tells the OtpManager extension service
 * about it.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.otp.OtpManager;

public class OnTidChangedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(TextUtils.equals("com.alipay.android.app.CASHIER_TID_CHANGED", intent.getAction())){
            // The service is looked up by interface name on every broadcast, not cached.
            OtpManager otpManager =  (OtpManager) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
            // If no OtpManager is registered, the broadcast is silently ignored.
            if(otpManager != null){
                otpManager.onTidChanged();
            }
        }

    }
}
