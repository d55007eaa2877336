/*
 * Storage result callback that reposts each delivered key and value to the owner's handler for
 * cfgZstdDict.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetObj$1 implements Storage$Result {
    final AmnetObj outer;

    AmnetObj$1(AmnetObj outer) {
        this.outer = outer;
    }

    public void callbackData(String key, byte[] value) {
        this.outer.handler.post(new AmnetObj$1$1(this, key, value));
    }
}
