/*
 * Lazily holds the one shared PushConfigChangeListener, built when this class first initializes.
 */
package com.alipay.mobile.rome.pushservice.adapter.msg;

final class PushConfigHolder {
    static PushConfigChangeListener instance = new PushConfigChangeListener((byte) 0);
}
