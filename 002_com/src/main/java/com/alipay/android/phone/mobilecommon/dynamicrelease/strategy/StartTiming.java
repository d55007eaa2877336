package com.alipay.android.phone.mobilecommon.dynamicrelease.strategy;

/**
 * When a dynamic release check starts: unknown, at start-up, in the background or asked for by
 * the user; the value travels in intents and requests as an int.
 */
public enum StartTiming {
    WHEN_UNKNOW(0),
    WHEN_START(1),
    WHEN_BACKGROUND(2),
    WHEN_USER(3);

    private final int value;

    StartTiming(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
