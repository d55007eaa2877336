/*
 * Clears the MTOP service's session when a broadcast reports a logout, a forced logout, or a login
 * that switches accounts. onReceive checks the action and calls resetSession, which looks the
 * service up by interface name and calls three of its methods by reflection, so this class needs
 * no compile-time link to that service type. Any reflection failure, including a null service, is
 * swallowed and that step is skipped.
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
        // Boolean.FALSE unboxes to false, so this block never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * getMethod finds only public methods, inherited ones included; any Throwable, such as a null
     * target or a missing method, yields null.
     */
    private static Object invokeMethod(Object target, String methodName, Class[] paramTypes, Object[] params) {
        try {
            Method m = target.getClass().getMethod(methodName, paramTypes);
            m.setAccessible(true);
            return m.invoke(target, params);
        } catch (Throwable ex) {
            return null;
        }
    }

    private static void resetSession() {
        ExternalService mtopService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.android.phone.mobilesdk.mtop.MtopService");
        // Each call is independent, so a failure here still lets registerSession and logout run.
        invokeMethod(mtopService, "setHasSession", new Class[]{Boolean.TYPE}, new Object[]{Boolean.valueOf(false)});
        invokeMethod(mtopService, "registerSession", new Class[]{String.class, String.class, String.class}, new Object[]{null, null, null});
        invokeMethod(mtopService, "logout", new Class[0], new Object[0]);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alipay.security.logout".equals(action) || "com.alipay.android.broadcast.FORCE_LOGOUT_ACTION".equals(action)) {
            resetSession();
        } else if ("com.alipay.security.login".equals(action)) {
            try {
                // The extra defaults to false, so a plain login keeps the existing session.
                boolean switchAccount = intent.getBooleanExtra("switchaccount", false);
                new StringBuilder("MtopSessionReceiver.onReceive() action=").append(action).append(", switchAccount=").append(switchAccount);
                if (switchAccount) {
                    resetSession();
                }
            } catch (Throwable th) {
            }
        }
    }
}
