package com.alipay.pushsdk.thirdparty;

/**
 * The phone makers' push channels that messages may also come through.
 */
public enum TPPushChannel {
    HUAWEI("huawei"),
    XIAOMI("xiaomi"),
    MEIZU("meizu");

    private final String name;

    TPPushChannel(String name) {
        this.name = name;
    }

    /** The channel's name in logs and reports. */
    public String channelName() {
        return this.name;
    }
}
