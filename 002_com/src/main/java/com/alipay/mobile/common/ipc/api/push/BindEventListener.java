package com.alipay.mobile.common.ipc.api.push;

/**
 * Told when the link with the push service comes up or goes down.
 */
public interface BindEventListener {
    void binded();

    void unBinde();
}
