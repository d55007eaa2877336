package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.BizSyncData;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.model.SyncResult2;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.sender.SyncSender;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler whose packets carry the sync data of several businesses, each turned into one stored
 * SyncItem by handleSingleBizData.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractBizSyncHandler extends AbstractOpHandler {

    /**
     * Set when an item could not be stored after every retry.
     */
    protected boolean dbCorrupted;

    protected abstract SyncItem handleSingleBizData(BizSyncData bizSyncData, String sourceUserId, Boolean fromLocal, int principalIdType, String uniqueTC, List<String> topicList);

    protected abstract void setNeedDispatch(SyncItem item, long code);

    protected abstract boolean isItemValid(SyncItem item);

    protected abstract Message createMessage(List topics, Boolean syncAll, Integer minVal, String principalId);

    protected abstract long getTimeoutMillis(String bizType, String bizId);

    protected abstract int getPriority();

    @Override
    protected void onBatchHandled(List results) {
    }

    /**
     * A packet is dropped when it has no biz data, or when its principal must be checked and is
     * empty.
     */
    protected final boolean checkPrincipal(String userId, Boolean fromLocal, List<ProtoBizSyncData> bizSyncData) {
        if (bizSyncData == null || bizSyncData.isEmpty()) {
            return true;
        }
        if (Boolean.TRUE.equals(fromLocal)) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            LogUtils.e(TAG, "checkPrincipal: [ packet no userId or cdid ]");
            return true;
        }
        return false;
    }

    /**
     * Each biz entry goes through handleSingleBizData; the items it keeps are returned in order.
     */
    protected final List<SyncItem> handleBizSyncData(List<ProtoBizSyncData> bizSyncData, String userId, Boolean fromLocal, String uniqueTC, List<String> topicList) {
        List<SyncItem> items = new ArrayList<SyncItem>();
        if (bizSyncData == null) {
            return items;
        }
        for (ProtoBizSyncData data : bizSyncData) {
            if (data == null) {
                continue;
            }
            SyncItem item = handleSingleBizData(new BizSyncData(data), userId, fromLocal, 0, uniqueTC, topicList);
            if (isItemValid(item)) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * An item already stored before (same user, biz and sync key) is a duplicate.
     */
    protected final boolean checkDuplicate(String userId, Boolean fromLocal, SyncItem item) {
        if (SyncSender.isRecorded(item)) {
            LogUtils.i(TAG, "checkDuplicate: [ biz=" + item.bizName + " sKey=" + item.syncKey + " ]");
            return true;
        }
        return false;
    }

    /**
     * Puts the oplogs into the item (a JSON array with one object each; a binary payload goes as
     * base64 marked isB "1", push data becomes the dispatch tag), then stores it.
     */
    protected final SyncResult2 handleItems(SyncItem item, List<ProtoOplog> oplogs, long code, StringBuilder info, List<String> topicList) {
        if (oplogs != null && !oplogs.isEmpty()) {
            OplogPayload payload = new OplogPayload(oplogs, info, TAG, "handleItems");
            item.payload = payload.biz.toString();
            if (payload.push.length() > 0) {
                item.dispatchTag = payload.push.toString();
            }
        }
        return SyncSender.store(item, true);
    }

    /**
     * The items as one cursor, with the bucket's sequence and sync key when there is one.
     */
    protected final List buildMessage(List<SyncItem> items, Integer sequence, Long syncKey, String principalId) {
        List cursors = new ArrayList();
        cursors.add(new SyncCursor(sequence, syncKey, items));
        return cursors;
    }
}
