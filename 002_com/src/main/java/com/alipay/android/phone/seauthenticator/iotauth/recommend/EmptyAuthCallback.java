/*
 * Authentication callback whose callback method does nothing. Any response passed to it is
 * discarded, so it fits calls that need a callback object but no handling of the result.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * 空的鉴权回调
 */
final class EmptyAuthCallback implements AuthenticatorCallback {

    final FingerAuthRecommendActivity activity;
    
    EmptyAuthCallback(FingerAuthRecommendActivity activityHolder) {
        activity = activityHolder;
    }

    @Override
    public final void callback(AuthenticatorResponse response) {
        // nothing
    }
}
