package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOnlineMsg;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoPrincipalData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoTopicSyncData;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A handler whose packets carry sync items of several businesses and are answered with a packet
 * of the sync keys reached. The payload's items are cursors, each holding its SyncItems in oplog.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbstractPacketHandler extends AbstractOpHandler {

    protected String tag = "SyncPacketHandler";

    @Override
    protected final Object parsePacket(byte[] payload) {
        return parseData(payload);
    }

    @Override
    protected final void handleParsed(Object parsedObj) {
        registerBizData(parsedObj);
    }

    @Override
    protected final SyncPayload buildResponse(Object parsedObj) {
        return buildSyncResult(parsedObj);
    }

    /**
     * Each valid item is checked against the local sync key of its biz, then the items are
     * dispatched.
     */
    @Override
    protected final void handleResponse(SyncPayload payload) {
        if (payload == null || payload.items == null) {
            return;
        }
        for (SyncCursor cursor : (List<SyncCursor>) payload.items) {
            if (cursor == null || cursor.oplog == null) {
                continue;
            }
            for (SyncItem item : (List<SyncItem>) cursor.oplog) {
                if (isItemValid(item)) {
                    handleSyncItem(item, getLocalSyncKey(item.bizType, item.userId));
                }
            }
        }
        dispatchItems(payload);
    }

    /**
     * Answers with the response opcode's packet. The server ip the packet came with (held in
     * bizType) goes back as the forward-ip header.
     */
    @Override
    protected final void handleDataSourceResponse(SyncPayload payload, DownstreamDataRequest.DataSource dataSource, String clientId) {
        if (payload == null) {
            return;
        }
        Message response = buildResponse(payload.items, payload.hasMore, payload.pf, payload.topicId);
        if (response == null) {
            return;
        }
        byte[] packet = PayloadCodec.encode(response, getResponseOpCode());
        if (packet == null) {
            return;
        }
        Map header = new HashMap();
        if (payload.bizType != null) {
            header.put(AmnetAdapterService.LinkConstant.MMTP_EXT_FORWARD_IP, PayloadCodec.intToIp(payload.bizType));
        }
        LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(packet, header, null);
    }

    @Override
    protected final void onBatchHandled(List results) {
    }

    protected abstract int getResponseOpCode();

    protected abstract boolean isItemValid(SyncItem item);

    protected abstract void handleSyncItem(SyncItem item, long localSyncKey);

    protected abstract SyncPayload buildSyncResult(Object packetData);

    protected abstract void dispatchItems(SyncPayload payload);

    protected abstract void registerBizData(Object packetData);

    protected abstract long getLocalSyncKey(String bizType, String userId);

    /**
     * The ack of one item of a response. A key lower than the stored one is never acknowledged:
     * the item's syncKey is raised to the stored key first.
     */
    protected final ProtoBizSyncInfo toBizSyncInfo(SyncItem newItem) {
        long syncKey = getLocalSyncKey(newItem.bizType, newItem.userId);
        if (Long.parseLong(newItem.syncKey) < syncKey) {
            newItem.syncKey = String.valueOf(syncKey);
        }
        ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
        bizSyncInfo.biz_type = BizRegistry.getInstance().getBizType(newItem.bizType);
        bizSyncInfo.sync_key = Long.parseLong(newItem.syncKey);
        bizSyncInfo.pf = Integer.valueOf(newItem.pf);
        return bizSyncInfo;
    }

    protected abstract Object parseData(byte[] rawData);

    protected abstract Message buildResponse(List<SyncCursor> items, Boolean hasMore, Integer principalIdType, String principalId);

    protected boolean isPrincipalIdValid(String principalId) {
        return true;
    }

    protected final void saveSyncKey(String bizType, long syncKey, String userId) {
        SyncKeyManager.getInstance().updateSyncKey(bizType, syncKey, userId);
    }

    protected final void reportError(String logTitle, String logKeyword, String reason, String appId) {
        LinkSyncManager2.getInstance().send4001(logTitle, logKeyword, reason, appId);
    }

    /**
     * A packet is dropped when it has no data, or when its principal must be checked and fails
     * the check.
     */
    protected final boolean checkPayloadInvalid(String principalId, Boolean notCheckPrincipal, List dataList) {
        if (dataList == null || dataList.isEmpty()) {
            LogUtils.e(tag, "opCode" + opCode + " no data!");
            return true;
        }
        if (Boolean.TRUE.equals(notCheckPrincipal)) {
            return false;
        }
        if (!isPrincipalIdValid(principalId)) {
            LogUtils.e(tag, "opCode" + opCode + " invalid principal: " + principalId);
            return true;
        }
        return false;
    }

    /**
     * The items of one principal (user or device), as one cursor; null for no principal.
     */
    protected final List extractItems(ProtoPrincipalData principalData, List topicIds) {
        if (principalData == null || principalData.biz_sync_data == null) {
            return null;
        }
        List<SyncItem> items = new ArrayList<SyncItem>();
        for (ProtoBizSyncData syncData : principalData.biz_sync_data) {
            if (syncData != null) {
                items.add(toItem(syncData.biz_type, syncData.sync_key, syncData.pf, syncData.has_more, syncData.oplog, principalData.principal_id));
            }
        }
        return buildItemsFromList(items, null, null, principalData.principal_id);
    }

    /**
     * One item per online message or topic entry, owned by the packet's principal. Topic ids are
     * added to topicIds.
     */
    protected final List<SyncItem> collectItems(List dataList, String principalId, Boolean notCheckPrincipal, String uniqueTC, List topicIds) {
        List<SyncItem> items = new ArrayList<SyncItem>();
        if (dataList == null) {
            return items;
        }
        for (Object data : dataList) {
            SyncItem item = null;
            if (data instanceof ProtoOnlineMsg) {
                ProtoOnlineMsg onlineMsg = (ProtoOnlineMsg) data;
                List<ProtoOplog> oplogs = new ArrayList<ProtoOplog>();
                if (onlineMsg.oplog != null) {
                    oplogs.add(onlineMsg.oplog);
                }
                item = toItem(onlineMsg.biz_type, null, null, null, oplogs, principalId);
                // An online message has no sync key of its own: its message id is acked instead.
                item.syncKey = onlineMsg.oplog == null ? null : onlineMsg.oplog.m_id;
            } else if (data instanceof ProtoTopicSyncData) {
                ProtoTopicSyncData topicData = (ProtoTopicSyncData) data;
                item = toItem(topicData.biz_type, topicData.sync_key, null, topicData.has_more, topicData.oplog, principalId);
                item.topicId = topicData.topic_id;
                if (topicIds != null && topicData.topic_id != null) {
                    topicIds.add(topicData.topic_id);
                }
            }
            if (item != null) {
                LogUtils.i(tag, "[" + uniqueTC + "] biz:" + item.bizName + " sKey:" + item.syncKey + " pf:" + item.pf);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The items as one cursor, with the bucket's sequence and sync key when the packet has one.
     */
    protected final List buildItemsFromList(List<SyncItem> items, Integer sequence, Long syncKey, String principalId) {
        List cursors = new ArrayList();
        cursors.add(new SyncCursor(sequence, syncKey, items));
        return cursors;
    }

    /**
     * Dispatches the items marked processed, then stores their sync keys.
     */
    protected final void handleItems(List cursors) {
        for (SyncItem item : collectProcessed(cursors)) {
            SyncDownstreamHandler.dispatch(item);
            try {
                saveSyncKey(item.bizType, Long.parseLong(item.syncKey), item.userId);
            } catch (NumberFormatException e) {
                LogUtils.e(tag, "handleItems: [ syncKey=" + item.syncKey + " ]");
            }
        }
    }

    /**
     * Dispatches the items marked processed; these opcodes keep no sync key.
     */
    protected final void handleItemsList(List cursors) {
        for (SyncItem item : collectProcessed(cursors)) {
            SyncDownstreamHandler.dispatch(item);
        }
    }

    private static List<SyncItem> collectProcessed(List cursors) {
        List<SyncItem> result = new ArrayList<SyncItem>();
        if (cursors == null) {
            return result;
        }
        for (Object cursor : cursors) {
            if (!(cursor instanceof SyncCursor) || ((SyncCursor) cursor).oplog == null) {
                continue;
            }
            for (Object item : ((SyncCursor) cursor).oplog) {
                if (item instanceof SyncItem && ((SyncItem) item).processed) {
                    result.add((SyncItem) item);
                }
            }
        }
        return result;
    }

    /**
     * The oplogs become the item's payload, a JSON array with one object each; a binary payload
     * is sent as base64 and marked isB "1". The push data of the oplogs becomes the dispatch tag.
     */
    private SyncItem toItem(Integer bizType, Long syncKey, Integer pf, Boolean hasMore, List<ProtoOplog> oplogs, String userId) {
        SyncItem item = new SyncItem();
        item.opCode = opCode;
        item.userId = userId;
        item.bizType = BizRegistry.getInstance().getBizName(bizType);
        item.bizName = item.bizType;
        item.syncKey = syncKey == null ? null : String.valueOf(syncKey);
        item.pf = pf == null ? null : String.valueOf(pf);
        item.hasMore = hasMore == null ? null : String.valueOf(hasMore);
        if (oplogs == null || oplogs.isEmpty()) {
            return item;
        }
        OplogPayload payload = new OplogPayload(oplogs, null, tag, "toItem");
        item.payload = payload.biz.toString();
        if (payload.push.length() > 0) {
            item.dispatchTag = payload.push.toString();
        }
        return item;
    }
}
