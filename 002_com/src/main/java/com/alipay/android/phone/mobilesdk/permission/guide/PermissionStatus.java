package com.alipay.android.phone.mobilesdk.permission.guide;

/**
 * Whether a permission or phone setting is on: granted, denied, or not known.
 */
public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_SURE
}
