package com.alipay.mobile.common.logging.api.monitor;

/**
 * Monitor points an exception record is filed under.
 */
public enum ExceptionID {
    MONITORPOINT_CLIENTSERR("clientserr"),
    MONITORPOINT_CONNECTERR("connecterr"),
    MONITORPOINT_IGNORE_CRASH("ignorecrash"),
    MONITORPOINT_CRASH("crash");

    private final String des;

    ExceptionID(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    /**
     * The id whose description is the given text, or null.
     */
    public static ExceptionID fromString(String des) {
        for (ExceptionID id : values()) {
            if (id.des.equalsIgnoreCase(des)) {
                return id;
            }
        }
        return null;
    }
}
