/*
 * Keeps one lazily created registry of language-change listeners per process. On first creation it
 * registers a local broadcast receiver for the language CHANGE action, and that receiver walks
 * this object's listener list when the broadcast arrives.
 */
package com.alipay.android.phone.home.manager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class AlipayEventRoute {
    private static AlipayEventRoute instance;
    public List listeners;
    /**
     * Field initializers run before the constructor body, so the receiver exists when registration
     * runs.
     */
    private BroadcastReceiver receiver = new LanguageChangeReceiver(this);

    private AlipayEventRoute() {
        try {
            this.listeners = new ArrayList();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alipay.mobile.language.CHANGE");
            // The list is assigned first, so it is non-null even if this registration throws,
            // which is only logged.
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext()).registerReceiver(this.receiver, intentFilter);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AlipayEventRoute", "init() error:" + e.getMessage());
        }
    }

    /**
     * The first call constructs and registers; later calls return that same instance.
     */
    public static AlipayEventRoute getInstance() {
        if (instance == null) {
            instance = new AlipayEventRoute();
        }
        return instance;
    }
}
