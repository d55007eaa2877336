package com.alipay.mpaas.bundle.record;

import com.squareup.wire.ProtoEnum;

/**
 * What a patch does to an entry: changes it, removes it, adds it or keeps it as it is.
 */
public enum OpType implements ProtoEnum {
    CHANGE(1),
    REMOVE(2),
    ADD(3),
    NOCHANGE(4);

    private final int value;

    private OpType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
