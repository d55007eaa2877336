/*
 * Lists app sources with fixed integer codes 1 to 4; getValue returns that code, which Wire's
 * ProtoEnum uses when encoding.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.ProtoEnum;

public enum AppSourceEnum implements ProtoEnum {
    ALIPAY(1),
    ALIBABA(2),
    THIRDPARTY(3),
    WIDGET(4),
    ;

    private final int value;

    private AppSourceEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
