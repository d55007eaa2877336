/*
 * Passes each permission result from the framework callback to
 * PermissionGateResult.handlePermissionResult, using the activity captured when the callback was
 * built.
 */
package com.alipay.mobile.permission;

import android.app.Activity;

import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

final class PermissionResultCallback implements RequestPermissionsResultCallback {
    final Activity activity;
    final PermissionGateActivityLifeCycle lifeCycle;

    PermissionResultCallback(PermissionGateActivityLifeCycle lifeCycle, Activity activity) {
        this.lifeCycle = lifeCycle;
        this.activity = activity;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode, permissions and grantResults are passed on unchanged, so request code 0
        // gets the storage handling.
        PermissionGateResult.handlePermissionResult(this.activity, requestCode, permissions, grantResults);
    }
}
