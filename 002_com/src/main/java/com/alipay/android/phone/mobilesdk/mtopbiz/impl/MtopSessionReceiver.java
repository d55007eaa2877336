/*
 * Listens for logout, forced-logout and login broadcasts and clears the MTOP service's session
 * state on any logout, or on a login that switches accounts. The service is fetched by interface
 * name and driven through reflection, so its concrete type is not needed here. Any lookup or
 * invocation failure is ignored.
 */
package com.alipay.android.phone.mobilesdk.mtopbiz.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.reflect.Method;

public class MtopSessionReceiver extends BroadcastReceiver {
    public MtopSessionReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Looks up a public method by name and exact parameter types on the object's runtime class and
     * calls it. Returns its result, or null when the lookup or call throws; a null obj throws
     * inside the try and also yields null.
     */
    private static Object invokeMethod(Object obj, String methodName, Class[] types, Object[] args) {
        Object result = null;
        try {
            Method method = obj.getClass().getMethod(methodName, types);
            method.setAccessible(true);
            result = method.invoke(obj, args);
        } catch (Throwable e) {
        }
        return result;
    }

    // Clears the MtopService session state through reflection.
    private static void resetSession() {
        ExternalService mtopService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.android.phone.mobilesdk.mtop.MtopService");
        // Each call is wrapped on its own, so a missing method or a failure in one step still lets
        // the later steps run, in this order: flag off, session fields nulled, then logout.
        invokeMethod(mtopService, "setHasSession", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(false)});
        invokeMethod(mtopService, "registerSession", new Class[]{String.class, String.class, String.class}, new Object[]{null, null, null});
        invokeMethod(mtopService, "logout", new Class[0], new Object[0]);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Both logout actions reset at once, with no extra checked.
        if ("com.alipay.security.logout".equals(action) || "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION".equals(action)) {
            resetSession();
        } else if ("com.alipay.security.login".equals(action)) {
            boolean switchAccount = false;
            try {
                // A missing extra reads as false, so a plain login keeps the current session.
                switchAccount = intent.getBooleanExtra("switchaccount", false);
                StringBuilder sb = new StringBuilder();
                sb.append("MtopSessionReceiver.onReceive() action=").append(action).append(", switchAccount=").append(switchAccount);
                if (switchAccount) {
                    resetSession();
                }
            } catch (Throwable e) {
            }
        }
    }
}
