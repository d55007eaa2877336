package com.alipay.android.phone.mobilesdk.permission.guide;

/**
 * The permissions and phone settings a permission guide can lead the user to.
 */
public enum PermissionType {
    LBS,
    LBSSERVICE,
    SELFSTARTING,
    NOTIFICATION,
    BACKGROUNDER,
    ADDRESSBOOK,
    MICROPHONE,
    SHORTCUT,
    SHINFO,
    CAMERA
}
