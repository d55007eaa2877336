/*
 * Lists package kinds with fixed wire numbers 1 to 5, returned by getValue. These numbers differ
 * from ordinal(), which starts at 0.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.ProtoEnum;

public enum PBNPkgType implements ProtoEnum {
    nativeApp(1),
    independantApp(2),
    H5App(3),
    HCFApp(4),
    tinyApp(5);
    
    private final int value;

    private PBNPkgType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
