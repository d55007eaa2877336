package com.alipay.security.mobile.alipayauthenticatorservice.ifaf.manager;

import android.content.Context;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.lang.reflect.Method;

import org.ifaa.android.manager.IFAAManager;

/**
 * Finds the phone maker's IFAA manager: the maker's factory in its system image is looked up by
 * reflection and asked for the manager of the fingerprint type. Without it (no IFAA on the
 * device) the answer is null.
 */
public class IFAAManagerFactory {
    private static final int AUTH_TYPE_FINGERPRINT = 1;

    public static IFAAManager getIFAAManager(Context context) {
        synchronized (IFAAManagerFactory.class) {
            try {
                Class clazz = Class.forName("org.ifaa.android.manager.IFAAManagerFactory");
                Method method = clazz.getMethod("getIFAAManager", Context.class, int.class);
                return (IFAAManager) method.invoke(null, context, AUTH_TYPE_FINGERPRINT);
            } catch (Throwable e) {
                AuthenticatorLOG.fpInfo("IFAAManagerFactory reflect failed");
                return null;
            }
        }
    }
}
