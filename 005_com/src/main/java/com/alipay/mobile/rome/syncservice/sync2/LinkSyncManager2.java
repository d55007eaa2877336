/*
 * Builds the client's uplink sync control messages and sends them over the long connection. Each
 * sender fills a protobuf message from three sources: sync keys from SyncKeyManager, registered
 * business sets from BizRegistry and bucket sets from BucketCofigure. It frames the message as one
 * format byte 0x05, a two-byte opcode and the encoded body. It then passes the bytes to
 * LinkServiceManagerHelper2.sendPacketUplinkSync and reports the frame size to SyncStatReporter
 * under a "SYNC_<opcode>" key. Whether ClientUserHolder has a user id decides which businesses and
 * buckets the start-sync and init messages carry. Failures inside the build-and-send steps are
 * logged and not rethrown, so callers get no error signal.
 */
package com.alipay.mobile.rome.syncservice.sync2;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.user.ClientUserHolder;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.stat.SyncStatReporter;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.alipay.mobile.rome.syncservice.sync.biz.BizRegistry;
import com.alipay.mobile.rome.syncservice.sync.model.SyncUplinkMsgItem;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoClientSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode1001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode1003;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode1004;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2003;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2004;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode3001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode5001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoUpMsg;
import com.squareup.wire.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import okio.ByteString;

import org.json.JSONObject;

/**
 * 长连接同步处理类
 */
public final class LinkSyncManager2 {
    private static final String LOGTAG = "LinkSyncManager2";
    /**
     * Lazily created singleton. It is volatile so that the double-checked locking in getInstance
     * gives other threads a fully constructed object.
     */
    private static volatile LinkSyncManager2 instance;

    /**
     * Private, so getInstance is the only way to get the shared instance.
     */
    private LinkSyncManager2() {
    }

    public static LinkSyncManager2 getInstance() {
        // The first check avoids taking the class lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (LinkSyncManager2.class) {
                if (null == instance) {
                    instance = new LinkSyncManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 发送1003业务注册消息
     * @param biz_type 业务标
     */
    public final void registerBiz(String biz_type) {
        LogUtils.i(LOGTAG, "registerBiz: 1003 [ biz=" + biz_type + " ]");
        // The 1003 body holds exactly one business, paired with the sync key SyncKeyManager
        // currently stores for it.
        ProtoSyncOpCode1003 msg = new ProtoSyncOpCode1003();
        ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
        bizSyncInfo.biz_type = biz_type;
        bizSyncInfo.sync_key = SyncKeyManager.getInstance().getSyncKey(biz_type);
        List<ProtoBizSyncInfo> biz_sync_infos = new LinkedList<ProtoBizSyncInfo>();
        biz_sync_infos.add(bizSyncInfo);
        msg.biz_sync_info = biz_sync_infos;

        try {
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            // Frame layout used by every sender here: one format byte, then writeShort puts the
            // opcode in two big-endian bytes, then the protobuf body. For 1003 the header bytes
            // are 05 03 EB.
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            outputStream.writeShort(1003);// 业务类型
            outputStream.write(msg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            // connectionSize is the length of the whole frame, header included, so it is three
            // bytes more than the protobuf body.
            long connectionSize = sendBytes.length;

            // The send happens before the stat report. If the send throws, the report is skipped
            // and the exception lands in the catch below.
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_1003", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", MonitorSyncLink.createNetAppStatMap());
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "registerBiz: [ biz=" + biz_type + " ]Exception=" + e + " ]");
        }
    }

    /**
     * 发送1004业务解注册消息
     * @param biz_type 业务标
     */
    public final void unRegisterBiz(String biz_type) {
        LogUtils.i(LOGTAG, "unRegisterBiz: 1004 [ biz=" + biz_type + " ]");

        // Opcode 1004 carries only business names, with no sync keys, and the list holds just the
        // one given business.
        ProtoSyncOpCode1004 msg = new ProtoSyncOpCode1004();
        List<String> biz_sync_infos = new LinkedList<String>();
        biz_sync_infos.add(biz_type);
        msg.biz = biz_sync_infos;

        try {
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            // For 1004 the header bytes are 05 03 EC.
            outputStream.writeShort(1004);// 业务类型
            outputStream.write(msg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_1004", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", MonitorSyncLink.createNetAppStatMap());
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "unRegisterBiz: [ biz=" + biz_type + " ]Exception=" + e + " ]");
        }
    }

    /**
     * 发送2003消息处理确认
     *
     * @param biz_type      业务标
     * @param pf            写入同步信息的pf值
     */
    public final void sendSyncHandledAck2003(String mId, String biz_type, long fromToId, int pf) {
        LogUtils.i(LOGTAG, "sendSyncHandledAck：2003 ");
        // Catches Throwable rather than only Exception, so errors raised while building or sending
        // are also logged instead of reaching the caller.
        try {
            ProtoSyncOpCode2003 msg = new ProtoSyncOpCode2003();
            ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
            bizSyncInfo.biz_type = biz_type;
            bizSyncInfo.sync_key = SyncKeyManager.getInstance().getSyncKey(biz_type);
            // The body holds the business type, the sync key currently stored for it, and the
            // caller's pf value.
            bizSyncInfo.pf = pf;
            List<ProtoBizSyncInfo> biz_sync_infos = new LinkedList<ProtoBizSyncInfo>();
            biz_sync_infos.add(bizSyncInfo);
            msg.biz_sync_info = biz_sync_infos;

            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            // For 2003 the header bytes are 05 07 D3.
            outputStream.writeShort(2003);// 业务类型
            outputStream.write(msg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            // Unlike 1001, 1003 and 1004, this report passes null in place of the network stat
            // map.
            SyncStatReporter.report("SYNC_2003", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", null);
        } catch (Throwable e) {
            LogUtils.e(LOGTAG, "sendSyncHandledAck: [ TException=" + e + " ]");
        }
    }

    /**
     * 发送2004消息
     */
    public final void sendSyncMsg2004(String biz_type, String msg) {
        LogUtils.i(LOGTAG, "sendSyncMsg: 2004 [ biz=" + biz_type + " ]");
        try {
            // The sync key is read before the JSON is parsed, and both go into the same 2004
            // message.
            long sync_key = SyncKeyManager.getInstance().getSyncKey(biz_type);

            ProtoSyncOpCode2004 syncMsg = new ProtoSyncOpCode2004();
            syncMsg.biz_type = biz_type;
            syncMsg.sync_key = sync_key;
            ProtoUpMsg upMsg = new ProtoUpMsg();
            // msg must be JSON object text with string fields appId, mId, pl and toId, for example
            // {"appId":"a","mId":"m1","pl":"x","toId":"t"}. Malformed text or a missing field
            // makes JSONObject throw; the catch logs it and no 2004 frame is sent.
            JSONObject json = new JSONObject(msg);
            upMsg.app_id = json.getString("appId");
            upMsg.m_id = json.getString("mId");
            upMsg.payload = json.getString("pl");
            upMsg.to_id = json.getString("toId");
            syncMsg.msg = upMsg;

            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            // For 2004 the header bytes are 05 07 D4.
            outputStream.writeShort(2004);// 业务类型
            outputStream.write(syncMsg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_2004", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", null);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "sendSyncMsg: [ biz=" + biz_type + " ]Exception=" + e + " ]");
        }
    }

    /**
     * 发送1001 启动同步消息
     */
    public final void sendSync1001() {
        ProtoSyncOpCode1001 msg = new ProtoSyncOpCode1001();
        // is_new_device is read before the try, so an exception from isNewDevice reaches the
        // caller instead of being logged.
        msg.is_new_device = LinkServiceManagerHelper2.getInstance().isNewDevice();

        try {
            String userId = ClientUserHolder.getUserId();

            Set<String> biz = null;
            Set<String> bucketSet = null;
            // With no logged-in user, only device-based businesses and the buckets DB and GDB are
            // announced. With a user id, the union of device- and user-based businesses is sent,
            // together with all five buckets DB, GDB, UMB, USB and GUB.
            if (TextUtils.isEmpty(userId)) {
                biz = getDeviceBasedBiz();
                bucketSet = BucketCofigure.getDevicebasedBucket();
            } else {
                biz = getDeviceUserBasedBiz();
                bucketSet = BucketCofigure.getDeviceUserbasedBucket();
            }

            StringBuilder logMsg = new StringBuilder();
            List<ProtoBizSyncInfo> protoBizSyncInfoList = new LinkedList<>();
            // Adds one entry per business, with the sync key SyncKeyManager holds for it. The log
            // line collects comma-separated pairs such as biz:key.
            for (String biz_type : biz) {
                ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
                bizSyncInfo.biz_type = biz_type;
                bizSyncInfo.sync_key = SyncKeyManager.getInstance().getSyncKey(biz_type);
                protoBizSyncInfoList.add(bizSyncInfo);

                logMsg.append(biz_type + ":" + bizSyncInfo.sync_key + ",");
            }
            msg.biz_sync_info = protoBizSyncInfoList;

            List<ProtoBucketSyncInfo> protoBucketSyncInfoList = new LinkedList<>();
            for (String bucket : bucketSet) {
                ProtoBucketSyncInfo bucketSyncInfo = new ProtoBucketSyncInfo();
                bucketSyncInfo.bucket_type = bucket;
                // Bucket keys are looked up by user id and bucket name, so the same bucket can
                // have different keys for different users. In the device-only branch, userId is
                // empty here.
                bucketSyncInfo.sync_key = SyncKeyManager.getInstance().getBucketSyncKey(userId, bucket);
                protoBucketSyncInfoList.add(bucketSyncInfo);

                logMsg.append(bucket + ":" + bucketSyncInfo.sync_key + ",");
            }
            // An empty bucket set leaves bucket_sync_info unassigned rather than setting an empty
            // list.
            if (!protoBucketSyncInfoList.isEmpty()) {
                msg.bucket_sync_info = protoBucketSyncInfoList;
            }

            LogUtils.i(LOGTAG, "sendSync1001：" + logMsg.toString());
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            // For 1001 the header bytes are 05 03 E9.
            outputStream.writeShort(1001);// 业务类型
            outputStream.write(msg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_1001", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", MonitorSyncLink.createNetAppStatMap());
        } catch (Throwable e) {
            LogUtils.e(LOGTAG, "sendSync1001:  [ Exception=" + e + " ]");
        }
    }

    /**
     * 发送3001 用户同步消息
     */
    public final void sendSync3001() {
        ProtoSyncOpCode3001 msg = new ProtoSyncOpCode3001();
        try {
            // Needs a logged-in user. With an empty user id it logs a warning and returns without
            // sending anything.
            String userId = ClientUserHolder.getUserId();
            if (TextUtils.isEmpty(userId)) {
                LogUtils.w(LOGTAG, "sendSync3001：[ userId isEmpty ]");
                return;
            }

            // Only user-based businesses and the user buckets UMB, USB and GUB go into 3001;
            // device-based ones are left out.
            Set<String> biz = getUserBasedBiz();
            Set<String> bucketSet = BucketCofigure.getUserbasedBucket();

            // The user id travels inside the message, besides serving as the lookup key for the
            // bucket sync keys below.
            msg.user_id = userId;
            StringBuilder logMsg = new StringBuilder();

            List<ProtoBizSyncInfo> protoBizSyncInfoList = new LinkedList<>();
            for (String biz_type : biz) {
                ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
                bizSyncInfo.biz_type = biz_type;
                bizSyncInfo.sync_key = SyncKeyManager.getInstance().getSyncKey(biz_type);
                protoBizSyncInfoList.add(bizSyncInfo);

                logMsg.append(biz_type + ":" + bizSyncInfo.sync_key + ",");
            }
            msg.biz_sync_info = protoBizSyncInfoList;

            List<ProtoBucketSyncInfo> protoBucketSyncInfoList = new LinkedList<>();
            for (String bucket : bucketSet) {
                ProtoBucketSyncInfo bucketSyncInfo = new ProtoBucketSyncInfo();
                bucketSyncInfo.bucket_type = bucket;
                bucketSyncInfo.sync_key = SyncKeyManager.getInstance().getBucketSyncKey(userId, bucket);
                protoBucketSyncInfoList.add(bucketSyncInfo);

                logMsg.append(bucket + ":" + bucketSyncInfo.sync_key + ",");
            }
            if (!protoBucketSyncInfoList.isEmpty()) {
                msg.bucket_sync_info = protoBucketSyncInfoList;
            }

            LogUtils.i(LOGTAG, "sendSync3001：" + logMsg.toString());
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            // For 3001 the header bytes are 05 0B B9.
            outputStream.writeShort(3001);// 业务类型
            outputStream.write(msg.toByteArray()); // 业务码流数据
            outputStream.flush();
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_3001", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", null);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "sendSync3001:  [ Exception=" + e + " ]");
        }
    }

    /**
     * 发送3002消息
     */
    public final void sendSync3002() {
        LogUtils.i(LOGTAG, "sendSync3002：3002");
        try {
            // Opcode 3002 has no body. The frame is just the three header bytes 05 0B BA, so
            // connectionSize is always 3.
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(outputBuffer);
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            outputStream.writeShort(3002);// 业务类型
            byte[] sendBytes = outputBuffer.toByteArray();
            outputStream.close();
            long connectionSize = sendBytes.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_3002", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", null);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "sendSync1001:  [ Exception=" + e + " ]");
        }
    }

    /**
     * 获取init消息
     */
    public final String getInitMsg() {
        // Starts as the empty string, and that is what is returned if building the JSON throws,
        // because initMsg is only assigned after the whole object is built.
        String initMsg = "";
        try {
            JSONObject json = new JSONObject();
            json.put("ver", 4);
            JSONObject bizSyncInfoJson = new JSONObject();
            // bizs is attached before it is filled. JSONObject keeps the nested object by
            // reference, so the entries added below still show up in toString. For example, one
            // business b1 with sync key 12 gives ver 4 and bizs {b1:12}.
            json.put("bizs", bizSyncInfoJson);
            // Uses the same user-id test as sendSync1001 to choose device-only or device-plus-user
            // businesses.
            if (TextUtils.isEmpty(ClientUserHolder.getUserId())) {
                Set<String> biz = getDeviceBasedBiz();
                for (String biz_type : biz) {
                    bizSyncInfoJson.put(biz_type, SyncKeyManager.getInstance().getSyncKey(biz_type));
                }
            } else {
                Set<String> biz = getDeviceUserBasedBiz();
                for (String biz_type : biz) {
                    bizSyncInfoJson.put(biz_type, SyncKeyManager.getInstance().getSyncKey(biz_type));
                }
            }
            initMsg = json.toString();
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "getInitMsg:  [ Exception=" + e + " ]");
        }
        LogUtils.i(LOGTAG, "getInitMsg:  [ initMsg=" + initMsg + " ]");
        return initMsg;
    }

    public final Set<String> getDeviceUserBasedBiz() {
        // Copies both registry sets into a new HashSet. A business registered as both user- and
        // device-based appears once, and changing the result does not change the sets BizRegistry
        // returned.
        Set<String> userBasedBiz = BizRegistry.getUserBasedBizSet();
        Set<String> deviceBasedBiz = BizRegistry.getDeviceBasedBizSet();
        Set<String> allBiz = new HashSet<>();
        allBiz.addAll(userBasedBiz);
        allBiz.addAll(deviceBasedBiz);
        LogUtils.i(LOGTAG, "getDeviceUserBasedBiz: [ user and device based biz ]");
        return allBiz;
    }

    public final Set<String> getDeviceBasedBiz() {
        // Unlike getDeviceUserBasedBiz, this returns whatever set BizRegistry gives without
        // building a new one; getUserBasedBiz below does the same for user-based businesses.
        Set<String> deviceBasedBiz = BizRegistry.getDeviceBasedBizSet();
        LogUtils.i(LOGTAG, "getDeviceBasedBiz: [ device based biz ]");
        return deviceBasedBiz;
    }

    public final Set<String> getUserBasedBiz() {
        Set<String> userBasedBiz = BizRegistry.getUserBasedBizSet();
        LogUtils.i(LOGTAG, "getUserBasedBiz:  [ user based biz]");
        return userBasedBiz;
    }

    /**
     * 1005 已废弃，仅记录日志
     *
     * @param biz_type 业务标
     */
    public final void refreshBiz(String biz_type) {
        LogUtils.w(LOGTAG, "refreshBiz: 1005 (abandoned)[ biz=" + biz_type + "]");
    }


    /**
     * 发送上行同步消息5001
     * @param seq 消息序列号
     * @param uplinkMsgItemList 待发送上行消息列表
     */
    public final void sendSync5001Msg(int seq, List<SyncUplinkMsgItem> uplinkMsgItemList) {
        // A null or empty list returns before anything is built, so an empty 5001 frame is never
        // sent.
        if (uplinkMsgItemList == null || uplinkMsgItemList.isEmpty()) {
            LogUtils.d(LOGTAG, "sendSync5001Msg: uplinkMsgItemList size is zero or null");
            return;
        }

        try {
            List<ProtoClientSyncData> clientSyncDatas = new ArrayList<ProtoClientSyncData>();
            int size = uplinkMsgItemList.size();
            LogUtils.i(LOGTAG, "sendSync5001Msg[size=" + size + "][seq=" + seq +"]");

            SyncUplinkMsgItem uplinkMsgItem = null;
            Iterator<SyncUplinkMsgItem> iterator = uplinkMsgItemList.iterator();
            while(iterator.hasNext()) {
                uplinkMsgItem = iterator.next();
                // Each uplink item becomes one ProtoClientSyncData, in list order. Business, text
                // payload, cmk and biz id are copied field by field.
                ProtoClientSyncData protoClientSyncData = new ProtoClientSyncData();
                protoClientSyncData.biz_type = uplinkMsgItem.biz;
                protoClientSyncData.payload = uplinkMsgItem.msgData;
                // binary_payload is set only when the item carries protobuf bytes; text-only items
                // leave that field unset.
                if(uplinkMsgItem.msgData_pb != null) {
                    protoClientSyncData.binary_payload = ByteString.of(uplinkMsgItem.msgData_pb);
                }
                protoClientSyncData.cmk = uplinkMsgItem.cmk;
                protoClientSyncData.biz_id = uplinkMsgItem.bizId;
                clientSyncDatas.add(protoClientSyncData);
            }

            ProtoSyncOpCode5001 msg = new ProtoSyncOpCode5001();
            msg.client_sync_data = clientSyncDatas;
            // The caller's int seq is widened to long and sent unchanged, so numbering is entirely
            // up to the caller.
            msg.seq = (long) seq;

            // Framing goes through protoSyncOpCode2Byte, and the header is 05 13 89. If that
            // helper returns null, reading its length throws; the catch below logs this and
            // nothing is sent.
            byte[] sendBytes = protoSyncOpCode2Byte(5001, msg);
            long connectionSize = sendBytes.length;
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(sendBytes);

            SyncStatReporter.report("SYNC_5001", String.valueOf(System.currentTimeMillis()), String.valueOf(connectionSize), "s", null);
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "sendSync5001Msg [ Exception="+ e +" ]");
        }
    }

    private byte[] protoSyncOpCode2Byte(int opCode, Message wireMsg){
        // Stays null if any write throws, so null is what the caller gets back on failure.
        byte[] sendBytes = null;

        ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(outputBuffer);
        try {
            outputStream.write((byte) 0x05);// 码流格式类型,0x05 google protocol
            outputStream.writeShort(opCode);// 业务类型
            // A null message gives only the three header bytes, the same shape as the 3002 frame.
            if (wireMsg != null) {
                outputStream.write(wireMsg.toByteArray()); // 业务码流数据
                outputStream.flush();
            }
            sendBytes = outputBuffer.toByteArray();
            outputStream.close();
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "protoSyncOpCode2Byte: opCode: " + opCode + " [ Exception="+ e + " ]");
        }

        return sendBytes;
    }

}
