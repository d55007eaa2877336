/*
 * Broadcast receiver for fingerprint sensor status. When the status extra equals 2, it shows a
 * black 正在校验指纹 tip in the activity's dialog; any other value changes nothing.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

/**
 * 触摸传感器开启广播
 */
class FingerTouchSensorReceiver extends BroadcastReceiver {
    
    final FingerAuthRecommendActivity activity;
    
    FingerTouchSensorReceiver(FingerAuthRecommendActivity activityHolder) {
        activity = activityHolder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onSensorStatus(this, intent);
    }
    
    static final void onSensorStatus(FingerTouchSensorReceiver receiver,
                Intent intent) {
        Bundle data = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, which is handled like any other value that is
        // not 2.
        int result = data.getInt("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_VALUE");
        if (result == 2) {
            receiver.activity.dialog.showTips("正在校验指纹", Color.BLACK);
        }
    }
    
}
