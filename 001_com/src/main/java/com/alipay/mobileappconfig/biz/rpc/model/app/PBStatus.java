/*
 * Lists status values as a Wire protobuf enum with wire numbers 1 to 3, so online maps to 1, not
 * to its ordinal 0.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.ProtoEnum;

public enum PBStatus implements ProtoEnum {
    online(1),
    offline(2),
    pre(3);

    private final int value;

    private PBStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
