/*
 * Runnable that sends one authenticator message, built from the numbers 2 and 2 and the activity's
 * h5Event, and passes the result to the activity's callback.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import com.alipay.security.mobile.auth.message.AuthenticatorMessage;

/**
 * 发送消息
 */
final class MessageSender implements Runnable {

    final FingerAuthRecommendActivity activity;

    MessageSender(FingerAuthRecommendActivity activityHolder) {
        activity = activityHolder;
    }

    @Override
    public final void run() {
        AuthenticatorMessage authenticatorMessage = new AuthenticatorMessage(2, 2, activity.h5Event);
        // The activity's authenticator is dereferenced without a check, so it must be non-null
        // when this runs.
        activity.authenticator.process(authenticatorMessage, activity.callback);
    }
}
