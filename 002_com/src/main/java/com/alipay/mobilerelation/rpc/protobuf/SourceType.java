/*
 * Enumerates source kinds as protobuf enum values; TALK_GROUP is the only constant, and getValue
 * returns its wire number 1.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.ProtoEnum;

public enum SourceType implements ProtoEnum {
    TALK_GROUP(1);
     private final int value;

    private SourceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
