package com.alipay.android.phone.mobilesdk.permission.guide;

/**
 * Whether a permission or phone setting is on: granted, denied, or not known.
 */
public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_SURE;

    /**
     * A phone setting's value as PermissionHelper reads it: 0 on, 1 off, anything else not known.
     */
    public static PermissionStatus fromValue(int value) {
        if (value == 0) {
            return GRANTED;
        }
        return value == 1 ? DENIED : NOT_SURE;
    }
}
