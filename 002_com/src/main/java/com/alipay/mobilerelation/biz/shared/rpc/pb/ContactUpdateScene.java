package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Why a contact changed.
 */
public enum ContactUpdateScene implements ProtoEnum {
    UPDATE_BINDINFO(1),
    UPLOAD_ALL_CONTACT(2),
    PULL_ALL_CONTACT(3),
    REVISE_CONTACT(4),
    CONTACT_INCR(5);

    private final int value;

    private ContactUpdateScene(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
