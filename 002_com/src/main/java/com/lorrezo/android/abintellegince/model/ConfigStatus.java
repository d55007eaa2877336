package com.lorrezo.android.abintellegince.model;

/**
 * The status of a page config, stored in it as the ordinal.
 */
public enum ConfigStatus {
    VALID,
    EXPIRE;

    /**
     * @return The status stored as value, or null for an unknown value.
     */
    public static ConfigStatus getByValue(int value) {
        ConfigStatus[] all = values();
        return value >= 0 && value < all.length ? all[value] : null;
    }
}
