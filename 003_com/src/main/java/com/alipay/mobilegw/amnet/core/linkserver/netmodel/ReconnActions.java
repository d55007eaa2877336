/*
 * Two reconnect actions with fixed wire numbers, 0 and 1, which getValue returns for encoding;
 * REINIT is ReconnectMessage's default.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum ReconnActions implements ProtoEnum {
    REINIT(0),
    RESETUPSETQ(1);
    
    private final int value;

    private ReconnActions(int value) {
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final int getValue() {
        return this.value;
    }
}
