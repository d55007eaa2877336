/*
 * Lists five wire values, NO_CA as 0 through ZSTD as 4, where each constant's number equals its
 * declaration position. getValue returns the number Wire encodes.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum SupportedCA implements ProtoEnum {
    NO_CA(0),
    DEFLATE(1),
    LZ4(2),
    BROTLI(3),
    ZSTD(4);
    
    private final int value;

    private SupportedCA(int value) {
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
