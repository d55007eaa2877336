package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * Kind of a dynamically released resource, as the client code sees it.
 */
public enum DynamicResourceBizType {
    UNKNOWN,
    HOTPATCH,
    BUNDLE,
    BIRDNEST,
    NEBULA,
    IOSDYNAMIC,
    CMD,
    RESOURCE;

    /**
     * The constant of the given name, UNKNOWN when there is none.
     */
    public static DynamicResourceBizType convert(String name) {
        for (DynamicResourceBizType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
