package com.alipay.security.mobile.alipayauthenticatorservice.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.LocalBroadcastManager;

/**
 * Sends an authenticator's result (the Bundle of KEY_OPERATIONT_TYPE, KEY_RESULT and the rest)
 * back to the side that asked, on the app-local bus under ACTION_RESPONSE_MESSAGE.
 */
public class MessageCenter {

    public static final String ACTION_RESPONSE_MESSAGE = "com.alipay.security.mobile.authenticator.action.RESPONSE_MESSAGE";

    public static void sendResponseMessage(Context context, Bundle data) {
        Intent intent = new Intent(ACTION_RESPONSE_MESSAGE);
        intent.putExtras(data);
        boolean delivered = LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        AuthenticatorLOG.debug("sendResponseMessage delivered: " + delivered);
    }
}
