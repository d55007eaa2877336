package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.ProtoEnum;

/**
 * Whether the app is in the background or the foreground, as STMessage tells the link server.
 * BACKGROUND is 0, also STMessage's default action.
 */
public enum Actions implements ProtoEnum {
    BACKGROUND(0),
    FOREGROUND(1);

    private final int value;

    private Actions(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
