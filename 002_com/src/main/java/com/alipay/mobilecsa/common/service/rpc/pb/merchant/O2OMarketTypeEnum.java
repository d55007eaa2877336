package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of a merchant's marketing offer.
 */
public enum O2OMarketTypeEnum implements ProtoEnum {
    STUDENT(1);

    private final int value;

    private O2OMarketTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
