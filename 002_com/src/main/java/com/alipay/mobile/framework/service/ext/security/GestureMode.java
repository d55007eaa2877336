package com.alipay.mobile.framework.service.ext.security;

/**
 * How the gesture lock asks for the gesture: not at all, each time, or only after a while.
 */
public enum GestureMode {
    NONE,
    NORMAL,
    CONVENIENT
}
