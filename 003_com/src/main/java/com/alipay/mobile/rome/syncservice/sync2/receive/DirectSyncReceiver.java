/*
 * Handles packets that arrive on the direct channel, and only accepts opcode 2001. The protobuf
 * body after the 3-byte header is decoded first. Then the biz and bucket metadata are registered
 * in BizRegistry, and the biz entries are flattened into one BizSyncInfo per oplog. Each payload
 * is handed to LinkServiceManagerHelper2, and finally a 2002 ack is sent with one entry per biz
 * and syncKey. Registration must come before parsing, because parsing resolves bizName from
 * biz_type through the registry. An error while decoding, registering or parsing is reported as
 * "SYNC_EXP", and then nothing is dispatched or acknowledged.
 */
package com.alipay.mobile.rome.syncservice.sync2.receive;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.LinkSelector;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBucketSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 直达消息接收：解析2001同步消息，将数据分发出去，之后回复2002确认
 */
public class DirectSyncReceiver {

    /**
     * volatile makes the double-checked locking below publish a fully built instance; the
     * packet-handling methods are all static.
     */
    private static volatile DirectSyncReceiver instance;

    private DirectSyncReceiver() {
    }

    public static DirectSyncReceiver getInstance() {
        if (instance == null) {
            synchronized (DirectSyncReceiver.class) {
                if (instance == null) {
                    instance = new DirectSyncReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * 处理直达消息：按照协议解析报文，解析出来的数据转换为BizSyncInfo对象
     * 
     * @param rawData 原始报文，数据从第3字节开始
     */
    public static void processDirectPacket(byte[] rawData) {
        // The opcode is read from the header of the whole packet, before the body is split off.
        int sOpcode = PayloadCodec.getOpCode(rawData);
        LogUtils.i("SyncMsgReceiverDirect", "recvSyncDirectMsg sOpcode:" + sOpcode);
        try {
            if (sOpcode == 2001) {
                // Bytes 0 to 2 are the header, so the protobuf body starts at index 3.
                ProtoSyncOpCode2001 protoMsg = PayloadCodec.decode(Arrays.copyOfRange(rawData, 3, rawData.length), ProtoSyncOpCode2001.class);
                registerBizInfo(protoMsg);
                // The full packet length, header included, is the size reported for SYNC_2001.
                ArrayList<BizSyncInfo> syncPackets = parseSyncPackets(protoMsg, rawData.length);
                dispatchSyncPackets(syncPackets);
                // The ack is built after dispatch. Dispatch catches errors per payload, so the ack
                // is still sent when some payloads fail to process.
                sendSync2002Ack(syncPackets);
            } else {
                LogUtils.e("SyncMsgReceiverDirect", "processPacket: unkown sOpcode [ sOpcode=" + sOpcode + " ]");
            }
        } catch (Exception e) {
            // Decode, register and parse errors land here. Dispatch and ack catch their own
            // errors, so a failure there never reaches this reporter.
            LogUtils.e("SyncMsgReceiverDirect", "processPacket: [ Exception=" + e + " ]");

            StringBuilder builder = new StringBuilder();
            builder.append("recvDirectPacketErr ");
            builder.append("e:").append(e);
            OpLogReporter.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), builder.toString(), "", MonitorSyncLink.createNetAppStatMap());
        }
    }

    /**
     * 注册bizType,bizName,bucketType,bucketName
     * @param info
     */
    private static void registerBizInfo(ProtoSyncOpCode2001 info) {
        // Every biz entry is registered with the message-level principal_id_type, because entries
        // carry no principal type of their own.
        if (info != null) {
            if (info.biz_sync_data != null) {
                for (ProtoBizSyncData bizSyncInfo : info.biz_sync_data) {
                    if (bizSyncInfo != null) {
                        BizRegistry.getInstance().register(bizSyncInfo.biz_type, bizSyncInfo.biz_name, bizSyncInfo.multi_device, info.principal_id_type, bizSyncInfo.persistent_biz);
                    }
                }
            }

            ProtoBucketSyncInfo bucketSyncInfo;
            // At most one bucket is registered per message, from the optional bucket_sync_info.
            if ((bucketSyncInfo = info.bucket_sync_info) != null) {
                BizRegistry.getInstance().registerBucket(bucketSyncInfo.bucket_type, bucketSyncInfo.bucket_name, bucketSyncInfo.multi_device, info.principal_id_type);
            }
        }
    }

    /**
     * 解析2001报文
     * 
     * @param protoMsg
     * @param packetSize
     * @return
     */
    private static ArrayList<BizSyncInfo> parseSyncPackets(ProtoSyncOpCode2001 protoMsg, int packetSize) throws Exception {
        String principalId = protoMsg.principal_id;
        // A message without a principal id is rejected as a whole. The exception goes up to
        // processDirectPacket, which reports it, so nothing is dispatched or acked.
        if (TextUtils.isEmpty(principalId)) {
            LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ packet no userId or cdid ]");
            throw new Exception("packet no userId or cdid");
        }
        String eventTime = String.valueOf(System.currentTimeMillis());
        // The receipt is reported before any entry is parsed, so it is logged even if parsing
        // fails afterwards.
        OpLogReporter.report("SYNC_2001", eventTime, String.valueOf(packetSize), "r", MonitorSyncLink.createNetAppStatMap());

        // 数据解析
        ArrayList<BizSyncInfo> syncPackets = new ArrayList<BizSyncInfo>();
        try {
            // One BizSyncInfo is made per oplog of a biz data entry. syncKey and pf are kept as
            // strings and parsed back when the 2002 ack is built.
            for (ProtoBizSyncData syncData : protoMsg.biz_sync_data) {
                BizSyncInfo syncPacket = new BizSyncInfo();
                syncPacket.principalId = principalId;
                // The name comes from the registry entry written in registerBizInfo for this same
                // message.
                syncPacket.bizName = BizRegistry.getInstance().getBizName(syncData.biz_type);
                // syncKey and pf are turned into strings here; sendSync2002Ack parses them back.
                syncPacket.syncKey = syncData.sync_key + "";
                syncPacket.pf = syncData.pf + "";

                int logCount = 0;
                for (ProtoOplog logEntity : syncData.oplog) {
                    // Each oplog after the first pushes the current packet and starts a copy with
                    // the same principal, name, syncKey and pf. For example, an entry with three
                    // oplogs yields three packets carrying payloads 1, 2 and 3 in order.
                    if (logCount++ > 0) {
                        LogUtils.i("SyncMsgReceiverDirect", "preHandlePacket:  [ syncPacket=" + syncPacket + " ]");
                        syncPackets.add(syncPacket);
                        BizSyncInfo nextPacket = new BizSyncInfo();
                        nextPacket.principalId = syncPacket.principalId;
                        nextPacket.bizName = syncPacket.bizName;
                        nextPacket.syncKey = syncPacket.syncKey;
                        nextPacket.pf = syncPacket.pf;
                        syncPacket = nextPacket;
                    }
                    // With zero oplogs the loop never runs, so the entry still adds one packet
                    // whose payload was never assigned.
                    syncPacket.payload = logEntity.payload;
                }
                LogUtils.i("SyncMsgReceiverDirect", "preHandlePacket:  [ syncPacket=" + syncPacket + " ]");
                // The last packet of each entry is only added here, after the loop.
                syncPackets.add(syncPacket);
            }
            return syncPackets;
        } catch (Exception e) {
            LogUtils.e("SyncMsgReceiverDirect", "preHandlePacket: [ Exception=" + e + " ]");
            // Rethrown after logging so that processDirectPacket reports the failure and skips
            // dispatch and the ack.
            throw e;
        }
    }

    /**
     * 逐个转发解析出的数据
     * 
     * @param syncPackets
     */
    private static void dispatchSyncPackets(ArrayList<BizSyncInfo> syncPackets) {
        // Sends each packet's payload on in list order; a failure on one is logged and the rest
        // are still sent.
        LogUtils.d("SyncMsgReceiverDirect", "dispatchSyncPacket: ");
        if (syncPackets != null && !syncPackets.isEmpty()) {
            for (BizSyncInfo sync2Info : syncPackets) {
                try {
                    LinkServiceManagerHelper2.getInstance().processSyncDirectData(sync2Info.payload);
                } catch (Exception e) {
                    LogUtils.e("SyncMsgReceiverDirect", "dispatchMsgData: [ Exception=" + e + " ]");
                }
            }
        } else {
            LogUtils.w("SyncMsgReceiverDirect", "dispatchSyncPacket: syncPacketArr null or size==0 ");
        }
    }

    /**
     * 发送2002：同步到达确认
     * 
     * @param syncPackets
     */
    private static void sendSync2002Ack(ArrayList<BizSyncInfo> syncPackets) {
        // Throwable is caught, so a failure while building or sending the ack never reaches
        // processDirectPacket.
        try {
            // ProcotolBuffers对象：用于发送
            ProtoSyncOpCode2002 protoSyncOpcode2002 = new ProtoSyncOpCode2002();
            StringBuilder builder = new StringBuilder();
            List<ProtoBizSyncInfo> bizSyncInfoList = new LinkedList<ProtoBizSyncInfo>();
            BizSyncInfo previous = null;
            for (BizSyncInfo msg : syncPackets) {
                // The packets made from one biz entry's oplogs share its bizName and syncKey; the
                // entry is acknowledged once.
                if (previous != null && TextUtils.equals(msg.bizName, previous.bizName) && TextUtils.equals(msg.syncKey, previous.syncKey)) {
                    continue;
                }
                // Only neighbouring packets are compared. For example, packets A/5, A/5, A/5, B/9
                // give two ack entries, but A/5, B/9, A/5 gives three.
                previous = msg;
                ProtoBizSyncInfo bizSyncInfo = new ProtoBizSyncInfo();
                // Reverses the name lookup done in parseSyncPackets, turning bizName back into a
                // biz type.
                bizSyncInfo.biz_type = BizRegistry.getInstance().getBizType(msg.bizName);
                // A syncKey that isn't a number makes parseLong throw, and then no ack is sent for
                // the whole message.
                bizSyncInfo.sync_key = Long.parseLong(msg.syncKey);
                bizSyncInfo.pf = Integer.valueOf(msg.pf);
                bizSyncInfoList.add(bizSyncInfo);
                builder.append(msg.bizName + ":" + msg.syncKey + ",");
            }
            protoSyncOpcode2002.biz_sync_info = bizSyncInfoList;
            LogUtils.i("SyncMsgReceiverDirect", "sendSync2002：" + builder.toString());

            //  同步消息转换为字节数组
            byte[] msgData = PayloadCodec.encode(protoSyncOpcode2002, 2002);
            // The encoded length, including the opcode header added by encode, is the size
            // reported for SYNC_2002.
            long size = msgData.length;

            // The link type decides the helper: "ssl" uses LinkServiceManagerHelper, and any other
            // value uses LinkServiceManagerHelper2.
            if ("ssl".equals(LinkSelector.getLinkType())) {
                LinkServiceManagerHelper.getInstance().sendPacketUplinkSync(msgData);
            } else {
                LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(msgData);
            }
            Map statMap = MonitorSyncLink.createNetAppStatMap();
            // count is the number of deduplicated ack entries, not the number of packets.
            statMap.put("count", String.valueOf(bizSyncInfoList.size()));
            String eventTime = String.valueOf(System.currentTimeMillis());
            // The report carries the first packet's syncKey, or "0" when there are no packets.
            String syncKey = "0";
            if (syncPackets != null && !syncPackets.isEmpty()) {
                syncKey = syncPackets.get(0).syncKey;
            }
            OpLogReporter.report("SYNC_2002", eventTime, String.valueOf(size), String.valueOf(syncKey), statMap);
        } catch (Throwable pb) {
            LogUtils.e("SyncMsgReceiverDirect", "sendSync2002:  [ TException=" + pb + " ]");
        }
    }

}
