package com.alipay.mobile.rome.syncsdk.connection;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;

/**
 * Chooses the tunnel the sync link runs over and keeps the link's state: the network layer's MMTP
 * tunnel when it runs amnet, otherwise a link the sync SDK keeps itself (SPDY when the transport
 * configuration forces it, its own long link else). The choice is made again after setReInitFlag.
 */
public class LinkManager {

    private static LinkManager impl;

    private LinkType linkType;

    private boolean reInit = true;

    private volatile LinkState linkState = LinkState.NOT_AVAILABLE;

    public static synchronized LinkManager getImpl() {
        if (impl == null) {
            impl = new LinkManager();
        }
        return impl;
    }

    public synchronized LinkType getLinkType() {
        if (reInit || linkType == null) {
            linkType = TransportStrategy.isEnabledAmnet(AppContextHelper.getApplicationContext())
                    ? LinkType.MMTP : chooseMaintainType();
            reInit = false;
        }
        return linkType;
    }

    public LinkType getTypeConsiderMMTP() {
        return getLinkType();
    }

    /**
     * The link type the sync SDK keeps itself when it does not use the MMTP tunnel.
     */
    public LinkType chooseMaintainType() {
        return TransportStrategy.isOpenForceSpdyForSync() ? LinkType.SPDY : LinkType.LONGLINK;
    }

    public boolean isLinkTypeMaintainInternal() {
        return getLinkType() != LinkType.MMTP;
    }

    public synchronized void setReInitFlag() {
        reInit = true;
    }

    public LinkState getLinkState() {
        return linkState;
    }

    public void setLinkState(LinkState linkState) {
        this.linkState = linkState;
    }
}
