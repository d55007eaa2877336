package com.alipay.mobile.rome.syncservice.util;

import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;

/**
 * Reads the cmk the server acks an uplink message with ("type_index_id"): its first part is the
 * callback type the message was sent with, as the type's number.
 */
public final class CmkParser {

    /**
     * A part that is no type's number is a normal message.
     */
    public static SyncUplinkCallbackType parseType(String type) {
        SyncUplinkCallbackType[] types = SyncUplinkCallbackType.values();
        try {
            int index = Integer.parseInt(type);
            if (index >= 0 && index < types.length) {
                return types[index];
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        return SyncUplinkCallbackType.TYPE_NORMAL;
    }
}
