package com.alipay.mobile.security.faceauth.circle.workspace;

/**
 * The capture flow of one attempt, picked from the server's action list: "6" is ONLYFACE, "7"
 * SELFFACE (also the default), "8" FPPFACE.
 */
public enum ActionMode {
    ONLYFACE,
    SELFFACE,
    FPPFACE
}
