/*
 * Lazily creates one shared router. Creating it registers a LanguageChangeReceiver for the
 * language-change broadcast on the application context. The receiver walks the weakly held
 * listeners list and notifies each listener that is still live.
 */
package com.alipay.android.phone.home.manager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlipayEventRoute {
    private static AlipayEventRoute instance;
    /**
     * Weak references mean this list does not keep listeners alive; the receiver skips entries
     * whose listener has been collected.
     */
    public List<WeakReference<OnLanguageChangedListener>> listeners;

    private BroadcastReceiver receiver;

    private AlipayEventRoute() {
        this.listeners = new ArrayList<WeakReference<OnLanguageChangedListener>>();
        this.receiver = new LanguageChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.language.CHANGE");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().registerReceiver(this.receiver, intentFilter);
    }

    public static AlipayEventRoute getInstance() {
        // The first call builds the instance and registers the receiver; later calls reuse it.
        if (instance == null) {
            instance = new AlipayEventRoute();
        }
        return instance;
    }
}
