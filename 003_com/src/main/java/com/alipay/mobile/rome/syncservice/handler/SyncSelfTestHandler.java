/*
 * Answers opcode 2009 probe messages. convertToResult compares the local login state with the
 * probe's principal and stores the resulting code in bizType. sendResponse then either reports
 * that code through LinkSyncManager2.sendPacket2Spanner or, when the probe asks for an ack,
 * encodes a ProtoSyncOpCode2010 carrying the code and sends it uplink. A null probe or a null
 * result falls back to code "99" with ready set, and every path ends in one of these two sends.
 */
package com.alipay.mobile.rome.syncservice.handler;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;
import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;
import com.alipay.mobile.rome.syncservice.util.SyncCodecUtil;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2009;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2010;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自检探活handler
 *
 */
public final class SyncSelfTestHandler extends SimpleSyncHandler {
    
    public SyncSelfTestHandler() {
        opCode = 2009;
    }

    @Override
    protected final Object parseData(byte[] data) {
        return SyncSelfTestHandler.this.parseSelfTestMsg(data);
    }

    @Override
    protected final void dispatchPendingSyncData(SyncResultData syncResultData) {}

    @Override
    protected final void sendResponse(SyncResultData resultData, DownstreamDataRequest.DataSource dataSource, String systemInfo) {
        SyncResultData syncResultData = resultData;
        if (syncResultData == null) {
            // With no result, the same "99" fallback that convertToResult builds for an
            // undecodable probe is used.
            syncResultData = new SyncResultData();
            syncResultData.bizType = "99";
            syncResultData.ready = true;
        }
        if (EnvConfigHelper.isDebugMode()) {
            LogUtils.d(logTag, "sendSelfTestPacketResponse, toSpanner=" + syncResultData.ready + ",code="
                    + syncResultData.bizType);
        }
        // ready is true when the probe did not ask for an ack, so the code only goes to
        // sendPacket2Spanner.
        if (syncResultData.ready) {
            LinkSyncManager2.getInstance().sendPacket2Spanner(syncResultData.bizType, true);
            return;
        }
        // 发送应答
        try {
            ProtoSyncOpCode2010 syncOpCode2010 = new ProtoSyncOpCode2010();
            syncOpCode2010.msg_id = syncResultData.bizType;
            byte[] pbData = SyncCodecUtil.encode(syncOpCode2010, 2010);
            // If encoding fails and returns null, the code is reported through sendPacket2Spanner
            // instead.
            if (null == pbData) {
                LinkSyncManager2.getInstance().sendPacket2Spanner(syncResultData.bizType, true);
                return;
            }
            Map<String, String> header = new HashMap<String, String>();
            // version holds the probe's server_ip. When present, it is converted to text with
            // SyncCodecUtil.intToIp and sent in the mmtp_forward_ip header.
            if (syncResultData.version != null) {
                String ip = SyncCodecUtil.intToIp(syncResultData.version);
                header.put("mmtp_forward_ip", ip);
                if (EnvConfigHelper.isDebugMode()) {
                    LogUtils.d(logTag, "sendSelfTestPacketResponse, ip:" + ip);
                }
            }
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(pbData, header, null);
        } catch (Throwable e) {
            LogUtils.e(logTag, "sendSelfTestPacketResponse:  [ Exception=" + e + " ]");
            LinkSyncManager2.getInstance().sendPacket2Spanner(syncResultData.bizType, true);
        }
    }

    @Override
    protected final void onItemsLoaded(List entries) {}

    @Override
    protected final void registerBizData(Object data) {}

    @Override
    protected final SyncResultData convertToResult(Object data) {
        ProtoSyncOpCode2009 protoData = (ProtoSyncOpCode2009) data;
        if (protoData == null) {
            // An undecodable probe still produces a result, so sendResponse always has a code to
            // report.
            SyncResultData syncResultData = new SyncResultData();
            syncResultData.bizType = "99";
            syncResultData.ready = true;
            return syncResultData;
        }
        SyncResultData syncResultData = new SyncResultData();
        String userId = null;
        // Only a principal of type 1 supplies userId. For any other type userId stays null, which
        // later counts as the same user.
        if (protoData.principal_id_type != null && protoData.principal_id_type == 1) {
            userId = protoData.principal_id;
        }
        // The code is msg_id, then "_", then one digit. Example: msg_id "abc", logged in, matching
        // principal gives "abc_2"; null msg_id, no current principal and isUserLogin true gives
        // "3".
        String bizType = protoData.msg_id == null ? "" : protoData.msg_id;
        if (!TextUtils.isEmpty(bizType)) {
            bizType += "_";
        }
        String latestUserId = SyncCodecUtil.getCurrentPrincipalId();
        if (TextUtils.isEmpty(latestUserId)) {
            if (SyncCodecUtil.isUserLogin()) {
                bizType += "3";// 注销状态的用户被探测(本地已清理但还接收到了探测消息)
            } else {
                bizType += "1";// 未登录
            }
        } else {
            // An empty userId from the probe is treated as a match.
            if (TextUtils.isEmpty(userId) || SyncCodecUtil.isSamePrincipal(latestUserId, userId)) {
                bizType += "2";// 登录，且用户相同
            } else {
                bizType += "4";// 登录，但用户不同
            }
        }
        syncResultData.bizType = bizType;
        syncResultData.version = protoData.server_ip;
        // need_ack true makes ready false, which leads to the 2010 ack path. A missing need_ack
        // counts as ready.
        syncResultData.ready = (protoData.need_ack != null) ? !protoData.need_ack : true;
        return syncResultData;
    }

    /**
     * 解码自检探活请求消息
     */
    private ProtoSyncOpCode2009 parseSelfTestMsg(byte[] pbData) {
        ProtoSyncOpCode2009 selfTestMsg = null;
        try {
            selfTestMsg = SyncCodecUtil.decode(pbData, ProtoSyncOpCode2009.class);
        } catch (Exception e) {
            // Exceptions are only logged, and null is returned; convertToResult maps that null to
            // the "99" fallback.
            LogUtils.e(logTag, "handleSyncSelfTestMsg: [ Exception=" + e + " ]");
        }
        return selfTestMsg;
    }

}
