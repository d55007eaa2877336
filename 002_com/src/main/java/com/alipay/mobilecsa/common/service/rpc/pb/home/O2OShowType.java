package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.ProtoEnum;

/**
 * How a shop area is shown: the default label style or the plain one.
 */
public enum O2OShowType implements ProtoEnum {
    KB17YRLABLE(1),
    KB(2);

    private final int value;

    private O2OShowType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
