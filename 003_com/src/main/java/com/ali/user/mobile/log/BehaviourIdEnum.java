package com.ali.user.mobile.log;

/**
 * The kinds of behaviour the sign-in logs record, each with the id written as the event name.
 */
public enum BehaviourIdEnum {
    LOGIN("login"),
    DOCHECK("doCheck");

    private final String des;

    BehaviourIdEnum(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
