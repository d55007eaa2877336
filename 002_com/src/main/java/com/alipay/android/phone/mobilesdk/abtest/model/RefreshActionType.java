package com.alipay.android.phone.mobilesdk.abtest.model;

/**
 * Why the experiment configuration is fetched again.
 */
public enum RefreshActionType {
    START_UP,
    USER_LOGIN,
    USER_LOGOUT,
    BACK_TO_FOREGROUND
}
