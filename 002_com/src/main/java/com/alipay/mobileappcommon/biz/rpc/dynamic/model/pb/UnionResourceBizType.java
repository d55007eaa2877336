package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * Kind of resource a dynamic-release request asks for; UNKNOWN is the default.
 */
public enum UnionResourceBizType implements ProtoEnum {
    UNKNOWN(0),
    HOTPATCH(1),
    BUNDLE(2),
    BIRDNEST(3),
    NEBULA(4),
    IOSDYNAMIC(5),
    CMD(6),
    RESOURCE(7);

    private final int value;

    private UnionResourceBizType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
