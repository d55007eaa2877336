/*
 * Fallback flavor that always reports state 0, the same value the vendor flavors return when their
 * checks fail.
 */
package com.alipay.android.phone.mobilesdk.monitor.platform;

final class NoOpPlatformFlavor implements PlatformFlavor.IPlatformFlavor {
    private NoOpPlatformFlavor() {
    }

    NoOpPlatformFlavor(byte b) {
        this();
    }

    public final int getPermissionState() {
        return 0;
    }
}
