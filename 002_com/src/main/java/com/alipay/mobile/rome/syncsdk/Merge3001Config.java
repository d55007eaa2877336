package com.alipay.mobile.rome.syncsdk;

/**
 * Whether the long link sends the 3001 (sync init) data together with the user info on the ST
 * link, instead of as a packet of its own; read from the sync config.
 */
public final class Merge3001Config {
    private static volatile Merge3001Config instance;

    private Merge3001Config() {
    }

    public static Merge3001Config getInstance() {
        if (instance == null) {
            synchronized (Merge3001Config.class) {
                if (instance == null) {
                    instance = new Merge3001Config();
                }
            }
        }
        return instance;
    }

    public final boolean isSTMerge3001ForST() {
        return SyncConfigStrategy.isSTMerge3001();
    }
}
