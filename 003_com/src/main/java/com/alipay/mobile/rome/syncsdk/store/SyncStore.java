package com.alipay.mobile.rome.syncsdk.store;

/**
 * What the amnet link adaptor keeps of the device's sync state: whether the device syncs for the
 * first time (DeviceStateStore), and that data came in on the link.
 */
public final class SyncStore {
    private static volatile SyncStore instance;

    private SyncStore() {
    }

    public static SyncStore getInstance() {
        if (instance == null) {
            synchronized (SyncStore.class) {
                if (instance == null) {
                    instance = new SyncStore();
                }
            }
        }
        return instance;
    }

    public final boolean isNewDevice() {
        return DeviceStateStore.getInstance().isNewDevice();
    }

    /**
     * Data came in: the device has been seen by the sync server. Reading the device state marks it
     * seen, so the next run counts it as known.
     */
    public final void onDataAccepted() {
        DeviceStateStore.getInstance().isNewDevice();
    }
}
