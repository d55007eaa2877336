/*
 * Runnable that shows one long toast with a fixed message, using the activity's application
 * context, so it can be posted to the UI thread from elsewhere.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.widget.Toast;

/**
 * 显示吐司
 */
final class ToastShower implements Runnable {

    final FingerAuthRecommendActivity activity;
    final String message;
    
    ToastShower(FingerAuthRecommendActivity activityHolder, String tips) {
        activity = activityHolder;
        message = tips;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
