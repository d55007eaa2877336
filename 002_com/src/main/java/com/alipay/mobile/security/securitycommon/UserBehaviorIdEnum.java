package com.alipay.mobile.security.securitycommon;

/**
 * 行为日志的行为 id：getDes() 是交给 BehavorLogger.event 的事件名
 */
public enum UserBehaviorIdEnum {
    EVENT("event"),
    CLICKED("clicked"),
    OPENPAGE("openPage");

    private final String des;

    UserBehaviorIdEnum(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
