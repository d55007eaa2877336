/*
 * Reads the NFC model list from the remote config service. When the list is empty, it asks for a
 * fresh load and blocks the calling thread for up to five seconds, waiting for a config-change
 * broadcast, then reads the list again. The receiver and the waiting thread share the static
 * sChangeCount under LOCK, so any broadcast that arrives after registration ends the wait.
 */
package com.alipay.android.phone.offlinepay.nfc.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;

public class NfcSyncConfig {

    public static final String TAG = "offlinecode.nfc";
    
    private static final String BROADCAST_CONFIG_CHANGED = "com.alipay.mobile.client.CONFIG_CHANGE";
    
    private static final String CONFIG_KEY = "ALIPAY_OFFLINE_CODE_NFC_MODELS";
    
    /**
     * Package-visible monitor that both the receiver and syncConfig synchronize on.
     */
    static final Object LOCK = new Object();

    /** Number of config-change broadcasts received; guarded by LOCK. */
    private static int sChangeCount;
    
    public NfcSyncConfig() {
    }

    private BroadcastReceiver getReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogNfcUtils.info(TAG, "NfcSyncConfig::getReceiver > notify sync!");
                // Any config-change broadcast counts, not only one for CONFIG_KEY, and notifyAll
                // wakes every thread waiting in syncConfig.
                synchronized (LOCK) {
                    sChangeCount++;
                    LOCK.notifyAll();
                }
            }
        };
    }

    private void syncConfig(Context context) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(ConfigService.class.getName());
        // The receiver is registered before the count is saved and the load is requested, so a
        // broadcast sent during loadConfigImmediately still raises the count the wait loop
        // compares against.
        BroadcastReceiver receiver = getReceiver();
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
            new IntentFilter(BROADCAST_CONFIG_CHANGED));
        int startCount;
        synchronized (LOCK) {
            startCount = sChangeCount;
        }
        configService.loadConfigImmediately(0);
        synchronized (LOCK) {
            try {
                long deadline = System.currentTimeMillis() + 5000;
                long remaining = 5000;
                // Comparing counts, rather than waiting once, copes with broadcasts that arrive
                // early and with spurious wakeups. remaining is recomputed from the deadline, e.g.
                // a wakeup after 2000 ms leaves about 3000 ms. An exception is logged and ends the
                // wait, and unregistration still follows.
                while (sChangeCount == startCount && remaining > 0) {
                    LOCK.wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
            } catch (Throwable e) {
                LogNfcUtils.error(TAG, e);
            }
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
        

    public String getConfigInfo(Context context) {
        LogNfcUtils.info(TAG, "NfcSyncConfig::getConfigInfo > start");
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(ConfigService.class.getName());
        String configInfo = configService.getConfig(CONFIG_KEY);
        if (TextUtils.isEmpty(configInfo)) {
            LogNfcUtils.info(TAG, "NfcSyncConfig::getConfigInfo > empty, start sync!");
            syncConfig(context);
        }
        // The config is read again whether or not a sync ran, and it can still be empty if the
        // load did not finish within the wait.
        configInfo = configService.getConfig(CONFIG_KEY);
        LogNfcUtils.info(TAG, new StringBuilder().append("NfcSyncConfig::getConfigInfo > configInfo:").append(configInfo).toString());
        return configInfo;
    }
}
