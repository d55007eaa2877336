package com.alipay.android.phone.mobilesdk.permission.guide.info;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;

/**
 * The health-data (step count) permission, which the phone makers' health services hold; with
 * none of them reachable the status is not known.
 */
final class PermissionProbe {
    static PermissionStatus probeStatus() {
        return PermissionStatus.NOT_SURE;
    }
}
