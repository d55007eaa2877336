package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles opcode 2001 business sync packets and answers with 2002, the biz sync keys and the
 * bucket sync key reached.
 */
public final class SyncOp2001 extends AbstractPacketHandler {

    public SyncOp2001() {
        this.opCode = 2001;
    }

    @Override
    protected final int getResponseOpCode() {
        return 2002;
    }

    @Override
    protected final boolean isItemValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected final void handleSyncItem(SyncItem item, long localSyncKey) {
        // A newer key with push data or pf 1/2 is dispatched; a newer key without either is stored
        // at once; an older key is dispatched only for pf 1/2.
        if (Long.parseLong(item.syncKey) > localSyncKey) {
            if (!TextUtils.isEmpty(item.dispatchTag) || PayloadCodec.isSpecialPf(item.pf)) {
                item.processed = true;
            } else {
                SyncFastDiagnose.addExtParamByThreadId("localKey", Long.toString(localSyncKey));
                SyncFastDiagnose.addExtParamByThreadId("dispatch", "notNeed");
                saveSyncKey(item.bizType, Long.parseLong(item.syncKey), item.userId);
            }
        } else if (PayloadCodec.isSpecialPf(item.pf)) {
            item.processed = true;
        }
    }

    @Override
    protected final SyncPayload buildSyncResult(Object packetData) {
        ProtoSyncOpCode2001 pbData = (ProtoSyncOpCode2001) packetData;
        if (pbData == null) {
            return null;
        }
        if (checkPayloadInvalid(pbData.principal_id, pbData.not_check_principal, pbData.biz_sync_data)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }
        ProtoPrincipalData principalData = new ProtoPrincipalData();
        principalData.principal_id = pbData.principal_id;
        principalData.principal_id_type = pbData.principal_id_type;
        principalData.biz_sync_data = pbData.biz_sync_data;

        SyncPayload payload = new SyncPayload();
        payload.pf = pbData.principal_id_type;
        payload.topicId = pbData.principal_id;
        payload.topicIds = new ArrayList<String>();
        List cursors = extractItems(principalData, payload.topicIds);
        ProtoBucketSyncInfo bucket = pbData.bucket_sync_info;
        if (bucket != null && cursors != null && !cursors.isEmpty()) {
            // The bucket's type and key go on the cursor; its name is the key the bucket's sync
            // key is stored under.
            SyncCursor cursor = new SyncCursor(bucket.bucket_type, bucket.sync_key, ((SyncCursor) cursors.get(0)).oplog);
            cursor.token = bucket.bucket_name;
            cursors.set(0, cursor);
        }
        payload.items = cursors;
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
        ProtoSyncOpCode2001 pbData = (ProtoSyncOpCode2001) packetData;
        if (pbData == null) {
            return;
        }
        if (pbData.biz_sync_data != null) {
            for (ProtoBizSyncData bizSyncData : pbData.biz_sync_data) {
                if (bizSyncData != null) {
                    BizRegistry.getInstance().register(bizSyncData.biz_type, bizSyncData.biz_name,
                            bizSyncData.multi_device, pbData.principal_id_type, bizSyncData.persistent_biz);
                }
            }
        }
        if (pbData.bucket_sync_info != null) {
            ProtoBucketSyncInfo bucket = pbData.bucket_sync_info;
            BizRegistry.getInstance().registerBucket(bucket.bucket_type, bucket.bucket_name, bucket.multi_device, pbData.principal_id_type);
        }
    }

    @Override
    protected final long getLocalSyncKey(String bizType, String userId) {
        return SyncKeyManager.getInstance().getSyncKey(bizType, userId);
    }

    @Override
    protected final Object parseData(byte[] rawData) {
        ProtoSyncOpCode2001 pbData = PayloadCodec.decode(rawData, ProtoSyncOpCode2001.class);
        if (pbData == null) {
            LogUtils.e(tag, "opCode2001 no data!");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb2001", "|");
        }
        return pbData;
    }

    @Override
    protected final Message buildResponse(List<SyncCursor> items, Boolean hasMore, Integer principalIdType, String principalId) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode2002 packet = new ProtoSyncOpCode2002();
        List<ProtoBizSyncInfo> bizSyncInfos = new LinkedList<ProtoBizSyncInfo>();
        // A 2001 packet has at most one bucket, so only the first cursor's bucket is answered.
        SyncCursor first = items.get(0);
        String userId = null;
        for (SyncCursor item : items) {
            List<SyncItem> eachList = item.oplog;
            if (eachList == null) {
                continue;
            }
            for (SyncItem newItem : eachList) {
                userId = newItem.userId;
                bizSyncInfos.add(toBizSyncInfo(newItem));
            }
        }
        ProtoBucketSyncInfo bucketSyncInfo = null;
        if (first.valid) {
            bucketSyncInfo = new ProtoBucketSyncInfo();
            long syncKey = getLocalSyncKey(first.token, userId);
            if (first.syncKey < syncKey) {
                first.syncKey = syncKey;
            }
            bucketSyncInfo.sync_key = first.syncKey;
            bucketSyncInfo.bucket_type = first.sequence;
            packet.bucket_sync_info = bucketSyncInfo;
        }
        if (SyncConfigStrategy.isResponseWithBizType() || bucketSyncInfo == null) {
            if (!bizSyncInfos.isEmpty()) {
                packet.biz_sync_info = bizSyncInfos;
            }
        }
        return packet;
    }
}
