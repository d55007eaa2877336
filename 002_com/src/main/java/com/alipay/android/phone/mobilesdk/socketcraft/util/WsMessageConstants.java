/*
 * Holds fixed message texts for WebSocket errors and state failures.
 */
package com.alipay.android.phone.mobilesdk.socketcraft.util;

public final class WsMessageConstants {

    public static final String MSG_PENDING_FRAME_EXPLODED = "Pending\u00a0frame\u00a0exploded";
    public static final String MSG_SSL_HANDSHAKE_ERROR = "SSL handshake error.";

    public static final String MSG_CONNECTION_TIME_OUT = "Connection\u00a0time\u00a0out";

    public static final String MSG_WEBSOCKET_NOT_CONNECTED = "Invalid State: Cannot send until connection is open.";

    public static final String MSG_PAYLOAD_SIZE_BIG = "Payload" +
            "size is to big...";

}
