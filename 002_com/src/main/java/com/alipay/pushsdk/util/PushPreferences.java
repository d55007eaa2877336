package com.alipay.pushsdk.util;

import android.content.Context;

/**
 * The push service's own settings file "push_preferences", one instance per process.
 */
public class PushPreferences extends PushPreferencesBase {
    private static volatile PushPreferences instance;

    private PushPreferences(Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        return "push_preferences";
    }

    public static PushPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (PushPreferences.class) {
                if (instance == null) {
                    instance = new PushPreferences(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
