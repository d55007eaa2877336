/*
 * Decodes online-message packets of type 7001 and acknowledges them with a 7002 packet, through
 * hooks that AbstractPacketHandler overrides here. Unlike the 6005 path, no key comparison takes
 * place: the local key is a constant and an item is marked processed only by its dispatch tag. The
 * payload is built only after checkPayloadInvalid accepts the principal. Each message's business
 * is registered with BizRegistry under the packet's principal_id_type. The reply acknowledges each
 * item of the first cursor's oplog by biz type and message id.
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
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsgAck;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode7001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode7002;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class OpCode7001Handler extends AbstractPacketHandler {

    public OpCode7001Handler() {
        this.opCode = 7001;
    }

    @Override
    protected final int getResponseOpCode() {
        return 7002;
    }

    @Override
    protected final boolean isItemValid(SyncItem item) {
        return item != null;
    }

    @Override
    protected final void handleSyncItem(SyncItem item, long localSyncKey) {
        // The local key argument is ignored. Processed is true exactly when the item has a
        // non-empty dispatch tag.
        item.processed = !TextUtils.isEmpty(item.dispatchTag);
    }

    @Override
    protected final boolean isPrincipalIdValid(String principalId) {
        // Any non-empty principal id is accepted; null or "" is rejected.
        return !TextUtils.isEmpty(principalId);
    }

    @Override
    protected final long getLocalSyncKey(String bizType, String userId) {
        // Returns the same constant for every bizType and userId, without consulting any stored
        // key.
        return -16L;
    }

    @Override
    protected final SyncPayload buildSyncResult(Object packetData) {
        ProtoSyncOpCode7001 pbData = (ProtoSyncOpCode7001) packetData;
        if (pbData == null) {
            return null;
        }

        // The packet's not_check_principal flag goes to the validity check. A rejected payload
        // triggers a monitor call and yields null.
        if (checkPayloadInvalid(pbData.principal_id, pbData.not_check_principal, pbData.msg_list)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        SyncPayload payload = new SyncPayload();
        payload.pf = pbData.principal_id_type;
        payload.topicId = pbData.principal_id;
        // collectItems fills this list with the topics it meets while gathering messages.
        payload.topicIds = new ArrayList<String>();

        List<SyncItem> items = collectItems(pbData.msg_list, pbData.principal_id, pbData.not_check_principal,
                null, payload.topicIds);
        int dataSize = pbData.msg_list != null ? pbData.msg_list.size() : 0;
        // Items are wrapped with the packet's principal id; null is passed for the Integer and
        // Long arguments.
        payload.items = buildItemsFromList(items, (Integer) null, (Long) null, pbData.principal_id);

        // As in the 6005 handler, the server_ip travels in bizType.
        payload.bizType = pbData.server_ip;
        return payload;
    }

    @Override
    protected final void dispatchItems(SyncPayload payload) {
        if (payload != null) {
            // Uses handleItemsList, not the handleItems call of the 6005 handler.
            handleItemsList(payload.items);
        }
    }

    @Override
    protected final void registerBizData(Object packetData) {
        ProtoSyncOpCode7001 pbData = (ProtoSyncOpCode7001) packetData;
        // A packet with no message list registers nothing.
        if (pbData == null || pbData.msg_list == null) {
            return;
        }
        for (ProtoOnlineMsg onlineMsg : pbData.msg_list) {
            if (onlineMsg != null) {
                BizRegistry.getInstance().register(onlineMsg.biz_type,
                        onlineMsg.biz_name,
                        onlineMsg.multi_device,
                        pbData.principal_id_type,
                        onlineMsg.persistent_biz);
            }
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
        // Only the first cursor's oplog is acknowledged; any later cursors are ignored.
        List<SyncItem> eachList = items.get(0).oplog;
        if (eachList == null || eachList.isEmpty()) {
            return null;
        }
        ProtoSyncOpCode7002 packet = new ProtoSyncOpCode7002();
        List<ProtoOnlineMsgAck> msgAcks = new ArrayList<ProtoOnlineMsgAck>();
        for (SyncItem item : eachList) {
            ProtoOnlineMsgAck msgAck = new ProtoOnlineMsgAck();
            msgAck.biz_type = BizRegistry.getInstance().getBizType(item.bizType);
            // The message id echoes the item's syncKey string unchanged, with no numeric parsing.
            msgAck.msg_id = item.syncKey;
            msgAcks.add(msgAck);
        }
        packet.msg_ack = msgAcks;
        // The principal id and type come from the caller's arguments, not from the items.
        packet.principal_id = principalId;
        packet.principal_id_type = principalIdType;

        // The whole packet is logged only in debug mode.
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(tag, "getResponsePBData:" + packet);
        }

        return packet;
    }


    private ProtoSyncOpCode7001 parsePBData(byte[] body) {
        ProtoSyncOpCode7001 pbData;
        try {
            pbData = PayloadCodec.decode(body, ProtoSyncOpCode7001.class);
            // A null decode result is logged and reported with code 3005 but not sent to the
            // monitor. An exception also triggers the monitor call, and both cases return null.
            if (pbData == null) {
                LogUtils.e(tag, "opCode7001 no data!");
                reportError("pbError", "UNKNOWN", null, "3005");
                return null;
            }
        } catch (Exception e) {
            pbData = null;
            LogUtils.e(tag, "handle7001ArrivedOrNot: [ Exception=" + e + " ]");
            reportError("pbError", "UNKNOWN", null, "3005");
            SyncFastDiagnose.doMonitorByThreadId("pbDataError", String.valueOf(e), e.getMessage());
        }
        return pbData;
    }
}
