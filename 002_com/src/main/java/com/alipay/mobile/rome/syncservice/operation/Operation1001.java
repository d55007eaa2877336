package com.alipay.mobile.rome.syncservice.operation;

import com.alipay.mobile.rome.syncservice.sync2.LinkSyncManager2;

import java.util.Map;

/**
 * 1001: the device's sync on link registration. The sync keys of every registered business go
 * in the header map, as collectSync1001Info builds them.
 */
public final class Operation1001 extends Operation2 {

    @Override
    public void execute() {
        Map syncInfo = LinkSyncManager2.getInstance().collectSync1001Info();
        // collectSync1001Info returns null when collecting failed; nothing is sent then.
        if (syncInfo == null) {
            return;
        }
        sendPacket("Operation1001", buildHeaderPacket(1001), syncInfo);
    }
}
