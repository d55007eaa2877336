package com.alipay.mobile.common.logagent;

/**
 * The kinds of user behaviour the log agent records, each with the id written in the log.
 */
public enum BehaviourIdEnum {
    CLICKED("clicked"),
    OPENPAGE("openPage"),
    LOGIN("login"),
    DOCHECK("doCheck"),
    MONITOR("monitor"),
    MONITORPERF("monitorPerf"),
    ERROR("error");

    private final String des;

    BehaviourIdEnum(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    /** The behaviour of the given id (or constant name), ignoring case; null when none matches. */
    public static BehaviourIdEnum convert(String behaviourId) {
        for (BehaviourIdEnum value : values()) {
            if (value.des.equalsIgnoreCase(behaviourId) || value.name().equalsIgnoreCase(behaviourId)) {
                return value;
            }
        }
        return null;
    }
}
