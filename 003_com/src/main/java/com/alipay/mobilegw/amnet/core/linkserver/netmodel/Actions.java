package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.ProtoEnum;

/**
 * Whether the app is in the background or the foreground, as STMessage tells the link server.
 * BACKGROUND is 0, also STMessage's default action.
 */
public enum Actions implements ProtoEnum {
    BACKGROUND(0),
    FOREGROUND(1),
    // The link server's own status answers and requests, as Initialization reads them from
    // STMessage and from InitReturnMessage's result_code, and the user status the client sends.
    CLOSE(2),
    WAIT_CLOSE(3),
    BACK_ALIVE(4),
    FORE_ALIVE(5),
    RECONN_AFTER_TIME(6),
    SESSION_NEED_REACTIVE(7),
    SEQ_SHAKE(8),
    SESSIONID_COMPENSATE(9),
    USERLOGIN(10),
    USERLOGOUT(11);

    private final int value;

    private Actions(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
