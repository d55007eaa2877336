package com.alipay.mobile.framework.permission;

/**
 * Receives the answer to a runtime permission request.
 */
public interface RequestPermissionsResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
