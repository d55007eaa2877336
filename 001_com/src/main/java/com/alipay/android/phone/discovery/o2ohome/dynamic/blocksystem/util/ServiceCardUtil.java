/*
 * Persists one boolean flag in the app's private "O2O-HOME" preferences, which it reads and writes
 * through the application context.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.AlipayApplication;

public class ServiceCardUtil {

    private static final String SP_NAME = "O2O-HOME";
    private static final String KEY_NEEDCARD = "O2O-HOME-NEEDCARD";

    /**
     * Returns false when the context or preferences are unavailable, or when the flag was never
     * written.
     */
    public static boolean getLocalNeedCard() {
        boolean result = false;
        Context appContext = AlipayApplication.getInstance().getApplicationContext();
        if (appContext != null) {
            SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            if (sp != null) {
                result = sp.getBoolean(KEY_NEEDCARD, false);
            }
        }
        return result;
    }

    public static void setLocalNeedCard(boolean needCard) {
        Context appContext = AlipayApplication.getInstance().getApplicationContext();
        if (appContext != null) {
            SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean(KEY_NEEDCARD, needCard);
                // commit writes synchronously on the calling thread, and its success result is not
                // checked. With no context, the value is dropped without notice.
                editor.commit();
            }
        }
    }

    public static void test(Object useDatas) {
        new StringBuilder("test").append(useDatas);
    }

}
