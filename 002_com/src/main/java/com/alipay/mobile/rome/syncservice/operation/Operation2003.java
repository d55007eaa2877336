package com.alipay.mobile.rome.syncservice.operation;

/**
 * 2003: the ack of a handled business sync, built by LinkSyncManager2.
 */
public final class Operation2003 extends Operation2 {

    public static void send(byte[] packet) {
        sendPacket("Operation2003", packet, null);
    }
}
