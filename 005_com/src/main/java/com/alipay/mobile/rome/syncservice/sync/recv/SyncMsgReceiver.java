/*
 * Receives raw sync JSON from the link layer, splits its sData array into SyncPacket objects, and
 * passes each one on to RecvMsg. Opcode 1005 is ignored, and opcode 5002 is routed to uplink ack
 * handling. Other opcodes are checked against the current user, and their child messages are
 * filtered against the stored sync key for each biz. Only opcode 2001 is acknowledged to the
 * server, with the highest key known per biz. A DB failure during dispatch replaces that
 * acknowledgement with an error response for the failing packet.
 */
package com.alipay.mobile.rome.syncservice.sync.recv;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.user.ClientUserHolder;
import com.alipay.mobile.rome.syncservice.uplink.UplinkAckDispatcher;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.SyncPacket;
import com.alipay.mobile.rome.syncservice.sync.SyncResponseSender;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步消息接收-解包器
 */

public class SyncMsgReceiver {

    private static final String LOGTAG = "SyncMsgReceier";

    /**
     * Written once under the class lock and read without it; volatile makes the constructed object
     * visible to other threads.
     */
    private static volatile SyncMsgReceiver instance = null;

    private volatile Context context;

    private SyncMsgReceiver(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking creates the single instance; only the context of the first call is
     * kept, and later arguments are ignored.
     */
    public static SyncMsgReceiver getInstance(Context context) {
        if (instance == null) {
            synchronized (SyncMsgReceiver.class) {
                if (null == instance) {
                    instance = new SyncMsgReceiver(context);
                }
            }
        }
        return instance;
    }

    /**
     * Parsing, dispatch and response run in this order; any exception, such as invalid JSON, a
     * user mismatch or empty sData, is logged and reported as SYNC_EXP, and then no response is
     * sent.
     */
    public void recvSyncMsg(String syncData) {
        LogUtils.i(LOGTAG, "recvSyncMsg");
        try {
            JSONObject syncDataJson = new JSONObject(syncData);
            ArrayList<SyncPacket> syncPacketArr = preHandlePacket(syncDataJson);

            int errorCode = dispatchSyncPacket(syncPacketArr);
            // After a DB failure the error response has already been sent by dispatchSyncPacket,
            // so the normal acknowledgement must be skipped.
            if (errorCode == -1) {
                return;
            }

            handlePacketResponse(syncDataJson, syncPacketArr);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "recvSyncMsg: [ Exception=" + e + " ]");
            
            String curr = "recvPacketErr "+"e:"+e;
            OpLogReporter.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), curr, "", MonitorSyncLink.createNetAppStatMap());
            
        }
    }

    /**
     * 预处理packet拆包，拆分出来的packet记录到本地对象SyncPacket
     */
    @SuppressWarnings("unchecked")
    private ArrayList<SyncPacket> preHandlePacket(JSONObject syncData) throws Exception {

        // Returning null for 1005 and 5002 is safe downstream: dispatchSyncPacket accepts null,
        // and handlePacketResponse exits for any opcode other than 2001 before it touches the
        // list.
        int sOpCode = syncData.optInt("sOpCode");
        if (sOpCode == 1005) {//OPCODE 1005 不处理
            LogUtils.i(LOGTAG, "preHandlePacket-ssl sOpCode=" + sOpCode);
            return null;
        }
        if (sOpCode == 5002) {//OPCODE 5002
            receivedSyncUplinkAck(syncData);
            return null;
        }

        ArrayList<SyncPacket> syncPacketArr = new ArrayList<SyncPacket>();
        String sData = syncData.optString("sData");
        String userId = syncData.optString("userId");
        String cdid = syncData.optString("cdid");
        String handlerUserId = null;
        // A packet userId must equal the logged-in user, or the whole packet is rejected. With
        // only a cdid, the locally held cdid from LinkServiceManagerHelper is used as the owner,
        // not the value sent in the packet.
        if (!TextUtils.isEmpty(userId)) {
            handlerUserId = userId;
            if (!userId.equals(ClientUserHolder.getUserId())) {
                LogUtils.e(LOGTAG, "preHandlePacket: [ userId not equals ] [ currUserId=" + ClientUserHolder.getUserId() + " ]");
                //server push 消息的用户身份和当前身份不一致时，不接收该推送
                throw new Exception("packet userId not equals with client userId");
            }
        } else if (!TextUtils.isEmpty(cdid)) {
            handlerUserId = LinkServiceManagerHelper.getInstance().getCdid();
        } else {
            LogUtils.e(LOGTAG, "preHandlePacket: [ packet no userId or cdid ]");
            throw new Exception("packet no userId or cdid");
        }
        if (!TextUtils.isEmpty(sData)) {
            try {
                JSONArray syncDataArr = new JSONArray(sData);
                //监控接收消息和量
                String key = "SYNC_" + sOpCode;
                // Reports the sData size in bytes, the entry count and the first entry's sKey; an
                // empty array with opcode 2001 or 2002 throws at getJSONObject(0) and aborts the
                // packet.
                if (sOpCode == 2001 || sOpCode == 2002) {

                    int size = sData.getBytes().length;
                    Map<String, String> appStatMap = MonitorSyncLink.createNetAppStatMap();
                    appStatMap.put("count", String.valueOf(syncDataArr.length()));

                    OpLogReporter.report(key, String.valueOf(System.currentTimeMillis()), String.valueOf(size), String.valueOf(syncDataArr.getJSONObject(0).optLong("sKey")), appStatMap);
                }
                StringBuffer sOpCodeMsg = new StringBuffer();
                for (int index = 0; index < syncDataArr.length(); index++) {
                    SyncPacket syncPacket = new SyncPacket();
                    JSONObject syncDataMsg = syncDataArr.getJSONObject(index);
                    syncPacket.userId = handlerUserId;
                    syncPacket.biz = syncDataMsg.optString("biz");
                    syncPacket.sKey = syncDataMsg.optLong("sKey");
                    syncPacket.md = syncDataMsg.optString("md");
                    syncPacket.pf = syncDataMsg.optString("pf");
                    syncPacket.hm = syncDataMsg.optString("hm");
                    // The stored key for this biz and owner is read once per entry, before any
                    // update in this loop, and serves as the threshold for both child keys and the
                    // packet sKey.
                    long userSyncKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, handlerUserId);
                    sOpCodeMsg.append(" biz:").append(syncPacket.biz).append(" sKey:").append(syncPacket.sKey).append(" pf:").append(syncPacket.pf);
                    StringBuffer childMsg = new StringBuffer("(");
                    StringBuffer repeatMsg = new StringBuffer("(");

                    // Keeps only children whose mk exceeds the stored key; for example, with a
                    // stored key of 100, md [{mk:99},{mk:101}] becomes [{mk:101}], and 99 is
                    // logged as a repeat. Entries without mk are dropped.
                    if (!TextUtils.isEmpty(syncPacket.md)) {
                        //md为JSON数组，每项含mk，可选pd
                        JSONArray mdDataArr = new JSONArray(syncPacket.md);
                        JSONArray needDispatchMdArr = new JSONArray();
                        JSONArray needDispatchPdArr = new JSONArray();

                        int mdDataArrLen = mdDataArr.length();
                        for (int mk = 0; mk < mdDataArrLen; mk++) {
                            JSONObject mdObj = mdDataArr.getJSONObject(mk);
                            if (mdObj.has("mk")) {
                                long childsKey = mdObj.getLong("mk");
                                childMsg.append(childsKey + " ");
                                if (childsKey > userSyncKey) {
                                    if (mdObj.has("pd")) {
                                        String pdString = mdObj.optString("pd");
                                        // Each kept child's pd text must itself be a JSON object,
                                        // or the JSONException aborts the whole sData.
                                        needDispatchPdArr.put(new JSONObject(pdString));
                                    }
                                    needDispatchMdArr.put(mdObj);
                                } else {
                                    // 重复消息
                                    repeatMsg.append(childsKey + " ");
                                }
                            }
                        }
                        if (needDispatchPdArr.length() > 0) {
                            syncPacket.pd = needDispatchPdArr.toString();
                        }
                        if (needDispatchMdArr.length() > 0) {
                            syncPacket.md = needDispatchMdArr.toString();
                        } else {
                            // This flag is only provisional: md keeps its original text when every
                            // child is filtered out, so the sKey check below, or opcode 2002, can
                            // set it to true again.
                            syncPacket.needDispatch = false;
                        }
                    }

                    // New keys are dispatched when they carry md or pf "1" or "2". pf is compared
                    // as text here, so "3" without md is not dispatched, although RecvMsg treats
                    // any positive number as a command.
                    if (syncPacket.sKey > userSyncKey) {
                        if ((!TextUtils.isEmpty(syncPacket.md)) || TextUtils.equals(syncPacket.pf, "1") || TextUtils.equals(syncPacket.pf, "2")) {
                            syncPacket.needDispatch = true;
                        } else {
                            //此为空洞
                            if (TextUtils.isEmpty(syncPacket.md)) {
                                // A newer key with no content is recorded at once, so the stored
                                // key moves past it without calling RecvMsg.
                                SyncKeyManager.getInstance().updateSyncKey(syncPacket.biz, syncPacket.sKey, syncPacket.userId);
                            }
                        }
                    } else {
                        // Old or equal keys are dispatched only for the ext commands "1" and "2",
                        // which RecvMsg then checks against its stored row.
                        if (TextUtils.equals(syncPacket.pf, "1") || TextUtils.equals(syncPacket.pf, "2")) {
                            syncPacket.needDispatch = true;
                        }
                    }
                    repeatMsg.append(")");
                    childMsg.append(")");
                    //2002总是需要转发
                    if (sOpCode == 2002) {
                        syncPacket.needDispatch = true;
                    }
                    sOpCodeMsg.append(" childMsg").append(childMsg).append(" repeatMsg").append(repeatMsg).append(" needDispatch:").append(syncPacket.needDispatch);
                    LogUtils.i(LOGTAG, "preHandlePacket-ssl: " + sOpCodeMsg.toString());

                    syncPacketArr.add(syncPacket);
                }
            } catch (JSONException e) {
                LogUtils.e(LOGTAG, "preHandlePacket: [ Exception=" + e + " ][" + syncData + "]");
                throw e;
            }
        } else {
            LogUtils.e(LOGTAG, "preHandlePacket: [ sData=" + sData + " ]");
            throw new Exception("[ sData is empty ]");
        }
        return syncPacketArr;
    }

    /**
     * Packets are handled in order, and the first DB failure stops the loop, so later packets are
     * neither stored nor acknowledged. Other RecvMsg codes such as -2, and per-packet exceptions,
     * are logged, and the loop moves on.
     */
    private int dispatchSyncPacket(ArrayList<SyncPacket> syncPacketArr) {
        int errCode = 0;
        if (syncPacketArr != null && !syncPacketArr.isEmpty()) {
            for (SyncPacket syncPacket : syncPacketArr) {
                try {
                    if (syncPacket.needDispatch) {
                        errCode = RecvMsg.recvMsg(syncPacket);
                        if (errCode == -1) {
                            //如果DB失败,回应异常
                            handleDBExceptionResp(syncPacket);
                            return -1;
                        }
                    } else {
                        LogUtils.w(LOGTAG, "dispatchSyncPacket: [ syncPacket.needDisptch=false ] ");
                    }
                } catch (Exception e) {
                    LogUtils.e(LOGTAG, "dispatchMsgData: [ Exception=" + e + " ]");
                }
            }
        } else {
            LogUtils.w(LOGTAG, "dispatchSyncPacket: syncPacketArr null or size==0 ");
        }
        return 0;
    }

    private void handlePacketResponse(JSONObject syncData, ArrayList<SyncPacket> syncPacketArr) {
        LogUtils.d(LOGTAG, "handlePacketResponse");
        int sOpCode = syncData.optInt("sOpCode");
        // Only opcode 2001 expects an acknowledgement; 2002 and others are processed without a
        // reply.
        if (sOpCode != 2001) {
            LogUtils.i(LOGTAG, "handlePacketResponse: don't need response [ sOpCode=" + sOpCode + " ]");
            return;
        }
        JSONArray respArr = new JSONArray();
        for (SyncPacket packet : syncPacketArr) {
            try {
                String biz = packet.biz;
                long sKey = packet.sKey;
                String tUserId = packet.userId;
                long uSKey = SyncKeyManager.getInstance().getSyncKey(biz, tUserId);
                // Reports the larger of the packet key and the stored key; for example, packet 105
                // with stored 110 acknowledges 110, while packet 120 with stored 110 acknowledges
                // 120.
                if (sKey < uSKey) {
                    sKey = uSKey;
                }
                JSONObject respMsg = new JSONObject();
                respMsg.put("biz", biz);
                respMsg.put("sKey", sKey);
                // pf and hm are echoed only when present, so the server can match command and
                // header data; a packet that fails to serialize is left out of the array.
                if (!TextUtils.isEmpty(packet.pf)) {
                    respMsg.put("pf", packet.pf);
                }
                if (!TextUtils.isEmpty(packet.hm)) {
                    respMsg.put("hm", packet.hm);
                }
                respArr.put(respMsg);
            } catch (JSONException e) {
                LogUtils.e(LOGTAG, "handlePacketResponse:2 [ JSONException=" + e + " ]");
            }
        }
        SyncResponseSender.getInstance().sendResponse(respArr);
    }

    //如果DB失败,回应异常
    private void handleDBExceptionResp(SyncPacket syncPacket) {
        // Reports the stored key rather than the packet key, along with errCode "3001", so the
        // position sent back excludes the packet that could not be saved.
        try {
            JSONObject respMsg = new JSONObject();
            respMsg.put("biz", syncPacket.biz);
            long uSKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, syncPacket.userId);
            respMsg.put("sKey", uSKey);
            respMsg.put("errCode", "3001");
            respMsg.put("errMsg", "dbException");
            JSONArray respArr = new JSONArray();
            respArr.put(respMsg);
            SyncResponseSender.getInstance().sendErrorResponse(respArr);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "handleDBExceptionResp Exception[" + e + "]");
        }
    }


    /**
     * 上行消息ack处理
     */
    private void receivedSyncUplinkAck(JSONObject syncData) {
        if (syncData == null) {
            return;
        }

        LogUtils.d(LOGTAG, "receivedSyncUplinkAck: syncData=" + syncData.toString());

        try {
            // seq and sData are required, and getInt or getJSONArray throws without them. Any
            // exception drops the whole ack without calling UplinkAckDispatcher.onAckReceived.
            int seq = syncData.getInt("seq");
            // The top-level userId, which may be empty, is copied into every ack item; biz, bid
            // and cmk come from each entry.
            String userId = syncData.optString("userId");
            JSONArray syncDataArr = syncData.getJSONArray("sData");
            int count = syncDataArr.length();
            LogUtils.d(LOGTAG, "receivedSyncUplinkAck: seq=" + seq + ", length=" + count);
            List<UplinkMessage> syncUplinkMsgItems = new LinkedList<UplinkMessage>();
            for (int index = 0; index < count; index++) {
                JSONObject syncDataMsg = syncDataArr.getJSONObject(index);
                if (syncDataMsg != null) {
                    UplinkMessage item = new UplinkMessage();
                    item.biz = syncDataMsg.optString("biz");
                    item.bizId = syncDataMsg.optString("bid");
                    item.cmk = syncDataMsg.optString("cmk");
                    item.userId = userId;
                    syncUplinkMsgItems.add(item);
                }
            }

            // The reported size is the character length of the serialized array, not its byte
            // count.
            int size = syncDataArr.toString().length();
            Map<String, String> appStatMap = MonitorSyncLink.createNetAppStatMap();
            appStatMap.put("count", String.valueOf(count));

            OpLogReporter.report("SYNC_5002", String.valueOf(System.currentTimeMillis()), String.valueOf(size), "r", appStatMap);

            // The whole list is handed over in one call with the server's seq, only after every
            // entry has been parsed.
            UplinkAckDispatcher.onAckReceived(seq, syncUplinkMsgItems);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "receivedSyncUplinkAck: [Exception=" + e + "]");
        }

    }

}
