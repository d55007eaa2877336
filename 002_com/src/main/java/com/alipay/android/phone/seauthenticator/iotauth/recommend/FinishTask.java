/*
 * Timer task that finishes the host activity when it fires, so scheduling it closes the screen
 * after the chosen delay.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import java.util.TimerTask;

/**
 * 关闭TimerTask
 */
final class FinishTask extends TimerTask {

    final FingerAuthRecommendActivity activity;

    FinishTask(FingerAuthRecommendActivity activityHolder) {
        activity = activityHolder;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
