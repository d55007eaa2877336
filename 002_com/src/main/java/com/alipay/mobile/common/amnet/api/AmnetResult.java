package com.alipay.mobile.common.amnet.api;

/**
 * Answer of an asynchronous request to the network link (activate, shut down): whether the caller
 * may go on.
 */
public interface AmnetResult {
    void notifyResult(boolean isContinue);
}
