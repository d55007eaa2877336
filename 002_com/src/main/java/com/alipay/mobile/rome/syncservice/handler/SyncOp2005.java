/*
 * Handles an uplink acknowledgement packet. The bytes are decoded into a ProtoSyncOpCode2005, and
 * its business type is registered with BizRegistry. The acknowledgement fields are then packed
 * into a one-element JSON array that becomes the payload of a single SyncItem. That item is stored
 * through SyncSender.store, with up to three attempts while the store reports a corrupt database,
 * and is wrapped in a SyncPayload holding one SyncCursor. handleResponse reads back that shape and
 * sends each item still marked needDispatch through SyncSender.send. A failed decode yields null,
 * which each later step checks and treats as nothing to do.
 */
package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.ResultCodeEnum;
import com.alipay.mobile.rome.syncservice.model.SyncCursor;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.model.SyncResult2;
import com.alipay.mobile.rome.syncservice.sync.data.SyncItem;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.sender.SyncSender;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2005;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoUpAckMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 2005ACK那条消息要入库上抛；
 */
public final class SyncOp2005 extends AbstractOpHandler {

    @Override
    protected Object parsePacket(byte[] payload) {
        return parseUplinkAck(payload);
    }

    @Override
    protected void handleParsed(Object parsedObj) {
        // A null here comes from a failed decode in parseUplinkAck, and registration is skipped.
        // The fixed 1 sits in the argument slot where SyncOp2007 passes the packet's
        // principal_id_type.
        ProtoSyncOpCode2005 protoSyncOpCode = (ProtoSyncOpCode2005) parsedObj;
        if (protoSyncOpCode != null) {
            BizRegistry.getInstance().register(protoSyncOpCode.biz_type,
                    protoSyncOpCode.biz_name, protoSyncOpCode.multi_device, 1, protoSyncOpCode.persistent_biz);
        }
    }

    /**
     * No data-source reply is sent for this op code.
     */
    @Override
    protected void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId) {
    }

    @Override
    protected SyncPayload buildResponse(Object parsedObj) {
        return buildAckResult((ProtoSyncOpCode2005) parsedObj);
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

        // Only the first cursor is read; buildAckResult builds exactly one cursor holding one
        // item.
        SyncCursor syncCursor = list.get(0);

        List<SyncItem> items = syncCursor.oplog;
        if (items == null || items.isEmpty()) {
            return;
        }

        for (SyncItem item : items) {
            // buildAckResult sets needDispatch to false when a store attempt returns a code other
            // than SUCCESS or DB_CRUPT, so such an acknowledgement is not sent on.
            if (item != null && item.needDispatch) {
                SyncSender.send(item);
            }
        }
    }

    @Override
    protected void onBatchHandled(List results) {

    }

    /**
     * Uplink数据包的ACK
     */
    private ProtoSyncOpCode2005 parseUplinkAck(byte[] data) {
        try {
            // Any decoding exception is logged and reported under pbDataError, and the method
            // returns null instead of throwing.
            return PayloadCodec.decode(data, ProtoSyncOpCode2005.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "handle2005SimpleUplinkAck: [ Exception=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId(
                "pbDataError", String.valueOf(e),
                e.getMessage());
        }
        return null;
    }

    private SyncPayload buildAckResult(ProtoSyncOpCode2005 result) {
        if (result == null) {
            return null;
        }
        SyncPayload syncResult = null;
        SyncItem returnItem = new SyncItem();

        String userId = result.user_id;
        ProtoUpAckMsg ack = result.ack_msg;

        JSONObject params = null;
        try {
            // A JSONException from any put aborts the whole build and returns null, so no item is
            // stored or sent.
            params = new JSONObject();
            params.put("mk", ack.mk);
            params.put("mId", ack.m_id);
            params.put("appId", ack.app_id);
            params.put("st", ack.st);
            params.put("isSc", ack.sc);
            params.put("ext", ack.ext);
        } catch (JSONException e) {
            LogUtils.e(TAG, "handleDownstreamDataPacket: [ Exception=" + e + " ]");
            SyncFastDiagnose.doMonitorByThreadId(
                "dataError", String.valueOf(e),
                e.getMessage());
            return null;
        }

        returnItem.bizName = BizRegistry.getInstance().getBizName(result.biz_type);
        returnItem.extInfo = "";
        // The payload is a JSON array of one object, for example
        // [{"mk":...,"mId":...,"appId":...}].
        returnItem.payload = "[" + params.toString() + "]";
        returnItem.needDispatch = true;
        returnItem.pf = "";
        // The current epoch time in milliseconds is used as syncKey, so two acknowledgements built
        // in the same millisecond share a key.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        returnItem.syncKey = timeStamp;
        returnItem.userId = userId;

        boolean needDispatch = true;
        // There are at most three store attempts. A DB_CRUPT result moves on to the next attempt.
        // Any other code ends the loop and sets needDispatch to whether that code was SUCCESS. If
        // all three attempts return DB_CRUPT, needDispatch keeps its initial true.
        for (int retry = 0; retry < 3; retry++) {
            SyncResult2 sendResult = SyncSender.store(returnItem, false);
            if (sendResult.code == ResultCodeEnum.DB_CRUPT) {
                LogUtils.d(TAG, "db recreate and insert retry");
                continue;
            }

            needDispatch = (sendResult.code == ResultCodeEnum.SUCCESS);
            break;
        }

        returnItem.needDispatch = needDispatch;
        // The result holds one SyncCursor, built with null first and second arguments, whose oplog
        // list contains only returnItem.
        syncResult = new SyncPayload();
        List list = new ArrayList();
        list.add(returnItem);
        List listItem = new ArrayList();
        listItem.add(new SyncCursor(null, null, list));
        syncResult.items = listItem;
        return syncResult;
    }
}
