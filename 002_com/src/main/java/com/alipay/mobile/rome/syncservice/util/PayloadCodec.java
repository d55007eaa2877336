package com.alipay.mobile.rome.syncservice.util;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.json.JSONObject;

import java.util.Map;

/**
 * Frames the sync packets: a 3-byte header (the sync version, then the opcode as a big-endian
 * short) followed by the protobuf body.
 */
public final class PayloadCodec {

    private static final String TAG = "PayloadCodec";

    public static final int HEADER_LENGTH = 3;

    private static final int VERSION = Integer.parseInt(LinkConstants.NEW_SYNC_VERSION);

    private static final Wire WIRE = new Wire();

    public static String getLocalVersion() {
        return LinkConstants.NEW_SYNC_VERSION;
    }

    /**
     * Whether the packet is long enough for the header and carries the local sync version.
     */
    public static boolean isValid(byte[] msgData) {
        return msgData != null && msgData.length >= HEADER_LENGTH && (msgData[0] & 0xff) == VERSION;
    }

    /**
     * The opcode of the packet's header, or -1 for a packet shorter than the header.
     */
    public static int getOpCode(byte[] msgData) {
        if (msgData == null || msgData.length < HEADER_LENGTH) {
            return -1;
        }
        return ((msgData[1] & 0xff) << 8) | (msgData[2] & 0xff);
    }

    /**
     * The packet of the message under this opcode; null when it can't be serialized.
     */
    public static byte[] encode(Message message, int opCode) {
        if (message == null) {
            return null;
        }
        try {
            byte[] body = message.toByteArray();
            byte[] packet = new byte[HEADER_LENGTH + body.length];
            packet[0] = (byte) VERSION;
            packet[1] = (byte) ((opCode >> 8) & 0xff);
            packet[2] = (byte) (opCode & 0xff);
            System.arraycopy(body, 0, packet, HEADER_LENGTH, body.length);
            return packet;
        } catch (Throwable t) {
            LogUtils.e(TAG, "encode " + opCode + " failed: " + t);
            return null;
        }
    }

    /**
     * Parses a packet body (the bytes after the header); null when it can't be parsed.
     */
    public static <T extends Message> T decode(byte[] body, Class<T> type) {
        if (body == null) {
            return null;
        }
        try {
            return WIRE.parseFrom(body, type);
        } catch (Throwable t) {
            LogUtils.e(TAG, "decode " + type.getSimpleName() + " failed: " + t);
            return null;
        }
    }

    /**
     * A sync key as the 1001 info carries it.
     */
    public static String encodeLong(long value) {
        return Long.toString(value);
    }

    /**
     * Statistics as the diagnose monitor carries them: a JSON object ("{}" when there are none).
     */
    public static String encode(Map statistics) {
        return statistics == null ? "{}" : new JSONObject(statistics).toString();
    }

    public static String getUserId() {
        return LongLinkAppInfo.getInstance().getUserId();
    }

    /**
     * The principal this client syncs for: the logged-in user id, empty when no one is logged in.
     */
    public static String getLocalKey() {
        return getUserId();
    }

    public static boolean isKeyMatch(String localKey, String principalId) {
        return TextUtils.equals(localKey, principalId);
    }

    public static boolean isSpannerEnabled() {
        return EnvConfigHelper.is2Spanner();
    }

    /**
     * A server ip sent as an int, most significant byte first, e.g. 0x0A000001 is "10.0.0.1".
     */
    public static String intToIp(Integer ip) {
        int value = ip;
        return ((value >>> 24) & 0xff) + "." + ((value >>> 16) & 0xff) + "." + ((value >>> 8) & 0xff) + "." + (value & 0xff);
    }

    /**
     * pf "1" or "2" asks for a dispatch even when the item brings no data.
     */
    public static boolean isSpecialPf(String pf) {
        return TextUtils.equals(pf, "1") || TextUtils.equals(pf, "2");
    }
}
