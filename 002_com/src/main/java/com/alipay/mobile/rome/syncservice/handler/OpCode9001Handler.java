/*
 * Decodes topic sync packets of type 9001 and answers with a 9002 packet, through hooks that
 * AbstractPacketHandler overrides here. The principal is always checked, since false is passed for
 * skipping that check. The packet's sys_id is carried as the payload session id. Each topic
 * entry's business is registered with BizRegistry under the packet's principal_type. The reply has
 * one entry per item in the first cursor's oplog, each holding biz type, numeric sync key,
 * has-more flag and topic id. Items are marked processed only by their dispatch tag, and the local
 * key is a constant.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode9001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode9002;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class OpCode9001Handler extends AbstractPacketHandler {

    public OpCode9001Handler() {
        this.opCode = 9001;
    }

    @Override
    protected final int getResponseOpCode() {
        return 9002;
    }

    @Override
    protected final boolean isItemValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected final void handleSyncItem(SyncItem item, long localSyncKey) {
        // The local key is ignored. An item counts as processed only when its dispatch tag is
        // non-empty.
        item.processed = !TextUtils.isEmpty(item.dispatchTag);
    }

    @Override
    protected final boolean isPrincipalIdValid(String principalId) {
        // The principal id must be non-empty; null or "" fails.
        return !TextUtils.isEmpty(principalId);
    }

    @Override
    protected final long getLocalSyncKey(String bizType, String userId) {
        // The same constant for every argument pair; no stored key is read.
        return -16L;
    }

    @Override
    protected final SyncPayload buildSyncResult(Object packetData) {
        ProtoSyncOpCode9001 pbData = (ProtoSyncOpCode9001) packetData;
        if (pbData == null) {
            return null;
        }

        // Passing false means the principal is never exempt from checking. On rejection, the
        // monitor is called and no payload is built.
        if (checkPayloadInvalid(pbData.principal_id, false, pbData.topic_sync_data)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        SyncPayload payload = new SyncPayload();
        payload.pf = pbData.principal_type;
        payload.topicId = pbData.principal_id;
        payload.topicIds = new ArrayList<String>();
        // The packet's sys_id becomes the payload session id, a field the 6005 and 7001 handlers
        // leave unset.
        payload.sessionId = pbData.sys_id;

        List<SyncItem> items = collectItems(pbData.topic_sync_data, pbData.principal_id, false, null,
                payload.topicIds);
        int dataSize = pbData.topic_sync_data != null ? pbData.topic_sync_data.size() : 0;
        // Items are wrapped with the principal id; the Integer and Long arguments are null.
        payload.items = buildItemsFromList(items, (Integer) null, (Long) null, pbData.principal_id);

        // server_ip is carried in bizType, as in the other handlers.
        payload.bizType = pbData.server_ip;
        return payload;
    }

    @Override
    protected final void registerBizData(Object packetData) {
        ProtoSyncOpCode9001 pbData = (ProtoSyncOpCode9001) packetData;
        // A packet without topic data registers nothing.
        if (pbData == null || pbData.topic_sync_data == null) {
            return;
        }
        // Each non-null entry is registered under the packet-level principal_type, not a per-entry
        // type.
        for (ProtoTopicSyncData syncData : (List<ProtoTopicSyncData>) pbData.topic_sync_data) {
            if (syncData != null) {
                BizRegistry.getInstance().register(syncData.biz_type,
                        syncData.biz_name,
                        syncData.multi_device,
                        pbData.principal_type,
                        syncData.persistent_biz);
            }
        }
    }

    @Override
    protected final void dispatchItems(SyncPayload payload) {
        if (payload != null) {
            handleItemsList(payload.items);
        }
    }

    @Override
    protected final Object parseData(byte[] rawData) {
        return parsePBData(rawData);
    }

    @Override
    protected final Message buildResponse(List<SyncCursor> items, Boolean hasMore, Integer principalIdType, String principalId) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        // Only the first cursor is answered; if its oplog is null or empty, no reply is sent.
        List<SyncItem> eachList = items.get(0).oplog;
        if (eachList == null || eachList.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode9002 packet = new ProtoSyncOpCode9002();
        List<ProtoTopicSyncInfo> topicSyncInfo = new ArrayList<ProtoTopicSyncInfo>();
        for (SyncItem item : eachList) {
            ProtoTopicSyncInfo topicSyncInfo1 = new ProtoTopicSyncInfo();
            topicSyncInfo1.biz_type = BizRegistry.getInstance().getBizType(item.bizType);
            // The key string is parsed to a long here, so a non-numeric key throws
            // NumberFormatException while the reply is being built.
            topicSyncInfo1.sync_key = Long.parseLong(item.syncKey);
            // A null hasMore stays null, so the field is left unset instead of being sent as
            // false.
            topicSyncInfo1.has_more = item.hasMore == null ? null : Boolean.valueOf(item.hasMore);
            // Topic ids are echoed back so each key can be matched to its topic.
            topicSyncInfo1.topic_id = item.topicId;
            topicSyncInfo.add(topicSyncInfo1);
        }
        packet.topic_sync_info = topicSyncInfo;
        packet.principal_id = principalId;
        // The principal fields come from the caller's arguments.
        packet.principal_type = principalIdType;

        // The full packet is logged only in debug mode.
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(tag, "getResponsePBData:" + packet);
        }

        return packet;
    }


    private ProtoSyncOpCode9001 parsePBData(byte[] body) {
        ProtoSyncOpCode9001 pbData;
        try {
            pbData = PayloadCodec.decode(body, ProtoSyncOpCode9001.class);
            // A null decode result is logged and reported with code 3005 but not monitored.
            // Exceptions also reach the monitor, and both paths return null.
            if (pbData == null) {
                LogUtils.e(tag, "opCode9001 no data!");
                reportError("pbError", "UNKNOWN", null, "3005");
                return null;
            }
        } catch (Exception e) {
            pbData = null;
            LogUtils.e(tag, "handle9001: [ Exception=" + e + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
        }
        return pbData;
    }
}
