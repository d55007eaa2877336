package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * Where a resource is kept: in memory, in shared preferences or in a file.
 */
public enum StoreType {
    MEM,
    SP,
    FILE;

    /**
     * The constant of the given name, null when there is none.
     */
    public static StoreType convert(String name) {
        for (StoreType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
