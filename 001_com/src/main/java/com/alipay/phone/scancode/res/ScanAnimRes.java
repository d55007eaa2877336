package com.alipay.phone.scancode.res;

/**
 * Animation identifiers of the scan bundle, resolved through its resources. The bundle's type
 * 0x06 (between its strings and its colors) holds the animations, so the first is 0x48060000.
 */
public final class ScanAnimRes {
    public static final int activity_out = 1208352768;
}
