/*
 * Receives the new bytes of a characteristic registered through registerNotification.
 */
package com.alipay.security.mobile.module.bracelet.lib.core;

public interface INotifyCallback {
    void notify(byte[] value);
}
