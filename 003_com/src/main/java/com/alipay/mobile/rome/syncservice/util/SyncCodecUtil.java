package com.alipay.mobile.rome.syncservice.util;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.squareup.wire.Message;

/**
 * The sync packet codec as the handlers of the message receiver call it; the framing itself is
 * PayloadCodec's (a 3-byte header of version and opcode, then the protobuf body).
 */
public final class SyncCodecUtil {

    /**
     * Parses a packet body; null when it can't be parsed.
     */
    public static <T extends Message> T decode(byte[] body, Class<T> type) {
        return PayloadCodec.decode(body, type);
    }

    /**
     * The packet of the message under this opcode; null when it can't be serialized.
     */
    public static byte[] encode(Message message, int opCode) {
        return PayloadCodec.encode(message, opCode);
    }

    public static String intToIp(Integer ip) {
        return PayloadCodec.intToIp(ip);
    }

    /**
     * The principal this client syncs for: the logged-in user id, empty when no one is logged in.
     */
    public static String getCurrentPrincipalId() {
        return LongLinkAppInfo.getInstance().getUserId();
    }

    /**
     * Whether the app still holds a login session; with no principal this means the user was
     * cleared locally while the server still probes them.
     */
    public static boolean isUserLogin() {
        return !TextUtils.isEmpty(LongLinkAppInfo.getInstance().getSessionId());
    }

    public static boolean isSamePrincipal(String localPrincipalId, String principalId) {
        return TextUtils.equals(localPrincipalId, principalId);
    }

    /**
     * Whether the pf asks for a dispatch even when the biz brings no push data ("1" or "2").
     */
    public static boolean isPfValid(String pf) {
        return PayloadCodec.isSpecialPf(pf);
    }
}
