/*
 * Decodes sync packets of type 6005 and builds the 6006 reply, through hooks that
 * AbstractPacketHandler overrides here. The decoded ProtoSyncOpCode6005 carries a user section and
 * a device section. Each business entry in both sections is registered with BizRegistry, and their
 * items are merged into one SyncPayload. Each item is then checked against the local key from
 * SyncKeyManager, and only newer keys that need no dispatch are stored. The reply reports one biz
 * key per oplog item and one bucket key per valid cursor. A reported key is first raised to the
 * local key when it is lower.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode6005;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode6006;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class OpCode6005Handler extends AbstractPacketHandler {

    /**
     * Records the inbound packet type in the inherited opCode field; the matching reply type comes
     * from getResponseOpCode.
     */
    public OpCode6005Handler() {
        this.opCode = 6005;
    }

    @Override
    protected final int getResponseOpCode() {
        return 6006;
    }

    @Override
    protected final boolean isItemValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected final void handleSyncItem(SyncItem item, long localSyncKey) {
        // The item key is a decimal string, and Long.parseLong throws NumberFormatException for
        // null or non-numeric text; nothing here catches it.
        long serverSyncKey = Long.parseLong(item.syncKey);
        // Keys that are not newer return without touching the item. For example, server 100
        // against local 100 neither marks the item processed nor saves anything.
        if (serverSyncKey <= localSyncKey) {
            return;
        }
        // Items with a dispatch tag or a special pf are only flagged processed. Their key is not
        // saved here.
        if (!TextUtils.isEmpty(item.dispatchTag) || PayloadCodec.isSpecialPf(item.pf)) {
            item.processed = true;
            return;
        }
        if (TextUtils.isEmpty(item.dispatchTag)) {
            SyncFastDiagnose.addExtParamByThreadId("localKey", Long.toString(localSyncKey));
            SyncFastDiagnose.addExtParamByThreadId("dispatch", "notNeed");
            // Stores the newer server key right away for items that need no dispatch, so server
            // 120 over local 100 leaves 120 stored for that bizType and userId.
            saveSyncKey(item.bizType, Long.parseLong(item.syncKey), item.userId);
        }
    }

    @Override
    protected final SyncPayload buildSyncResult(Object packetData) {
        // packetData is the object from parseData, so null here means decoding failed or yielded
        // nothing.
        ProtoSyncOpCode6005 pbData = (ProtoSyncOpCode6005) packetData;
        if (pbData == null) {
            return null;
        }
        SyncPayload payload = new SyncPayload();
        // Both extraction calls share one topicIds list, so user and device topics land in the
        // same list.
        payload.topicIds = new ArrayList<String>();
        payload.items = extractItems(pbData.user_data, payload.topicIds);
        List<SyncItem> deviceItems = extractItems(pbData.device_data, payload.topicIds);
        // User items come first and device items are appended. If the user extraction gave null,
        // the device list is used as the payload list itself.
        if (deviceItems != null) {
            if (payload.items == null) {
                payload.items = deviceItems;
            } else {
                payload.items.addAll(deviceItems);
            }
        }
        // The bizType field of the payload carries the packet's server_ip.
        payload.bizType = pbData.server_ip;
        return payload;
    }

    @Override
    protected final void dispatchItems(SyncPayload payload) {
        if (payload != null) {
            handleItems(payload.items);
        }
    }

    @Override
    protected final void registerBizData(Object packetData) {
        ProtoSyncOpCode6005 pbData = (ProtoSyncOpCode6005) packetData;
        if (pbData == null) {
            return;
        }
        // User entries are registered with the user section's principal_id_type, and null entries
        // are skipped.
        ProtoPrincipalData userData = pbData.user_data;
        if (userData != null) {
            for (ProtoBizSyncData syncData : userData.biz_sync_data) {
                if (syncData != null) {
                    BizRegistry.getInstance().register(syncData.biz_type,
                            syncData.biz_name,
                            syncData.multi_device,
                            userData.principal_id_type,
                            syncData.persistent_biz);
                }
            }
        }
        // Device entries get the device section's own principal_id_type, so the same business can
        // be registered under either type.
        ProtoPrincipalData deviceData = pbData.device_data;
        if (deviceData != null) {
            for (ProtoBizSyncData syncData : deviceData.biz_sync_data) {
                if (syncData != null) {
                    BizRegistry.getInstance().register(syncData.biz_type,
                            syncData.biz_name,
                            syncData.multi_device,
                            deviceData.principal_id_type,
                            syncData.persistent_biz);
                }
            }
        }
    }

    @Override
    protected final long getLocalSyncKey(String bizType, String userId) {
        return SyncKeyManager.getInstance().getSyncKey(bizType, userId);
    }

    @Override
    protected final Object parseData(byte[] rawData) {
        return parsePBData(rawData);
    }

    @Override
    protected final Message buildResponse(List<SyncCursor> items, Boolean hasMore, Integer principalIdType, String principalId) {
        // No cursors means no reply packet at all.
        if (items == null || items.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode6006 packet = new ProtoSyncOpCode6006();
        List<ProtoBizSyncInfo> bizSyncInfos = new LinkedList<ProtoBizSyncInfo>();
        List<ProtoBucketSyncInfo> bucketSyncInfos = new LinkedList<ProtoBucketSyncInfo>();
        for (SyncCursor item : items) {
            List<SyncItem> eachList = item.oplog;
            // A cursor with an empty oplog is skipped whole, including its bucket entry.
            if (eachList == null || eachList.isEmpty()) {
                continue;
            }
            // After the loop, userId holds the last oplog item's userId, and the bucket key lookup
            // below uses it.
            String userId = null;
            if (!eachList.isEmpty()) {
                for (SyncItem newItem : eachList) {
                    userId = newItem.userId;
                    long syncKey = getLocalSyncKey(newItem.bizType, userId);
                    long serverKey = Long.parseLong(newItem.syncKey);
                    // A server key below the stored one is raised before it is reported, e.g.
                    // server 90 and local 100 reports 100. This also overwrites the item's
                    // syncKey.
                    if (serverKey < syncKey) {
                        newItem.syncKey = String.valueOf(syncKey);
                    }
                    ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
                    // The wire biz type is looked up in BizRegistry from the item's bizType name.
                    bizSyncInfo.biz_type = BizRegistry.getInstance().getBizType(newItem.bizType);
                    bizSyncInfo.sync_key = Long.parseLong(newItem.syncKey);
                    bizSyncInfo.pf = Integer.valueOf(newItem.pf);
                    bizSyncInfos.add(bizSyncInfo);
                }
            }
            if (item.valid) {
                ProtoBucketSyncInfo bucketSyncInfo = new ProtoBucketSyncInfo();
                // The bucket's local key is looked up with the cursor's token in place of a biz
                // type.
                long syncKey = getLocalSyncKey(item.token, userId);
                if (item.syncKey < syncKey) {
                    item.syncKey = syncKey;
                }
                bucketSyncInfo.sync_key = item.syncKey;
                bucketSyncInfo.bucket_type = item.sequence;
                bucketSyncInfos.add(bucketSyncInfo);
            }
        }

        //开关打开或者bucket为空时则需要回推bizInfo
        if (SyncConfigStrategy.isResponseWithBizType() || bucketSyncInfos.isEmpty()) {
            // An empty list leaves biz_sync_info unset instead of sending an empty field.
            if (!bizSyncInfos.isEmpty()) {
                packet.biz_sync_info = bizSyncInfos;
            }
        }

        //添加bucket同步时会回推
        if (!bucketSyncInfos.isEmpty()) {
            packet.bucket_sync_info = bucketSyncInfos;
        }

        // If every cursor was skipped, the packet returned has neither list set.
        return packet;
    }


    private ProtoSyncOpCode6005 parsePBData(byte[] body) {
        ProtoSyncOpCode6005 pbData;
        try {
            pbData = PayloadCodec.decode(body, ProtoSyncOpCode6005.class);
        } catch (Exception e) {
            // Decoding exceptions are logged, reported with code 3005 and sent to the thread's
            // diagnose monitor, and null is returned.
            LogUtils.e(tag, "parsePBData: [ Exception=" + e + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
            return null;
        }
        // A null result without an exception is reported and monitored the same way, and still
        // returned as null.
        if (pbData == null) {
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb6005", "|");
        }
        return pbData;
    }
}
