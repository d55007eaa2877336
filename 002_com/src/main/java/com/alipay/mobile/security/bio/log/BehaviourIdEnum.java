package com.alipay.mobile.security.bio.log;

/**
 * The kinds of behaviour the biometrics framework logs, each with the id written in the log.
 */
public enum BehaviourIdEnum {
    EVENT("event"),
    CLICKED("clicked"),
    OPENPAGE("openPage"),
    MONITOR("monitor"),
    ERROR("error");

    private final String des;

    BehaviourIdEnum(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    /**
     * The behaviour of the given id (or constant name), ignoring case; null when none matches.
     */
    public static BehaviourIdEnum convert(String behaviourId) {
        for (BehaviourIdEnum value : values()) {
            if (value.des.equalsIgnoreCase(behaviourId) || value.name().equalsIgnoreCase(behaviourId)) {
                return value;
            }
        }
        return null;
    }
}
