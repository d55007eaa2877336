/*
 * Decodes sync frames laid out as one header byte, a two-byte opcode and a Wire protobuf body,
 * then routes them by opcode. For 2001 data, preHandlePacket turns each biz entry into a
 * SyncPacket, keeps only oplogs newer than the stored sync key and moves stored keys forward.
 * dispatchSyncPacket then hands packets to RecvMsg, and only if none fails does
 * handlePacketResponse send a 2002 ack with the stored keys. Opcode 2005 uplink acks and 5002
 * client acks are converted and passed on without a reply. Push messages arrive Base64-encoded and
 * encrypted, are decrypted, and then enter the same path with the ack going back through the push
 * channel.
 */
package com.alipay.mobile.rome.syncservice.sync2.recv;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.event.PushMsgSender;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.SyncPacket;
import com.alipay.mobile.rome.syncservice.sync.recv.RecvMsg;
import com.alipay.mobile.rome.syncservice.sync.register.Biz;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.uplink.UplinkMessage;
import com.alipay.mobile.rome.syncservice.uplink.UplinkAckDispatcher;
import com.alipay.mobile.rome.syncservice.user.ClientUserHolder;
import com.alipay.mobile.rome.syncservice.util.CmkParser;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizError;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoClientSyncAck;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2005;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode4001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode5002;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoUpAckMsg;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-message state; the only fields are the log tag and the singleton, and all sync-key
 * state lives in SyncKeyManager and BizRegistry.
 */
public class SyncMsgReceiver2 {
    private static final String LOGTAG = "SyncMsgReceiver2";

    /**
     * volatile makes sure a thread that sees a non-null instance in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile SyncMsgReceiver2 instance;

    private SyncMsgReceiver2() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static SyncMsgReceiver2 getInstance() {
        if (instance == null) {
            synchronized (SyncMsgReceiver2.class) {
                if (instance == null) {
                    instance = new SyncMsgReceiver2();
                }
            }
        }
        return instance;
    }

    /**
     * The array must hold at least three bytes, because the opcode is read before the try block
     * and a shorter array throws to the caller. bfromSync picks the channel for the 2002 ack, and
     * id is used only when that ack goes back through push.
     */
    public void recvSyncMsg(byte[] array, boolean bfromSync, String id) {
        // the opcode is a big-endian short following the first header byte
        int sOpcode = (array[1] & 255) << 8 | (array[2] & 255);
        LogUtils.i(LOGTAG, "recvSyncMsg[length:" + array.length + " ][isFromSync:" + bfromSync + "][id:" + id + "][sOpcode:" + sOpcode + "]");
        try {
            if (sOpcode == 2001) {
                // The protobuf body starts at offset 3, right after the header byte and opcode.
                ProtoSyncOpCode2001 protoSyncOpCode20012 = new Wire(new Class[0]).parseFrom(Arrays.copyOfRange(array, 3, array.length), ProtoSyncOpCode2001.class);
                // Throws when the packet has no principal and the check is not waived; the catch
                // below then logs it, so nothing is dispatched or acked.
                List<SyncPacket> syncPacketArr2 = preHandlePacket(protoSyncOpCode20012, array.length, bfromSync);
                // -1 means RecvMsg failed on a packet and a 4001 error has already been sent, so
                // returning here skips the 2002 ack for the whole frame.
                if (dispatchSyncPacket(protoSyncOpCode20012, (ArrayList<SyncPacket>) syncPacketArr2) == -1) {
                    return;
                }
                // Runs after dispatch, and handlePacketResponse re-reads the stored keys, so the
                // ack reports whatever keys are stored once dispatch is done.
                handlePacketResponse(protoSyncOpCode20012, (ArrayList<SyncPacket>) syncPacketArr2, bfromSync, id);
            } else if (sOpcode == 2005) {
                List<SyncPacket> syncPacketArr3 = new ArrayList();
                // An uplink ack becomes a single dispatchable packet whose md is a
                // one-element JSON array. No response frame is sent for 2005.
                ProtoSyncOpCode2005 protoSyncOpCode20052 = new Wire(new Class[0]).parseFrom(Arrays.copyOfRange(array, 3, array.length), ProtoSyncOpCode2005.class);
                SyncPacket syncPacket2 = new SyncPacket();
                String userId = protoSyncOpCode20052.user_id;
                ProtoUpAckMsg protoUpAckMsg = protoSyncOpCode20052.ack_msg;
                JSONObject ackJson = new JSONObject();
                ackJson.put("mk", protoUpAckMsg.mk);
                ackJson.put("mId", protoUpAckMsg.m_id);
                ackJson.put("appId", protoUpAckMsg.app_id);
                ackJson.put("st", protoUpAckMsg.st);
                ackJson.put("isSc", protoUpAckMsg.sc);
                ackJson.put("ext", protoUpAckMsg.ext);
                syncPacket2.biz = protoSyncOpCode20052.biz_name;
                syncPacket2.hm = "";
                syncPacket2.md = "[" + ackJson.toString() + "]";
                syncPacket2.needDispatch = true;
                syncPacket2.pf = "";
                syncPacket2.sKey = protoSyncOpCode20052.sync_key;
                syncPacket2.userId = userId;
                LogUtils.i(LOGTAG, "recvSyncMsg: [ mdJson=" + ackJson.toString() + " ]");
                syncPacketArr3.add(syncPacket2);
                // dispatchSyncPacket never reads its first argument, so passing null is harmless
                // here; the return value is ignored because no ack follows.
                dispatchSyncPacket((ProtoSyncOpCode2001) null, (ArrayList<SyncPacket>) syncPacketArr3);
            } else if (sOpcode == 1005) {
                LogUtils.i(LOGTAG, "recvSyncMsg 1005, we needn't to handle it.");
            } else if (sOpcode == 5002) {
                // Client acks for uplink messages; an empty or missing ack list returns early
                // without calling the dispatcher.
                ProtoSyncOpCode5002 protoSyncOpCode5002 = new Wire(new Class[0]).parseFrom(Arrays.copyOfRange(array, 3, array.length), ProtoSyncOpCode5002.class);
                List<ProtoClientSyncAck> protoClientSyncAcks = protoSyncOpCode5002.ack_msg;
                if (protoClientSyncAcks == null || protoClientSyncAcks.isEmpty()) {
                    LogUtils.e(LOGTAG, "processPacket: ackMsgList is null or size 0 ");
                    return;
                }
                List<UplinkMessage> ackMsgList2 = new ArrayList();
                StringBuffer buffer = new StringBuffer("processPacket 5002 size=" + protoClientSyncAcks.size());
                for (ProtoClientSyncAck protoClientSyncAck : protoClientSyncAcks) {
                    UplinkMessage syncUplinkMsgItem = new UplinkMessage();
                    syncUplinkMsgItem.biz = protoClientSyncAck.biz_type;
                    syncUplinkMsgItem.cmk = protoClientSyncAck.cmk;
                    // The cmk must have at least three underscore-separated parts, with numeric
                    // second and third parts. For example, "A_3_42" gives idSequence 3 and idValue
                    // 42. A malformed cmk throws into the outer catch and drops the whole batch.
                    String[] cmk = syncUplinkMsgItem.cmk.split("_");
                    syncUplinkMsgItem.callbackType = CmkParser.parseType(cmk[0]);
                    syncUplinkMsgItem.idSequence = Integer.parseInt(cmk[1]);
                    syncUplinkMsgItem.idValue = Long.parseLong(cmk[2]);
                    buffer.append(" [" + syncUplinkMsgItem.biz + "(" + syncUplinkMsgItem.cmk + ")]");
                    ackMsgList2.add(syncUplinkMsgItem);
                }
                LogUtils.i(LOGTAG, buffer.toString());
                UplinkAckDispatcher.getInstance();
                // seq is the 5002 frame's sequence number; if it is missing, the resulting
                // NullPointerException ends up in the catch below.
                UplinkAckDispatcher.onAckReceived(protoSyncOpCode5002.seq.intValue(), ackMsgList2);
            } else {
                LogUtils.e(LOGTAG, "processPacket: unkown sOpcode [ sOpcode=" + sOpcode + " ]");
            }
        } catch (Exception e2) {
            LogUtils.e(LOGTAG, "processPacket: [ Exception=" + e2 + " ]");
            StringBuilder builder = new StringBuilder();
            builder.append("recvPacketErr ");
            builder.append("e:").append(e2);
            OpLogReporter.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), builder.toString(), "", MonitorSyncLink.createNetAppStatMap());
        }
    }

    /**
     * str is the message id used for the push ack and str2 is the Base64 ciphertext; an empty str2
     * is ignored silently. The lock on this singleton makes push messages run one at a time,
     * covering decryption, dispatch and the ack.
     */
    public void recvPushMsg(Context context, String str, String str2) {
        byte[] bArr;
        synchronized (this) {
            if (!TextUtils.isEmpty(str2)) {
                try {
                    // Base64.decode with flag 0 is the default alphabet; bad input throws
                    // IllegalArgumentException, which is caught below.
                    byte[] decode = Base64.decode(str2, 0);
                    // Decrypts with the named key through the storage encryptor. The application
                    // context is cast to ContextWrapper inside the try, so a failing cast or
                    // decrypt is logged and the message is dropped.
                    bArr = TaobaoSecurityEncryptor.decrypt(((ContextWrapper) context.getApplicationContext()), decode, "sync-data-aes128");
                } catch (Exception e2) {
                    LogUtils.e(LOGTAG, "recvPushMsg:  [ TException=" + e2 + " decryptMsp:" + ((Object) null) + "]");
                    return;
                }
                // bfromSync is false here, so the 2002 ack goes back through PushMsgSender with
                // this id rather than over the sync link.
                recvSyncMsg(bArr, false, str);
            }
        }
    }

    /**
     * Builds one SyncPacket per biz entry and decides for each whether it needs dispatch, writing
     * a biz key straight to storage when there is nothing to deliver. It also moves the bucket key
     * forward. Throws if there is no principal and not_check_principal is not true, and rethrows
     * JSON errors.
     */
    private ArrayList<SyncPacket> preHandlePacket(ProtoSyncOpCode2001 protoSyncOpCode2001, int msgPacketSize, boolean bfromSync) throws Exception {
        boolean isCdid = false;
        String userId = protoSyncOpCode2001.principal_id;
        if (TextUtils.isEmpty(userId)) {
            // A null not_check_principal counts as false, so only an explicit true lets a packet
            // with no principal through.
            if (protoSyncOpCode2001.not_check_principal == null || !protoSyncOpCode2001.not_check_principal) {
                LogUtils.e(LOGTAG, "preHandlePacket: [ packet no userId or cdid ]");
                throw new Exception("packet no userId or cdid");
            }
            // global packet: the owner is resolved per biz below
            isCdid = true;
        }
        ArrayList<SyncPacket> syncPacketArr = new ArrayList<>();
        try {
            List<ProtoBizSyncData> dataList = protoSyncOpCode2001.biz_sync_data;
            Map<String, String> monitorInfoMap = MonitorSyncLink.createNetAppStatMap();
            monitorInfoMap.put("count", String.valueOf(dataList.size()));
            // Reports SYNC_2001 with the frame length and the first entry's sync key, or 0 for an
            // empty list.
            OpLogReporter.report("SYNC_2001", String.valueOf(System.currentTimeMillis()), String.valueOf(msgPacketSize), String.valueOf(dataList == null || dataList.isEmpty() ? 0L : dataList.get(0).sync_key), monitorInfoMap);
            // strb is shared across all biz entries and never reset, so each log line below
            // repeats the entries logged before it.
            StringBuffer strb = new StringBuffer();
            for (ProtoBizSyncData protoBizSyncData : dataList) {
                SyncPacket syncPacket = new SyncPacket();
                syncPacket.userId = userId;
                syncPacket.biz = protoBizSyncData.biz_name;
                syncPacket.sKey = protoBizSyncData.sync_key;
                syncPacket.pf = String.valueOf(protoBizSyncData.pf);
                syncPacket.hm = String.valueOf(protoBizSyncData.has_more);
                // For a global packet the owner depends on the biz: a registered USER-dimension
                // biz uses the logged-in user id, and any other or unregistered biz uses the
                // device cdid. If the chosen id is empty, the whole frame is rejected.
                if (isCdid && TextUtils.isEmpty(userId)) {
                    Biz bizConfig = BizRegistry.getInstance().getBiz(syncPacket.biz);
                    if (bizConfig != null && bizConfig.dime == Biz.BizDimeEnum.USER) {
                        syncPacket.userId = ClientUserHolder.getUserId();
                    } else {
                        syncPacket.userId = LinkServiceManagerHelper.getInstance().getCdid();
                    }
                    if (TextUtils.isEmpty(syncPacket.userId)) {
                        LogUtils.e(LOGTAG, "preHandlePacket: [ global online push packet no userId or cdid ]");
                        throw new Exception("global online push packet no userId or cdid");
                    }
                }
                // The stored key for this biz and owner is read once and used both to filter
                // oplogs and to decide dispatch below.
                long currKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, syncPacket.userId);
                strb.append(" biz:" + syncPacket.biz + " sKey:" + syncPacket.sKey + " pf:" + syncPacket.pf);
                StringBuffer childMsgBuffer = new StringBuffer("(");
                StringBuffer repeatMsgBuffer = new StringBuffer("(");
                List<ProtoOplog> oplogs = protoBizSyncData.oplog;
                if (oplogs != null && !oplogs.isEmpty()) {
                    JSONArray bizArray = new JSONArray();
                    JSONArray pushArray = new JSONArray();
                    for (ProtoOplog protoOplog : oplogs) {
                        JSONObject childOplog = new JSONObject();
                        childOplog.put("mk", protoOplog.mk);
                        childOplog.put("st", protoOplog.st);
                        childOplog.put("bId", protoOplog.biz_id);
                        childOplog.put("mId", protoOplog.m_id);
                        childOplog.put("isSc", protoOplog.sc);
                        childOplog.put("appId", protoOplog.app_id);
                        childOplog.put("ext", protoOplog.ext);
                        childOplog.put("mct", protoOplog.mct);
                        // A text payload is copied as it is. Otherwise the binary payload is
                        // Base64-encoded into pl, and isB "1" tells receivers to decode it.
                        if (!TextUtils.isEmpty(protoOplog.payload)) {
                            childOplog.put("pl", protoOplog.payload);
                        } else {
                            childOplog.put("pl", protoOplog.binary_payload.base64());
                            childOplog.put("isB", "1");
                        }
                        childMsgBuffer.append(protoOplog.mk + " ");
                        // Only oplogs newer than the stored key are passed on. For example, with a
                        // stored key of 100 and mks 99, 100 and 101, only 101 goes into md,
                        // and 99 and 100 are logged as repeats.
                        if (protoOplog.mk > currKey) {
                            bizArray.put(childOplog);
                            // push_data must parse as a JSON object; a JSONException is rethrown
                            // from the catch at the end of this method.
                            if (!TextUtils.isEmpty(protoOplog.push_data)) {
                                pushArray.put(new JSONObject(protoOplog.push_data));
                            }
                        } else {
                            repeatMsgBuffer.append(protoOplog.mk + " ");
                        }
                    }
                    if (bizArray.length() <= 0) {
                        // md is "" when every oplog was a repeat. With no oplogs, it is left
                        // unset.
                        syncPacket.md = "";
                    } else {
                        syncPacket.md = bizArray.toString();
                    }
                    // pd is set only when at least one new oplog carried push data; otherwise it
                    // stays unset.
                    if (pushArray.length() > 0) {
                        syncPacket.pd = pushArray.toString();
                    }
                }
                repeatMsgBuffer.append(")");
                childMsgBuffer.append(")");
                // A newer sKey is dispatched when there are new oplogs or pf is "1" or "2".
                // Otherwise the key is stored at once, since nothing needs delivering. For
                // example, with a stored key of 100, an sKey of 105, only repeat oplogs and pf
                // "0", the key becomes 105 and nothing is dispatched.
                if (syncPacket.sKey > currKey) {
                    if (!TextUtils.isEmpty(syncPacket.md) || TextUtils.equals(syncPacket.pf, "1") || TextUtils.equals(syncPacket.pf, "2")) {
                        syncPacket.needDispatch = true;
                    } else if (TextUtils.isEmpty(syncPacket.md)) {
                        SyncKeyManager.getInstance().updateSyncKey(syncPacket.biz, syncPacket.sKey, syncPacket.userId);
                    }
                } else if (TextUtils.equals(syncPacket.pf, "1") || TextUtils.equals(syncPacket.pf, "2")) {
                    syncPacket.needDispatch = true;
                }
                strb.append(" childMsg" + childMsgBuffer.toString() + " repeatMsg" + repeatMsgBuffer.toString() + " needDispatch:" + syncPacket.needDispatch);
                LogUtils.i(LOGTAG, "preHandlePacket-" + (bfromSync ? "mmtp" : "push") + ":" + strb.toString());
                syncPacketArr.add(syncPacket);
            }
            // The bucket key is stored under the packet's principal_id, not the per-biz owner
            // resolved above.
            ProtoBucketSyncInfo protoBucketSyncInfo = protoSyncOpCode2001.bucket_sync_info;
            if (protoBucketSyncInfo != null) {
                // Registered first, as SyncOp2001 does, so the bucket's key is kept under its name.
                BizRegistry.getInstance().registerBucket(protoBucketSyncInfo.bucket_type, protoBucketSyncInfo.bucket_name, protoBucketSyncInfo.multi_device, protoSyncOpCode2001.principal_id_type);
                long syncKey = protoBucketSyncInfo.sync_key;
                long currBucketKey = SyncKeyManager.getInstance().getBucketSyncKey(userId, protoBucketSyncInfo.bucket_type);
                LogUtils.i(LOGTAG, "preHandlePacket:  [ bucket_type=" + protoBucketSyncInfo.bucket_type + " ][ key=" + syncKey + " ][ currKey=" + currBucketKey + " ]");
                // The bucket key only moves forward: a key equal to or below the stored one is
                // ignored.
                if (syncKey > currBucketKey) {
                    SyncKeyManager.getInstance().setBucketSyncKey(userId, protoBucketSyncInfo.bucket_type, syncKey);
                }
            }
            return syncPacketArr;
        } catch (JSONException e2) {
            LogUtils.e(LOGTAG, "preHandlePacket: [ Exception=" + e2 + " ]");
            throw e2;
        }
    }

    /**
     * Sends one ProtoBizSyncInfo per packet, including packets that were not dispatched, plus the
     * bucket key when the 2001 frame carried one. Any failure, including a failed send, is logged
     * and swallowed.
     */
    private void handlePacketResponse(ProtoSyncOpCode2001 protoSyncOpCode2001, ArrayList<SyncPacket> arrayList, boolean bfromSync, String str) {
        try {
            ProtoSyncOpCode2002 protoSyncOpCode2002 = new ProtoSyncOpCode2002();
            StringBuilder log = new StringBuilder();
            List<ProtoBizSyncInfo> bizSyncInfos = new LinkedList<>();
            for (SyncPacket syncPacket : arrayList) {
                long currKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, syncPacket.userId);
                // The ack never reports a key below the stored one, and the packet's sKey is
                // raised in place. For example, a packet key of 90 with a stored key of 100 is
                // acked as 100.
                if (syncPacket.sKey < currKey) {
                    syncPacket.sKey = currKey;
                }
                ProtoBizSyncInfo protoBizSyncInfo = new ProtoBizSyncInfo();
                protoBizSyncInfo.biz_type = BizRegistry.getInstance().getBizType(syncPacket.biz);
                protoBizSyncInfo.sync_key = syncPacket.sKey;
                // pf goes back to an Integer from the string form that preHandlePacket stored.
                protoBizSyncInfo.pf = Integer.valueOf(syncPacket.pf);
                bizSyncInfos.add(protoBizSyncInfo);
                log.append(syncPacket.biz + ":" + syncPacket.sKey + ",");
            }
            protoSyncOpCode2002.biz_sync_info = bizSyncInfos;
            ProtoBucketSyncInfo protoBucketSyncInfo = protoSyncOpCode2001.bucket_sync_info;
            if (protoBucketSyncInfo != null) {
                ProtoBucketSyncInfo protoBucketSyncInfo2 = new ProtoBucketSyncInfo();
                // Reads the bucket key stored after preHandlePacket's forward-only update, so the
                // ack carries the larger of the received and stored keys.
                long a2 = SyncKeyManager.getInstance().getBucketSyncKey(protoSyncOpCode2001.principal_id, protoBucketSyncInfo.bucket_type);
                protoBucketSyncInfo2.bucket_type = protoBucketSyncInfo.bucket_type;
                protoBucketSyncInfo2.sync_key = a2;
                protoSyncOpCode2002.bucket_sync_info = protoBucketSyncInfo2;
                log.append(protoBucketSyncInfo.bucket_type + ":" + a2 + ",");
            }
            LogUtils.i(LOGTAG, "sendSync2002：" + log.toString());
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(bOut);
            // Same frame layout that recvSyncMsg parses: header byte 5, then the opcode as a
            // big-endian short (2002 is 0x07 0xD2), then the protobuf body.
            dataOut.write(5);
            dataOut.writeShort(2002);
            dataOut.write(protoSyncOpCode2002.toByteArray());
            dataOut.flush();
            byte[] data = bOut.toByteArray();
            dataOut.close();
            long packetSize = data.length;
            // A frame that came over the sync link is acked there; a push frame is acked through
            // PushMsgSender under its message id.
            if (bfromSync) {
                LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(data);
            } else {
                PushMsgSender.sendAckMsgToPush(str, data);
            }
            Map<String, String> monitorInfoMap = MonitorSyncLink.createNetAppStatMap();
            monitorInfoMap.put("count", String.valueOf(arrayList.size()));
            // Reports SYNC_2002 with the ack frame size and the first packet's key after the raise
            // above.
            OpLogReporter.report("SYNC_2002", String.valueOf(System.currentTimeMillis()), String.valueOf(packetSize), String.valueOf(arrayList == null || arrayList.isEmpty() ? 0L : arrayList.get(0).sKey), monitorInfoMap);
        } catch (Throwable e2) {
            LogUtils.e(LOGTAG, "sendSync2002:  [ TException=" + e2 + " ]");
        }
    }

    /**
     * Returns 0 for an empty list. At the first packet whose RecvMsg result is -1, it sends a 4001
     * error and returns -1, leaving later packets undispatched. Any other exception is logged and
     * the loop goes on to the next packet.
     */
    private int dispatchSyncPacket(ProtoSyncOpCode2001 protoSyncOpCode2001, ArrayList<SyncPacket> arrayList) {
        LogUtils.d(LOGTAG, "dispatchSyncPacket: ");
        if (arrayList == null || arrayList.isEmpty()) {
            LogUtils.w(LOGTAG, "dispatchSyncPacket: syncPacketArr null or size==0 ");
            return 0;
        }
        for (SyncPacket syncPacket : arrayList) {
            try {
                // Packets that preHandlePacket left with needDispatch false are skipped and only
                // logged.
                if (!syncPacket.needDispatch) {
                    LogUtils.w(LOGTAG, "dispatchSyncPacket: [ syncPacket.needDisptch=false ] ");
                } else {
                    int ret = RecvMsg.recvMsg(syncPacket);
                    if (ret == -1) {
                        handleDBExceptionResp(syncPacket);
                        return ret;
                    }
                }
            } catch (Exception e2) {
                LogUtils.e(LOGTAG, "dispatchMsgData: [ Exception=" + e2 + " ]");
            }
        }
        return 0;
    }

    /**
     * Builds a 4001 error frame with error code "3001" for the biz that failed to store and sends
     * it over the sync link, even when the data arrived through push. Exceptions are logged and
     * not rethrown.
     */
    private void handleDBExceptionResp(SyncPacket syncPacket) {
        if (syncPacket == null) {
            return;
        }
        try {
            ProtoSyncOpCode4001 protoSyncOpCode4001 = new ProtoSyncOpCode4001();
            // The stored key is reported rather than the packet's sKey, because the failed
            // packet's data was not accepted.
            long syncKey = SyncKeyManager.getInstance().getSyncKey(syncPacket.biz, syncPacket.userId);
            List bizErrList = new ArrayList();
            ProtoBizError protoBizError = new ProtoBizError();
            // The biz name goes into biz_type as it is, unlike the 2002 ack, which looks up a type
            // through BizRegistry.
            protoBizError.biz_type = syncPacket.biz;
            protoBizError.sync_key = syncKey;
            protoBizError.error = "dbException";
            protoBizError.error_code = "3001";
            bizErrList.add(protoBizError);
            protoSyncOpCode4001.biz_error = bizErrList;
            protoSyncOpCode4001.principal_id = syncPacket.userId;
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(bOut);
            // Same header layout as the 2002 ack: byte 5 followed by the opcode 4001 as a
            // big-endian short.
            dataOut.write(5);
            dataOut.writeShort(4001);
            dataOut.write(protoSyncOpCode4001.toByteArray());
            dataOut.flush();
            byte[] data = bOut.toByteArray();
            dataOut.close();
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(data);
        } catch (Exception e2) {
            LogUtils.e(LOGTAG, "handleDBExceptionResp Exception[" + e2 + "]");
        }
    }
}
