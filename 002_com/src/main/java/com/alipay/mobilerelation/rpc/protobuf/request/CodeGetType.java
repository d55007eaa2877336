package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.ProtoEnum;

/**
 * Whether a new code is forced or the current one may be kept.
 */
public enum CodeGetType implements ProtoEnum {
    NO_FORCE_GET(1),
    FORCE_GET(2);

    private final int value;

    private CodeGetType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
