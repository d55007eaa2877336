package com.alipay.mobile.healthcommon.sdk;

public interface SamsungPedometer$PermissionListener {

    /**
     * result is true when granted. permission is 0 on success, 1 on denial, or a code from
     * onConnectionFailed.
     */
    void onPermissionResult(Boolean result, int permission);
}
