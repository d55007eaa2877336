package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Why a contact changed.
 */
public enum ContactUpdateScene implements ProtoEnum {
    UPDATE_BINDINFO(1);

    private final int value;

    private ContactUpdateScene(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
