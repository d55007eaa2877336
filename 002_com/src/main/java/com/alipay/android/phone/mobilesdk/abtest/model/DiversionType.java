package com.alipay.android.phone.mobilesdk.abtest.model;

/**
 * What an experiment splits its users by: the device id or the user id.
 */
public enum DiversionType {
    BY_DID,
    BY_UID
}
