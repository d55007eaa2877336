package com.alipay.pushsdk.push.packet;

/**
 * Versions and header sizes of the push packet protocol.
 */
public class PacketConstants {
    public static final int PROTO_VER2 = 2;
    public static final int PROTO_VER3 = 3;
    public static final int MIN_PROTO_VER = PROTO_VER2;
    public static final int MAX_PROTO_VER = PROTO_VER3;

    /** Version 2 header: type and version, flags, 4-byte length. */
    public static final int HEADER_LENGTH_VER2 = 6;
    /** Version 3 header: type and version, flags, 4-byte length, 8 reserved bytes. */
    public static final int HEADER_LENGTH_VER3 = 14;

    public static final int DEFAULT_MSG_VERSION = PROTO_VER3;
}
