package com.alipay.pushsdk.push;

/**
 * The switches of the push link, one instance per process. useAmnet chooses the shared long link
 * (amnet) over the push service's own socket; NotificationService sets it from the tunnel
 * strategy at start.
 */
public class PushConnectConfig {
    private static final PushConnectConfig instance = new PushConnectConfig();

    /** The push messages come over amnet instead of the legacy push socket. */
    public volatile boolean useAmnet = false;
    /** Packets may be sent over amnet. */
    public volatile boolean enabled = true;
    /** Reply packets are matched by the "commandType" of their JSON instead of the packet type. */
    public volatile boolean useCommandType = true;
    /** Nothing is sent over the legacy push socket. */
    public volatile boolean legacyPushDisabled = false;
    /** Single sync messages (commandType 4) are answered. */
    public volatile boolean singleSyncEnabled = true;
    /** Notifications get a display delay from their startTime and expireTime. */
    public volatile boolean cleanIntervalDays = true;

    private PushConnectConfig() {
    }

    public static PushConnectConfig getInstance() {
        return instance;
    }

    public void setUseAmnet(boolean useAmnet) {
        this.useAmnet = useAmnet;
    }
}
