package com.alipay.mobile.rome.syncservice.operation;

/**
 * 3002: tells the server the user is gone (logout); the packet is the header alone.
 */
public final class Operation3002 extends Operation2 {

    @Override
    public void execute() {
        sendPacket("Operation3002", buildHeaderPacket(3002), null);
    }
}
