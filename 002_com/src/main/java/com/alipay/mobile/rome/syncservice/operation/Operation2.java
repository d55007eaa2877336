package com.alipay.mobile.rome.syncservice.operation;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper2;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;

import java.util.Map;

/**
 * One uplink sync operation, cached per opcode by SendOperationFactory. The active ones (1001,
 * 3001, 3002, 6001) build and send their packet in execute(); the others send what their caller
 * built through their own static send.
 */
public abstract class Operation2 {

    /**
     * Does nothing for the operations that only send what their caller built.
     */
    public void execute() {
    }

    /**
     * A packet of the header alone (the sync version and the opcode), for the operations whose
     * data travels in the header map.
     */
    static byte[] buildHeaderPacket(int opCode) {
        byte[] packet = new byte[PayloadCodec.HEADER_LENGTH];
        packet[0] = (byte) Integer.parseInt(PayloadCodec.getLocalVersion());
        packet[1] = (byte) ((opCode >> 8) & 0xff);
        packet[2] = (byte) (opCode & 0xff);
        return packet;
    }

    /**
     * Sends a packet over the sync uplink; a null packet (an encode failure) sends nothing.
     */
    static void sendPacket(String tag, byte[] packet, Map header) {
        if (packet == null) {
            LogUtils.w(tag, "sendPacket: packet is null");
            return;
        }
        LogUtils.i(tag, "sendPacket: [length=" + packet.length + "]");
        if (header == null) {
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSync(packet);
        } else {
            LinkServiceManagerHelper2.getInstance().sendPacketUplinkSyncWithHeader(packet, header, null);
        }
    }
}
