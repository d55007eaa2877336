/*
 * Handles sync messages pushed directly over the link. The opcode is read from bytes 1–2 of the
 * raw message, and only opcode 2001 is processed. A 2001 body is parsed, turned into one
 * SyncPacket per business entry, and each packet's payload is handed to the link service. A 2002
 * acknowledgment carrying each entry's business type, sync key and pf is then sent back uplink. A
 * single shared instance is created lazily through getInstance.
 */
package com.alipay.mobile.rome.syncservice.sync2.recv;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;
import com.alipay.mobile.rome.syncservice.sync.SyncPacket;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncData;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizSyncInfo;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoOplog;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2001;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode2002;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SyncMsgReceiverDirect {

    private static final String LOGTAG = "SyncMsgReceiverDirect";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile SyncMsgReceiverDirect instance;

    private SyncMsgReceiverDirect() {}

    public static SyncMsgReceiverDirect getInstance() {
        if (instance == null)
            synchronized (SyncMsgReceiverDirect.class) {
                if (instance == null)
                    instance = new SyncMsgReceiverDirect();
            }
        return instance;
    }

    public void recvSyncDirectMsg(byte[] syncMsg) {
        LogUtils.i(LOGTAG, "recvSyncDirectMsg: [ syncMsg=" + syncMsg + " ]");
        // The opcode is a big-endian unsigned short at offsets 1 and 2; byte 0 is not read here.
        // For example, bytes 0x07 and 0xD1 give (7 << 8) | 209 = 2001.
        int sOpcode = ((syncMsg[1] & 0xFF) << 8) | (syncMsg[2] & 0xFF);
        ArrayList<SyncPacket> syncPacketArr = null;
        try {
            switch (sOpcode) {
                case 2001:
                    // The protobuf body starts after the 3-byte header (one leading byte plus the
                    // 2-byte opcode), so it is copied from index 3 to the end.
                    ProtoSyncOpCode2001 packet_2001 = new Wire().parseFrom(Arrays.copyOfRange(syncMsg, 3, syncMsg.length), ProtoSyncOpCode2001.class);
                    syncPacketArr = preHandlePacket(packet_2001, syncMsg.length);
                    // Payloads are dispatched before the acknowledgment is sent. If
                    // preHandlePacket throws, neither step runs and the error falls to the catch
                    // below. A failure while dispatching a single packet is caught per packet, so
                    // the 2002 is still sent.
                    dispatchSyncPacket(packet_2001, syncPacketArr);
                    // 收到了2001之后回一个2002
                    handlePacketResponse(packet_2001, syncPacketArr);
                    break;
                default: {
                    LogUtils.e(LOGTAG, "processPacket: unkown sOpcode [ sOpcode=" + sOpcode + " ]");
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "processPacket: [ Exception=" + e + " ]");
            // Every exception from parsing or pre-handling ends here and is reported as a SYNC_EXP
            // error, so no acknowledgment is sent for that message.
            StringBuilder sb = new StringBuilder();
            sb.append("recvDirectPacketErr ");
            sb.append("e:").append(e);
            OpLogReporter.reportError("SYNC_EXP", String.valueOf(System.currentTimeMillis()), sb.toString(), "", MonitorSyncLink.createNetAppStatMap());
        }
    }

    /**
     * Requires a non-empty principal_id; without it an exception is thrown and the whole message
     * is dropped. A SYNC_2001 entry is reported with the raw message length, header included.
     * Packets come out in the same order as biz_sync_data.
     */
    private ArrayList<SyncPacket> preHandlePacket(ProtoSyncOpCode2001 packet, int syncMsgLen) throws Exception {
        String userId = packet.principal_id;
        if (TextUtils.isEmpty(userId)) {
            LogUtils.e(LOGTAG, "preHandlePacket: [ packet no userId or cdid ]");
            throw new Exception("packet no userId or cdid");
        }
        OpLogReporter.report("SYNC_2001", String.valueOf(System.currentTimeMillis()), String.valueOf(syncMsgLen), "r", MonitorSyncLink.createNetAppStatMap());
        ArrayList<SyncPacket> syncPacketArr = new ArrayList<>();
        try {
            for (ProtoBizSyncData data : packet.biz_sync_data) {
                SyncPacket syncPacket = new SyncPacket();
                syncPacket.userId = userId;
                syncPacket.biz = String.valueOf(data.biz_type);
                syncPacket.sKey = data.sync_key;
                syncPacket.pf = String.valueOf(data.pf);
                // only the last oplog's payload is kept
                for (ProtoOplog oplog : data.oplog) {
                    syncPacket.md = oplog.payload;
                }
                LogUtils.i(LOGTAG, "preHandlePacket: " + " [ syncPacket=" + syncPacket + " ]");
                syncPacketArr.add(syncPacket);
            }
        } catch (Exception e) {
            LogUtils.e(LOGTAG, "preHandlePacket: [ Exception=" + e + " ]");
            throw e;
        }
        return syncPacketArr;
    }

    private void handlePacketResponse(ProtoSyncOpCode2001 packet, ArrayList<SyncPacket> syncPacketArr) {
        try {
            ProtoSyncOpCode2002 response = new ProtoSyncOpCode2002();
            StringBuilder syncKeyInfo = new StringBuilder();
            List<ProtoBizSyncInfo> biz_sync_info = new LinkedList<ProtoBizSyncInfo>();
            for (SyncPacket p : syncPacketArr) {
                ProtoBizSyncInfo syncInfo = new ProtoBizSyncInfo();
                // biz and pf were stored as strings via String.valueOf in preHandlePacket and are
                // parsed back here. A value that is not numeric throws, the Throwable catch
                // swallows it, and no 2002 is sent.
                syncInfo.biz_type = Integer.valueOf(p.biz);
                syncInfo.sync_key = p.sKey;
                syncInfo.pf = Integer.valueOf(p.pf);
                biz_sync_info.add(syncInfo);
                syncKeyInfo.append(p.biz).append(":").append(p.sKey).append(",");
            }
            response.biz_sync_info = biz_sync_info;
            LogUtils.i(LOGTAG, "sendSync2002：" + syncKeyInfo.toString());
            // 直接回复
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream dout = new DataOutputStream(out);
            // Builds the frame in the same layout that recvSyncDirectMsg reads: one byte with
            // value 5, then the opcode as a big-endian short (2002 becomes 0x07 0xD2), then the
            // protobuf body.
            dout.write(5);
            dout.writeShort(2002);
            byte[] bytes = response.toByteArray();
            dout.write(bytes);
            dout.flush();
            byte[] syncMsg = out.toByteArray();
            dout.close();
            // The length covers the 3 header bytes plus the body and is only used in the SYNC_2002
            // report.
            long length = syncMsg.length;

            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(syncMsg);
            String synckey = null;
            Map<String, String> statMap = MonitorSyncLink.createNetAppStatMap();
            statMap.put("count", String.valueOf(syncPacketArr.size()));
            long curr = System.currentTimeMillis();
            // The report carries the sync key of the first packet only, or "0" when there are no
            // packets.
            if (syncPacketArr != null && !syncPacketArr.isEmpty()) {
                SyncPacket syncPacket = syncPacketArr.get(0);
                synckey = String.valueOf(syncPacket.sKey);
            } else {
                synckey = String.valueOf(0L);
            }
            OpLogReporter.report("SYNC_2002", String.valueOf(curr), String.valueOf(length), synckey, statMap);
        } catch (Throwable e) {
            // Failures are only logged, not reported through OpLogReporter, and never reach
            // recvSyncDirectMsg.
            LogUtils.e(LOGTAG, "sendSync2002: " + " [ TException=" + e + " ]");
        }
    }

    /**
     * Forwards each packet's md payload to processSyncDirectData in list order. Each call is
     * wrapped in its own try, so one failing payload does not stop the rest.
     */
    private void dispatchSyncPacket(ProtoSyncOpCode2001 packet, ArrayList<SyncPacket> syncPacketArr) {
        LogUtils.d(LOGTAG, "dispatchSyncPacket: ");
        if (syncPacketArr != null && !syncPacketArr.isEmpty()) {
            for (SyncPacket data : syncPacketArr) {
                try {
                    LinkServiceManagerHelper2.getInstance().processSyncDirectData(data.md);
                } catch (Exception e) {
                    LogUtils.e(LOGTAG, "dispatchMsgData: [ Exception=" + e + " ]");
                }
            }
        } else {
            LogUtils.w(LOGTAG, "dispatchSyncPacket: syncPacketArr null or size==0 ");
        }
    }
}
