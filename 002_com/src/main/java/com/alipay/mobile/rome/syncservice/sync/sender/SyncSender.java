package com.alipay.mobile.rome.syncservice.sync.sender;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.ResultCodeEnum;
import com.alipay.mobile.rome.syncservice.model.SyncResult2;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the downstream items before they are dispatched, so an item seen again (same user, biz
 * and sync key) can be told apart, and hands them to the businesses.
 */
public final class SyncSender {

    private static final String TAG = "SyncSender";

    /**
     * The records kept; the oldest are dropped past this count.
     */
    private static final int MAX_RECORDS = 500;

    private static final Set<String> records = Collections.synchronizedSet(new LinkedHashSet<String>());

    private static String recordKey(SyncItem item) {
        return item.userId + "|" + item.bizName + "|" + item.syncKey;
    }

    /**
     * Whether the item was recorded before.
     */
    public static boolean isRecorded(SyncItem item) {
        return item != null && records.contains(recordKey(item));
    }

    /**
     * Records the item. With checkDuplicate, an item already recorded is reported as such in the
     * result's message and recorded again.
     */
    public static SyncResult2 store(SyncItem item, boolean checkDuplicate) {
        if (item == null) {
            return new SyncResult2(ResultCodeEnum.SUCCESS);
        }
        String key = recordKey(item);
        SyncResult2 result = new SyncResult2(ResultCodeEnum.SUCCESS);
        synchronized (records) {
            if (checkDuplicate && records.contains(key)) {
                result.message = "duplicate";
            }
            records.remove(key);
            records.add(key);
            while (records.size() > MAX_RECORDS) {
                records.remove(records.iterator().next());
            }
        }
        LogUtils.d(TAG, "store: [ " + key + " ]");
        return result;
    }

    public static void send(SyncItem item) {
        SyncDownstreamHandler.dispatch(item);
    }
}
