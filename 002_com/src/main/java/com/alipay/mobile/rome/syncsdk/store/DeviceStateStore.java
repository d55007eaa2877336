package com.alipay.mobile.rome.syncsdk.store;

/**
 * Whether this install of the app syncs for the first time on this device. The answer is read once
 * a run: a device is new until a run has seen it, so it stays new for the whole of its first run
 * and the initial sync reports it the same way however often it is sent.
 */
public final class DeviceStateStore {
    private static final String KEY_DEVICE_SEEN = "sync_device_seen";

    private static volatile DeviceStateStore instance;

    private Boolean newDevice;

    private DeviceStateStore() {
    }

    public static DeviceStateStore getInstance() {
        if (instance == null) {
            synchronized (DeviceStateStore.class) {
                if (instance == null) {
                    instance = new DeviceStateStore();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean isNewDevice() {
        if (newDevice == null) {
            newDevice = SyncCommonStorage.getString(KEY_DEVICE_SEEN) == null;
            if (newDevice) {
                SyncCommonStorage.putString(KEY_DEVICE_SEEN, "1");
            }
        }
        return newDevice;
    }
}
