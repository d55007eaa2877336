package com.alipay.mobile.rome.syncservice.operation;

/**
 * 5001: the uplink messages of the businesses, built by LinkSyncManager2.
 */
public final class Operation5001 extends Operation2 {

    /**
     * A null packet (no messages, or an encode failure) sends nothing.
     */
    public static void send(byte[] packet) {
        sendPacket("Operation5001", packet, null);
    }
}
