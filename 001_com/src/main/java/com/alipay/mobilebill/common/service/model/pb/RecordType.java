/*
 * Lists two record kinds, CONSUME and MONTH, each bound to the protobuf number that getValue
 * returns.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.ProtoEnum;

public enum RecordType implements ProtoEnum {
    CONSUME(1),
    MONTH(2);

    private final int value;

    private RecordType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
