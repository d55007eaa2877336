package com.alipay.mobile.rome.longlinkservice;

/**
 * Receives the server's answer to a message sent up the sync link.
 */
public interface ISyncUpResp<K> {
}
