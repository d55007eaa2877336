package com.alipay.mobile.common.amnet.api.model;

/**
 * Answer to a question for the network link's state code (-1 and 0 not connected, 2 and 4
 * connected).
 */
public interface AskConnStateCallback {
    void callback(int state);
}
