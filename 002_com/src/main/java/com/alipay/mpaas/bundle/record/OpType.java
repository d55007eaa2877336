package com.alipay.mpaas.bundle.record;

import com.squareup.wire.ProtoEnum;

/**
 * What a patch does to an entry.
 */
public enum OpType implements ProtoEnum {
    CHANGE(1);

    private final int value;

    private OpType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
