/*
 * Answers a link self-test packet. buildResponse turns a decoded ProtoSyncOpCode2009 into a
 * SyncPayload whose fields carry self-test data. userId holds a reply code made of the message id
 * and a status digit, bizType holds the server IP, and persistent chooses the reply path. A failed
 * decode gives the fixed code "99" with persistent set to true. handleDataSourceResponse then
 * sends the reply either through LinkSyncManager2.sendPacket2Spanner or as an encoded 2010 packet
 * on the uplink, falling back to sendPacket2Spanner when encoding returns null or anything throws.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.AmnetAdapterService;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2009;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2010;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: link层的链路自测协议，收到2009后回复2010，或经Spanner回复。
 */
public final class SyncOp2009 extends AbstractOpHandler {

    public SyncOp2009() {
        this.opCode = 2009;
    }

    @Override
    protected Object parsePacket(byte[] rusult) {
        return parseSelfTestMsg(rusult);
    }

    @Override
    protected void handleParsed(Object parsedObj) {

    }

    @Override
    protected void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId) {
        // A null response gets the same defaults as a failed decode in buildResponse: code "99",
        // sent through sendPacket2Spanner.
        if (response == null) {
            response = new SyncPayload();
            response.userId = "99";
            response.persistent = true;
        }

        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(TAG, "sendSelfTestPacketResponse, toSpanner=" + response.persistent + ",code=" + response.userId);
        }

        // persistent is true when the request's need_ack was false or absent, and it routes the
        // reply to sendPacket2Spanner.
        if (response.persistent) {
            LinkSyncManager2.getInstance().sendPacket2Spanner(response.userId, true);
        } else {
            try {
                // The 2010 reply echoes the reply code as its msg_id.
                ProtoSyncOpCode2010 reqTest = new ProtoSyncOpCode2010();
                reqTest.msg_id = response.userId;
                byte[] payload = PayloadCodec.encode(reqTest, 2010);
                if (payload != null) {
                    Map extKv = new HashMap();
                    // When the request carried server_ip, it is converted with intToIp and sent as
                    // the forward-IP header value.
                    if (response.bizType != null) {
                        String ip = PayloadCodec.intToIp(response.bizType);
                        extKv.put(AmnetAdapterService.LinkConstant.MMTP_EXT_FORWARD_IP, ip);
                        if (EnvConfigHelper.isDebugMode()) {
                            LogUtils.d(TAG, "sendSelfTestPacketResponse, ip:" + ip);
                        }
                    }
                    LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(payload, extKv, null);
                } else {
                    LinkSyncManager2.getInstance().sendPacket2Spanner(response.userId, true);
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, "sendSelfTestPacketResponse:  [ Exception=" + e + " ]");
                LinkSyncManager2.getInstance().sendPacket2Spanner(response.userId, true);
            }
        }
    }

    @Override
    protected void handleResponse(SyncPayload result) {

    }

    @Override
    protected SyncPayload buildResponse(Object parseResult) {
        ProtoSyncOpCode2009 parsedObj = (ProtoSyncOpCode2009) parseResult;

        SyncPayload responseSyncPayload;
        if (parsedObj == null) {
            responseSyncPayload = new SyncPayload();
            responseSyncPayload.userId = "99";
            responseSyncPayload.persistent = true;
        } else {
            responseSyncPayload = new SyncPayload();

            String principalId = null;
            // The principal id is kept only when principal_id_type is 1; otherwise principalId
            // stays null and the key-match branch below cannot be taken.
            if (parsedObj.principal_id_type != null && parsedObj.principal_id_type == 1) {
                principalId = parsedObj.principal_id;
            }

            String requestId = parsedObj.msg_id;
            // An underscore separates the message id from the status digit, so a msg_id of "abc"
            // becomes one of "abc_1" to "abc_4".
            if (!TextUtils.isEmpty(requestId)) {
                requestId += "_";
            }

            // Status digit: with no local key it is 3 if PayloadCodec.isSpannerEnabled returns
            // true and 1 otherwise. A local key that fails isKeyMatch against a kept principal
            // gives 4, and any other case gives 2. For example, msg_id "m7" with a local key,
            // principal type 1 and a non-matching principal yields "m7_4".
            String localKey = PayloadCodec.getLocalKey();
            if (TextUtils.isEmpty(localKey)) {
                if (PayloadCodec.isSpannerEnabled()) {
                    requestId += "3";
                } else {
                    requestId += "1";
                }
            } else if (!TextUtils.isEmpty(principalId) && !PayloadCodec.isKeyMatch(localKey, principalId)) {
                requestId += "4";
            } else {
                requestId += "2";
            }

            responseSyncPayload.userId = requestId;

            responseSyncPayload.bizType = parsedObj.server_ip;
            // need_ack true selects the direct 2010 reply; false or null selects
            // sendPacket2Spanner.
            responseSyncPayload.persistent = parsedObj.need_ack == null ? true : !parsedObj.need_ack;
        }
        return responseSyncPayload;
    }

    @Override
    protected void onBatchHandled(List results) {

    }

    private ProtoSyncOpCode2009 parseSelfTestMsg(byte[] data) {
        ProtoSyncOpCode2009 parseResult = null;
        try {
            // Decode failures are only logged here; the null result leads buildResponse to the
            // default "99" reply.
            parseResult = PayloadCodec.decode(data, ProtoSyncOpCode2009.class);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleSyncSelfTestMsg: [ Exception=" + e + " ]");
        }
        return parseResult;
    }
}
