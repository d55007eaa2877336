/*
 * Defines three status values, online, offline and pre, with wire numbers 1 to 3 returned by
 * getValue rather than their ordinals.
 */
package com.alipay.mobileappconfig.core.model.v96;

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
        return this.value;
    }
}
