package com.lorrezo.android.abintellegince.model;

/**
 * Where a page config came from, stored in it as the ordinal; of two configs of one page the
 * higher type wins.
 */
public enum ConfigType {
    INIT_CFG,
    RPC_CFG,
    SYNC_CFG;

    /**
     * @return The type stored as value, or null for an unknown value.
     */
    public static ConfigType getByValue(int value) {
        ConfigType[] all = values();
        return value >= 0 && value < all.length ? all[value] : null;
    }
}
