package com.alipay.mobile.rome.syncservice.operation;

import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

/**
 * 3001: the sync on user binding. In merge mode its packet goes out with the user info instead
 * of being sent here.
 */
public final class Operation3001 extends Operation2 {

    public final byte[] buildData() {
        return buildHeaderPacket(3001);
    }

    @Override
    public void execute() {
        sendPacket("Operation3001", buildData(), LinkSyncManager2.getInstance().collectSync1001Info());
    }
}
