package com.alipay.mobile.rome.syncservice.sync.notifier;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.db.SyncMsgDb;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;
import com.alipay.mobile.rome.syncservice.sync.model.SyncMessage2;
import com.alipay.mobile.rome.syncservice.sync.register.SyncCallbackRegistry;

import java.util.List;

/**
 * Tells a business that sync messages came for it: each message kept for it that it has not had
 * yet goes to the callback it registered (SyncDownstreamHandler), lowest sync key first, and is
 * then marked as handed over. Without a callback the message stays kept for the business.
 */
public class SyncBizNotifier {
    private static final String LOGTAG = "SyncBizNotifier";

    public static void notifyBiz(String biz) {
        SyncMsgDb db = SyncMsgDb.getInstance();
        List<SyncMessage2> msgs = db.queryMsgs(biz, 0);
        LogUtils.i(LOGTAG, "notifyBiz: [ biz=" + biz + " ][ count=" + msgs.size() + " ]");
        for (SyncMessage2 msg : msgs) {
            SyncItem item = new SyncItem();
            item.userId = msg.userId;
            item.bizName = msg.biz;
            item.syncKey = String.valueOf(msg.sKey);
            item.pf = msg.pf;
            item.payload = msg.md;
            item.hasMore = msg.hm;
            SyncDownstreamHandler.dispatch(item);
            if (SyncCallbackRegistry.getBizCallback(msg.biz) != null) {
                db.updateState(msg.id, 1);
            }
        }
    }
}
