package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of a service a shop offers.
 */
public enum O2OShopServiceDataEnum implements ProtoEnum {
    PARKING(1);

    private final int value;

    private O2OShopServiceDataEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
