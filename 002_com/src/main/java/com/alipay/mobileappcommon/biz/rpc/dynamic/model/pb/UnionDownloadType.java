package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.ProtoEnum;

/**
 * How a resource is downloaded: the whole package from the CDN, or a diff patch.
 */
public enum UnionDownloadType implements ProtoEnum {
    CDN(0),
    DIFF(1);

    private final int value;

    private UnionDownloadType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
