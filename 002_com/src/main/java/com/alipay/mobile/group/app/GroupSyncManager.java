package com.alipay.mobile.group.app;

import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

/**
 * Holds the sync link and the callbacks of the two community businesses: "UCF-COMMUNITY" (feeds
 * pushed to a community) and "UCF-COMMUNITY-WALL" (wall events). GroupReceiver registers them once.
 */
final class GroupSyncManager {
    static GroupSyncManager instance;
    LongLinkSyncService longLinkSyncService;
    final ISyncCallback communityCallback = new CommunitySyncCallback(this);
    final ISyncCallback wallCallback = new WallSyncCallback(this);

    /**
     * Acknowledges a handled message to the sync link, when there is one.
     */
    final void reportReceived(com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage message) {
        if (longLinkSyncService != null && message != null) {
            longLinkSyncService.reportMsgReceived(message);
        }
    }
}
