package com.alipay.phone.scancode.res;

/**
 * Style identifiers of the scan bundle, resolved through its resources. The bundle's style type
 * comes after its id type (0x09), so the first style is 0x480a0000.
 */
public final class ScanStyleRes {
    public static final int CustomProgressDialog = 1208614912;
}
