/*
 * Runnable that carries one key and one byte array and, when run, passes them to the outer
 * AmnetObj's cfgZstdDict.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetObj$1$1 implements Runnable {
    final AmnetObj$1 outer;
    final String key;
    final byte[] value;

    AmnetObj$1$1(AmnetObj$1 outer, String key, byte[] value) {
        this.outer = outer;
        this.key = key;
        this.value = value;
    }

    public void run() {
        this.outer.outer.cfgZstdDict(this.key, this.value);
    }
}
