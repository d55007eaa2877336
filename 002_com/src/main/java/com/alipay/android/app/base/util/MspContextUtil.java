package com.alipay.android.app.base.util;

import android.content.Context;

import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The application context of the pay engine: the one the engine was given, else the framework's.
 */
public class MspContextUtil {
    public static Context getContext() {
        Context context = PhonecashierMspEngine.getInstance().getContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getApplicationContext();
        }
        return context;
    }
}
