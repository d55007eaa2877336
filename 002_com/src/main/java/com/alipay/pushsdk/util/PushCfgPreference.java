package com.alipay.pushsdk.util;

import android.content.Context;

/**
 * The push configuration that the server sends down (white list "wl" and solution "sl"), kept in
 * the settings file "push_cfg_preferences".
 */
public class PushCfgPreference extends PushPreferencesBase {
    private static volatile PushCfgPreference instance;

    private PushCfgPreference(Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        return "push_cfg_preferences";
    }

    private static PushCfgPreference getInstance(Context context) {
        if (instance == null) {
            synchronized (PushCfgPreference.class) {
                if (instance == null) {
                    instance = new PushCfgPreference(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean setWhiteList(Context context, String whiteList) {
        return getInstance(context).putString("wl", whiteList);
    }

    public static boolean setSolution(Context context, String solution) {
        return getInstance(context).putString("sl", solution);
    }
}
