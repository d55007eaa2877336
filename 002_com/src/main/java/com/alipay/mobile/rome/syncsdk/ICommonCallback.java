package com.alipay.mobile.rome.syncsdk;

/**
 * What every link callback of the sync SDK answers: the current user, and the two steps of a
 * tunnel switch.
 */
public interface ICommonCallback {

    String queryUserId();

    /**
     * The tunnel is about to change: the current link is to be let go.
     */
    void onTunnelSwitch();

    /**
     * The tunnel has changed: the link is to be set up on the new one.
     */
    void afterTunnelSwitch();
}
