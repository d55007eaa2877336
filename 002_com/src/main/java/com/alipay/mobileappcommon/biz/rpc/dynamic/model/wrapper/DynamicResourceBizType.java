package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

/**
 * Kind of a dynamically released resource, as the client code sees it.
 */
public enum DynamicResourceBizType {
    UNKNOWN(0),
    HOTPATCH(1),
    BUNDLE(2),
    BIRDNEST(3),
    NEBULA(4),
    IOSDYNAMIC(5),
    CMD(6),
    RESOURCE(7);

    /**
     * The same number as the UnionResourceBizType of the same name.
     */
    private final int value;

    private DynamicResourceBizType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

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
