package com.alipay.edge.impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The edge switches that the server sends by sync, kept in SharedPreferences so they hold across
 * restarts. Process-wide singleton; the first caller's context is kept.
 */
public class EdgeSwitchManager {
    private static final String PREFS_NAME = "edge_switch";
    private static volatile EdgeSwitchManager instance;

    private final SharedPreferences preferences;

    private EdgeSwitchManager(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static EdgeSwitchManager getInstance(Context context) {
        synchronized (EdgeSwitchManager.class) {
            if (instance == null) {
                instance = new EdgeSwitchManager(context);
            }
            return instance;
        }
    }

    /** The edge engine is on unless the server turned it off. */
    public boolean isEdgeSwitchOn() {
        return this.preferences.getBoolean("edge_switch", true);
    }

    public void setEdgeSwitch(boolean on) {
        this.preferences.edit().putBoolean("edge_switch", on).apply();
    }

    public void setSwitchOffByServer(boolean off) {
        this.preferences.edit().putBoolean("switch_off_by_server", off).apply();
    }

    public void setClearCache(boolean clear) {
        this.preferences.edit().putBoolean("edge_clear", clear).apply();
    }

    public void setSafeSwitch(boolean on) {
        this.preferences.edit().putBoolean("edge_safe_switch", on).apply();
    }
}
