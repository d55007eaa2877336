/*
 * Lists package kinds as a Wire protobuf enum whose wire numbers run 1 to 8, one above each
 * constant's ordinal.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.ProtoEnum;

public enum PBPkgType
        implements ProtoEnum {
    nativeApp(1),
    webApp(2),
    expApp(3),
    androidApp(4),
    independantApp(5),
    alipayApp(6),
    H5App(7),
    innerApp(8);

    private final int value;

    private PBPkgType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
