package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import java.util.Observable;

/**
 * Tells observers that the local Wi-Fi tables have changed. Every notifyObservers call reaches
 * them, since the updater calls it only after writing rows.
 */
final class WifiSyncObservable extends Observable {

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
