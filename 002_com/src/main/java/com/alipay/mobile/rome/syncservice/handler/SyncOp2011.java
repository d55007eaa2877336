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
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2011;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2012;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles opcode 2011 business sync packets of one principal and answers with 2012, which carries
 * the sync keys reached. Works as OpCode6005Handler does for a single principal.
 */
public final class SyncOp2011 extends AbstractPacketHandler {

    public SyncOp2011() {
        this.opCode = 2011;
    }

    @Override
    protected final int getResponseOpCode() {
        return 2012;
    }

    @Override
    protected final boolean isItemValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected final void handleSyncItem(SyncItem item, long localSyncKey) {
        // Only a key newer than the stored one is considered; push data or a special pf marks the
        // item for dispatch, otherwise the new key is stored at once.
        if (Long.parseLong(item.syncKey) <= localSyncKey) {
            return;
        }
        if (!TextUtils.isEmpty(item.dispatchTag) || PayloadCodec.isSpecialPf(item.pf)) {
            item.processed = true;
            return;
        }
        SyncFastDiagnose.addExtParamByThreadId("localKey", Long.toString(localSyncKey));
        SyncFastDiagnose.addExtParamByThreadId("dispatch", "notNeed");
        saveSyncKey(item.bizType, Long.parseLong(item.syncKey), item.userId);
    }

    @Override
    protected final SyncPayload buildSyncResult(Object packetData) {
        ProtoSyncOpCode2011 pbData = (ProtoSyncOpCode2011) packetData;
        if (pbData == null || pbData.sync_data == null) {
            return null;
        }
        SyncPayload payload = new SyncPayload();
        payload.topicIds = new ArrayList<String>();
        payload.items = extractItems(pbData.sync_data, payload.topicIds);
        payload.hasMore = pbData.has_more_data;
        payload.pf = pbData.sync_data.principal_id_type;
        payload.topicId = pbData.sync_data.principal_id;
        payload.bizType = pbData.server_ip;
        return payload;
    }

    @Override
    protected final void dispatchItems(SyncPayload payload) {
        if (payload != null) {
            // Every cursor is dispatched, not only the first.
            handleItems(payload.items);
        }
    }

    @Override
    protected final void registerBizData(Object packetData) {
        ProtoSyncOpCode2011 pbData = (ProtoSyncOpCode2011) packetData;
        if (pbData == null || pbData.sync_data == null || pbData.sync_data.biz_sync_data == null) {
            return;
        }
        ProtoPrincipalData syncData = pbData.sync_data;
        for (ProtoBizSyncData bizSyncData : syncData.biz_sync_data) {
            if (bizSyncData != null) {
                BizRegistry.getInstance().register(bizSyncData.biz_type, bizSyncData.biz_name,
                        bizSyncData.multi_device, syncData.principal_id_type, bizSyncData.persistent_biz);
            }
        }
    }

    @Override
    protected final long getLocalSyncKey(String bizType, String userId) {
        return SyncKeyManager.getInstance().getSyncKey(bizType, userId);
    }

    @Override
    protected final Object parseData(byte[] rawData) {
        ProtoSyncOpCode2011 pbData = PayloadCodec.decode(rawData, ProtoSyncOpCode2011.class);
        if (pbData == null) {
            LogUtils.e(tag, "opCode2011 no data!");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("msgOrCmdNull", "pb2011", "|");
        }
        return pbData;
    }

    @Override
    protected final Message buildResponse(List<SyncCursor> items, Boolean hasMore, Integer principalIdType, String principalId) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode2012 packet = new ProtoSyncOpCode2012();
        List<ProtoBizSyncInfo> bizSyncInfos = new LinkedList<ProtoBizSyncInfo>();
        List<ProtoBucketSyncInfo> bucketSyncInfos = new LinkedList<ProtoBucketSyncInfo>();
        for (SyncCursor item : items) {
            List<SyncItem> eachList = item.oplog;
            if (eachList == null || eachList.isEmpty()) {
                continue;
            }
            String userId = null;
            for (SyncItem newItem : eachList) {
                userId = newItem.userId;
                bizSyncInfos.add(toBizSyncInfo(newItem));
            }
            if (item.valid) {
                ProtoBucketSyncInfo bucketSyncInfo = new ProtoBucketSyncInfo();
                long syncKey = getLocalSyncKey(item.token, userId);
                if (item.syncKey < syncKey) {
                    item.syncKey = syncKey;
                }
                bucketSyncInfo.sync_key = item.syncKey;
                bucketSyncInfo.bucket_type = item.sequence;
                bucketSyncInfos.add(bucketSyncInfo);
            }
        }
        if (SyncConfigStrategy.isResponseWithBizType() || bucketSyncInfos.isEmpty()) {
            if (!bizSyncInfos.isEmpty()) {
                packet.biz_sync_info = bizSyncInfos;
            }
        }
        if (!bucketSyncInfos.isEmpty()) {
            packet.bucket_sync_info = bucketSyncInfos;
        }
        packet.has_more_data = hasMore;
        packet.principal_id = principalId;
        packet.principal_id_type = principalIdType;
        return packet;
    }
}
