/*
 * Defines the two values a ShakeResult field can carry: CORRECT as wire number 0 and NEED_UPDATE
 * as 1. getValue supplies the number Wire writes for the enum.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum ShakeResult implements ProtoEnum {
    CORRECT(0),
    NEED_UPDATE(1);
    
    private final int value;

    private ShakeResult(int value) {
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
