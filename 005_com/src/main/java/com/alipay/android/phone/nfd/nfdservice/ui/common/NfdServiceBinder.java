package com.alipay.android.phone.nfd.nfdservice.ui.common;

import android.os.Binder;

/**
 * The binder that NfdService hands to its clients, holding the service's Wi-Fi helper and
 * listener.
 */
public class NfdServiceBinder extends Binder {
    private WifiListener wifiListener;
    private WifiManagerHelper wifiManager;

    public void setWifiListener(WifiListener wifiListener) {
        this.wifiListener = wifiListener;
    }

    public void setWifiManager(WifiManagerHelper wifiManager) {
        this.wifiManager = wifiManager;
    }
}
