/*
 * Enumerates five VM kinds as a Wire ProtoEnum; each constant holds a fixed integer from 0 to 4,
 * which getValue returns as its protobuf wire value.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum SystemVmType implements ProtoEnum {
    NotSupport(0),
    Dalvik(1),
    ART(2),
    Lemur(3),
    AOC(4);
    
    private final int value;

    private SystemVmType(int value2) {
        this.value = value2;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
