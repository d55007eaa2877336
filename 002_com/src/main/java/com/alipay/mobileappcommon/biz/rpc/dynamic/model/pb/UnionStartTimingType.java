package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * When the request is made: at start, in the background, by the user; STUNKNOWN otherwise.
 */
public enum UnionStartTimingType implements ProtoEnum {
    STUNKNOWN(0),
    START(1),
    BACKGROUND(2),
    USER(3);

    private final int value;

    private UnionStartTimingType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
