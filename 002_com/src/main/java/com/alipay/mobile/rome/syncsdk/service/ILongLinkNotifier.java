package com.alipay.mobile.rome.syncsdk.service;

import com.alipay.mobile.rome.syncsdk.connection.LinkState;

/**
 * What ConnManager tells the layer above it: the state of the link, and each step of binding the
 * device and the user on it.
 */
public interface ILongLinkNotifier {

    void onLinkState(LinkState linkState);

    /**
     * The link is up with the user on it.
     */
    void onLongLinkRegistered();

    /**
     * The link is up with the device only, no user logged in.
     */
    void onLongLinkDeviceBinded();

    /**
     * The user, bound later on a link that had the device only, is on it now.
     */
    void onLongLinkUserBinded();
}
