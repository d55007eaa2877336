package com.alipay.mobile.rome.syncsdk;

import com.alipay.mobile.rome.syncsdk.connection.LinkManager;

/**
 * The link adaptors' view of the state of the sync link; it is kept by LinkManager.
 */
public class LinkStateManager {

    public enum LinkState {
        CONNECTING,
        CONNECTED
    }

    /**
     * A null state is passed on as it is.
     */
    public static void setLinkState(LinkState linkState) {
        LinkManager.getImpl().setLinkState(linkState == null ? null
                : com.alipay.mobile.rome.syncsdk.connection.LinkState.valueOf(linkState.name()));
    }
}
