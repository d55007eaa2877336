package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Runtime of the device asking for resources; ALL is the default.
 */
public enum UnionAndroidVmType implements ProtoEnum {
    ALL(0),
    Dalvik(1),
    ART(2),
    Lemur(3),
    AOC(4);

    private final int value;

    private UnionAndroidVmType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
