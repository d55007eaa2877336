/*
 * Lists the two system types with the protobuf numbers, 0 and 1, that getValue hands to Wire.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.ProtoEnum;

public enum SystemType implements ProtoEnum {
    IPHONE(0),
    ANDROID(1);
    
    private final int value;

    private SystemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
