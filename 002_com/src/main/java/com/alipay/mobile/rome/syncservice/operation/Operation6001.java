package com.alipay.mobile.rome.syncservice.operation;

/**
 * 6001: asks the server to open the short link mode; the packet is the header alone.
 */
public final class Operation6001 extends Operation2 {

    @Override
    public void execute() {
        sendPacket("Operation6001", buildHeaderPacket(6001), null);
    }
}
