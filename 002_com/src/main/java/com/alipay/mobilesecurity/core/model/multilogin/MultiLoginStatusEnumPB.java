package com.alipay.mobilesecurity.core.model.multilogin;

import com.squareup.wire.ProtoEnum;

/**
 * State of a login on several devices.
 */
public enum MultiLoginStatusEnumPB implements ProtoEnum {
    INIT(1);

    private final int value;

    private MultiLoginStatusEnumPB(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
