package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of a voucher: a discount or an exchange.
 */
public enum O2OVoucherType implements ProtoEnum {
    DISCOUNT(1),
    EXCHANGE(2);

    private final int value;

    private O2OVoucherType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
