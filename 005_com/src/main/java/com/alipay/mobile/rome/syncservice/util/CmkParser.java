package com.alipay.mobile.rome.syncservice.util;

import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;

/**
 * Reads the first "_"-separated part of the cmk the server acks an uplink message with. The built
 * sender (UplinkController) forms the cmk as biz + "_" + idValue, so that part is the biz and
 * carries no callback type.
 */
public final class CmkParser {

    /**
     * The cmk holds no callback type, so every acked message is a normal one.
     */
    public static SyncUplinkCallbackType parseType(String type) {
        return SyncUplinkCallbackType.TYPE_NORMAL;
    }
}
