/*
 * Processes business sync data packets for op code 2007. A decoded packet must hold at least one
 * biz_sync_data entry. handleParsed registers each business entry and any bucket with BizRegistry.
 * buildResponse checks the principal, passes the entries and a topic list to the inherited
 * handleBizSyncData, and wraps the returned items through buildMessage. handleSingleBizData builds
 * one SyncItem from one BizSyncData: it resolves the business name, rejects duplicates and stores
 * the oplogs, retrying when the database is reported corrupt. handleResponse takes the first
 * cursor of the payload and hands every item still flagged needDispatch to
 * SyncDownstreamHandler.dispatch.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.BizSyncData;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.ResultCodeEnum;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.model.SyncResult2;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDownstreamHandler;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.util.SyncFailureRecorder;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2007;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 处理 2007 业务同步数据，注册业务并入库上抛
 */
public final class SyncOp2007 extends AbstractBizSyncHandler {

    public SyncOp2007() {
        // opCode is an inherited field; handleSingleBizData also stamps 2007 on every item it
        // builds.
        this.opCode = 2007;
    }

    @Override
    protected Object parsePacket(byte[] payload) {
        return parsePbData(payload);
    }

    @Override
    protected void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId) {

    }

    @Override
    protected void handleParsed(Object parsedObj) {
        // Each non-null entry is registered with the packet-level principal_id_type shared by all
        // entries. The bucket, if present, is registered once with that same type.
        ProtoSyncOpCode2007 protoSyncOpCode = (ProtoSyncOpCode2007) parsedObj;
        if (protoSyncOpCode != null) {
            if (protoSyncOpCode.biz_sync_data != null) {
                for (ProtoBizSyncData bizSyncData : protoSyncOpCode.biz_sync_data) {
                    if (bizSyncData == null) {
                        continue;
                    }
                    BizRegistry.getInstance().register(bizSyncData.biz_type, bizSyncData.biz_name, bizSyncData.multi_device, protoSyncOpCode.principal_id_type, bizSyncData.persistent_biz);
                }
            }

            if (protoSyncOpCode.bucket_sync_info != null) {
                ProtoBucketSyncInfo bucketSyncInfo = protoSyncOpCode.bucket_sync_info;
                BizRegistry.getInstance().registerBucket(bucketSyncInfo.bucket_type, bucketSyncInfo.bucket_name, bucketSyncInfo.multi_device, protoSyncOpCode.principal_id_type);
            }
        }
    }

    @Override
    protected SyncItem handleSingleBizData(BizSyncData bizSyncData, String sourceUserId, Boolean fromLocal, int principalIdType, String uniqueTC, List<String> topicList) {
        if (bizSyncData == null) {
            return null;
        }

        SyncItem returnResult = new SyncItem();
        returnResult.opCode = 2007;

        returnResult.userId = sourceUserId;
        // If BizRegistry has no name for this bizType, the entry is logged and dropped with null
        // before any duplicate check or store.
        returnResult.bizName = BizRegistry.getInstance().getBizName(bizSyncData.bizType);
        if (TextUtils.isEmpty(returnResult.bizName)) {
            LogUtils.e(TAG, "handleSingleSyncBizData bizIndex(" + bizSyncData.bizType + ") can't find bizName.");
            return null;
        }
        // The explicit null check keeps a missing syncKey as null instead of letting
        // String.valueOf turn it into the text "null".
        returnResult.syncKey = bizSyncData.syncKey == null ? null : String.valueOf(bizSyncData.syncKey);
        returnResult.pf = String.valueOf(bizSyncData.pfValue);
        returnResult.extInfo = String.valueOf(bizSyncData.extInfo);

        // checkDuplicate receives the item after userId, bizName, syncKey and pf are set. A true
        // result ends this entry with null before anything is stored.
        if (checkDuplicate(sourceUserId, fromLocal, returnResult)) {
            return null;
        }

        StringBuilder info = new StringBuilder(64);
        info.append("[").append(uniqueTC).append("]  biz:").append(returnResult.bizName).append(" sKey:").append(returnResult.syncKey).append(" pf:").append(returnResult.pf);

        boolean needDispatch = true;
        // There are at most three attempts. A DB_CRUPT result on the first or second attempt is
        // only logged before retrying. On the third consecutive DB_CRUPT, the failure is recorded
        // and dbCorrupted is set, and the loop ends without setNeedDispatch being called for this
        // item. Any other result code ends the loop immediately.
        for (int retry = 0; retry < 3; retry++) {
            SyncResult2 sendResult = handleItems(returnResult, bizSyncData.oplogs, -16L, info, topicList);
            if (sendResult.code == ResultCodeEnum.DB_CRUPT) {
                if (retry == 2) {
                    SyncFailureRecorder.record(sendResult.detail, sendResult.message, returnResult.bizName, returnResult.userId, bizSyncData.syncKey);
                    dbCorrupted = true;
                } else {
                    LogUtils.d(TAG, "db recreate and insert retry");
                }
                continue;
            }

            // setNeedDispatch first decides from payload and pf alone, and a non-SUCCESS store
            // then forces false. For example, a successfully stored item with an empty payload and
            // a pf that isSpecialPf rejects still ends with needDispatch false.
            needDispatch = (sendResult.code == ResultCodeEnum.SUCCESS);
            setNeedDispatch(returnResult, -16);
            if (!needDispatch) {
                returnResult.needDispatch = false;
            }
            break;
        }
        info.append(" needDispatch:").append(returnResult.needDispatch);
        LogUtils.i(TAG, "handleSingleSyncBizData-mmtp:" + info);
        return returnResult;
    }

    @Override
    protected void setNeedDispatch(SyncItem item, long code) {
        boolean needDispatch = true;
        // payload为空且pf非法时，消息不抛业务
        if (TextUtils.isEmpty(item.payload) && !PayloadCodec.isSpecialPf(item.pf)) {
            needDispatch = false;
        }
        item.needDispatch = needDispatch;
    }

    @Override
    protected boolean isItemValid(SyncItem item) {
        // Only null items are rejected here.
        return item != null;
    }

    @Override
    protected SyncPayload buildResponse(Object parseResult) {
        ProtoSyncOpCode2007 result = (ProtoSyncOpCode2007) parseResult;
        if (result == null) {
            return null;
        }

        String userId = result.principal_id;
        Boolean fromLocal = result.not_check_principal;
        // When checkPrincipal returns true, the whole packet is dropped with null after a
        // diagnostic call, so none of its entries is stored or dispatched.
        if (checkPrincipal(userId, fromLocal, result.biz_sync_data)) {
            SyncFastDiagnose.doMonitorByThreadId();
            return null;
        }

        SyncPayload syncResult = new SyncPayload();
        // topicIds starts as an empty list and is handed to handleBizSyncData, which may add to
        // it.
        syncResult.topicIds = new ArrayList<>();

        List<SyncItem> list = handleBizSyncData(result.biz_sync_data, userId, fromLocal, null, syncResult.topicIds);
        if (result.biz_sync_data != null) {
            int num = result.biz_sync_data.size();
        }
        // buildMessage receives only the items and the principal id; both numeric arguments are
        // null.
        List listItem = buildMessage(list, (Integer) null, (Long) null, result.principal_id);
        syncResult.items = listItem;

        // server_ip is carried in bizType, the same field that SyncOp2009 converts with intToIp
        // into a forward IP.
        syncResult.bizType = result.server_ip;
        return syncResult;
    }

    @Override
    protected Message createMessage(List topics, Boolean syncAll, Integer min_val, String principalid) {
        // No message is built for this op code.
        return null;
    }

    private ProtoSyncOpCode2007 parsePbData(byte[] data) {
        try {
            ProtoSyncOpCode2007 packet = PayloadCodec.decode(data, ProtoSyncOpCode2007.class);
            List<ProtoBizSyncData> list = packet.biz_sync_data;
            // A packet with no business entries is treated like a decode failure and yields null,
            // so both registration and the response are skipped.
            if (list == null || list.isEmpty()) {
                LogUtils.e(TAG, "parsePBData: no data!");
                return null;
            }

            return packet;
        } catch (Exception e) {
            LogUtils.e(TAG, "parsePBData: [ Exception=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId(
                "pbDataError", String.valueOf(e),
                e.getMessage());
        }
        return null;
    }

    @Override
    protected void handleResponse(SyncPayload response) {
        if (response == null) {
            return;
        }

        List<SyncCursor> list = response.items;
        if (list == null || list.isEmpty()) {
            return;
        }

        // Only the first cursor's oplog is dispatched.
        SyncCursor syncCursor = list.get(0);

        List<SyncItem> items = syncCursor.oplog;
        if (items == null || items.isEmpty()) {
            return;
        }

        for (SyncItem item : items) {
            if (item != null && item.needDispatch) {
                SyncDownstreamHandler.dispatch(item);
            }
        }
    }

    @Override
    protected long getTimeoutMillis(String bizType, String bizId) {
        return -16;
    }

    @Override
    protected int getPriority() {
        return 0;
    }
}
