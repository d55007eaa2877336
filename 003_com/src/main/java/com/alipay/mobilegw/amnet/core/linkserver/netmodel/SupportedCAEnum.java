/*
 * Mirrors SupportedCA constant for constant, with the same names and numbers 0 to 4, but as a
 * separate type. Values pass between the two enums only by mapping name or number.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum SupportedCAEnum implements ProtoEnum {
    NO_CA(0),
    DEFLATE(1),
    LZ4(2),
    BROTLI(3),
    ZSTD(4);
    
    private final int value;

    private SupportedCAEnum(int value) {
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
