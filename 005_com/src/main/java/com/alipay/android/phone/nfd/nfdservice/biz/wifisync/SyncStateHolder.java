package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The sync state of one updater: busy (1) while a sync runs, idle otherwise.
 */
final class SyncStateHolder {
    final AtomicInteger state = new AtomicInteger(WifiSsidUpdater.lastSsidSyncResult);
}
