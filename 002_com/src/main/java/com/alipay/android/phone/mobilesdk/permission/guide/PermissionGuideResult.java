package com.alipay.android.phone.mobilesdk.permission.guide;

/**
 * What the user did with a permission guide: went to the settings, or declined.
 */
public enum PermissionGuideResult {
    GO_TO_SET,
    CANCEL_TO_SET
}
