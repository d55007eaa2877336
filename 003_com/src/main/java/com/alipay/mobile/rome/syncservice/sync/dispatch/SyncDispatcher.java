package com.alipay.mobile.rome.syncservice.sync.dispatch;

import com.alipay.mobile.rome.syncservice.handler.BaseSyncHandler;
import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;

/**
 * Hands the sync data of one biz to the callback that biz registered, through
 * SyncDownstreamHandler.
 */
public final class SyncDispatcher {

    /**
     * The biz, its principal, sync key, pf and payload go over as one downstream item; the push
     * data rides along as its dispatch tag.
     */
    public static void dispatch(BizSyncInfo syncInfo) {
        if (syncInfo == null) {
            return;
        }
        SyncItem item = BaseSyncHandler.toSyncItem(syncInfo);
        item.needDispatch = syncInfo.needDispatch;
        SyncDownstreamHandler.dispatch(item);
    }
}
