/*
 * Stand-in for the pay engine's holder of the application context. The engine is not rebuilt:
 * the context is the one the engine stand-in (PhonecashierMspEngine) was given, else the
 * framework's application context.
 */
package com.alipay.android.app.base.util;

import android.content.Context;

import com.alipay.android.app.plugin.manager.PhonecashierMspEngine;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MspContextUtil {
    public static Context getContext() {
        Context context = PhonecashierMspEngine.getInstance().getContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getApplicationContext();
        }
        return context;
    }
}
