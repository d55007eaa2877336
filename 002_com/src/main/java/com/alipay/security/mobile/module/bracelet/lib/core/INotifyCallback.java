/*
 * Receives the raw bytes of a notified characteristic value.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

public interface INotifyCallback {
    void notify(byte[] value);
}
