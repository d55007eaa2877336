package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Where a resource is kept: in memory, in shared preferences or in a file.
 */
public enum UnionStoreType implements ProtoEnum {
    MEM(0),
    SP(1),
    FILE(2);

    private final int value;

    private UnionStoreType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
