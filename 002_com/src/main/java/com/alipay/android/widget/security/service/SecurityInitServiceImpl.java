package com.alipay.android.widget.security.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.SecurityInitService;

/**
 * The security set-up run after each sign-in (SecurityInitTask hands it the login broadcast's
 * intent): it sends the local broadcast "com.alipay.security.init".
 * Nothing in this build listens for it.
 */
public class SecurityInitServiceImpl extends SecurityInitService {
    private static final String TAG = "SecurityInitServiceImpl";
    public static final String ACTION_SECURITY_INIT = "com.alipay.security.init";

    @Override
    public void securityInit(Intent intent) {
        LoggerFactory.getTraceLogger().debug(TAG, "securityInit " + (intent == null ? null : intent.getAction()));
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SECURITY_INIT));
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
