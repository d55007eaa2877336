package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Platform of the device asking for resources.
 */
public enum UnionPlatformType implements ProtoEnum {
    android(1);

    private final int value;

    private UnionPlatformType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
