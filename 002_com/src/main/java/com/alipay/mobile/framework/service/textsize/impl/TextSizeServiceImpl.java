package com.alipay.mobile.framework.service.textsize.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.textsize.TextSizeService;

/**
 * The user's text size gear, kept in the app's private SharedPreferences. Gear 1 is the standard
 * size (the one DensityUtil.getTextSize scales from, and the gear the text views take while no
 * setting is found), so it is the gear until the user picks another.
 */
public class TextSizeServiceImpl extends TextSizeService {

    static final String PREFS_NAME = "text_size_setting";
    static final String KEY_SIZE_GEAR = "size_gear";
    /** The standard size's gear. */
    public static final int DEFAULT_SIZE_GEAR = 1;

    private int sizeGear = -1;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    private SharedPreferences getPrefs() {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        Context app = context == null ? null : context.getApplicationContext();
        return app == null ? null : app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized int getSizeGear() {
        if (sizeGear < 0) {
            SharedPreferences prefs = getPrefs();
            if (prefs == null) {
                return DEFAULT_SIZE_GEAR;
            }
            sizeGear = prefs.getInt(KEY_SIZE_GEAR, DEFAULT_SIZE_GEAR);
        }
        return sizeGear;
    }

    @Override
    public synchronized void setSizeGear(int sizeGear) {
        this.sizeGear = sizeGear;
        SharedPreferences prefs = getPrefs();
        if (prefs != null) {
            prefs.edit().putInt(KEY_SIZE_GEAR, sizeGear).apply();
        }
    }
}
