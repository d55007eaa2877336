/*
 * Protobuf enum of two constants whose getValue returns the wire numbers 1 and 2 in declaration
 * order, not the ordinal.
 */
package com.alipay.mobileapp.biz.rpc.userlogin.vo;

import com.squareup.wire.ProtoEnum;

public enum LoginTypeWithout implements ProtoEnum {
    alipay(1),
    taobao(2);

    private final int value;

    private LoginTypeWithout(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
