/*
 * Activity launched by the lifecycle callbacks when the activity being checked cannot request
 * permissions itself. On creation and on each new intent it asks for storage permission when the
 * process was started from a listed launcher activity; otherwise it opens the permission gate and
 * finishes at once. Permission results are handed on to PermissionGateResult together with this
 * activity.
 */
package com.alipay.mobile.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Arrays;

public class PermissionGateActivity extends Activity {

    /**
     * If the default back handling throws, the activity finishes directly so back still closes it.
     */
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Throwable e1) {
            TraceLogger.e("PermissionGateActivity", e1);
            this.finish();
        }
    }

    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        if (PermissionGate.getInstance().isProcessStartupByLauncherActivity()) {
            PermissionGateResult.requestStoragePermission(this);
        } else {
            PermissionGate.getInstance().getPermissionGateCountDownLatch().countDown();
            TraceLogger.i("PermissionGateActivity", "-2.mPermissionGate.countDown()");
            this.finish();
        }

    }

    /**
     * Runs when an existing instance gets another start request, and repeats the onCreate choice
     * so each request either asks again or opens the gate.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TraceLogger.v("PermissionGateActivity", "onNewIntent(" + intent + ")");
        if (PermissionGate.getInstance().isProcessStartupByLauncherActivity()) {
            PermissionGateResult.requestStoragePermission(this);
        } else {
            PermissionGate.getInstance().getPermissionGateCountDownLatch().countDown();
            TraceLogger.i("PermissionGateActivity", "-3.mPermissionGate.countDown()");
            this.finish();
        }

    }

    public void onRequestPermissionsResult(int permConstId, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permConstId, permissions, grantResults);
        TraceLogger.v("PermissionGateActivity", "onRequestPermissionsResult(requestCode=" + permConstId + ", permissions=" + StringUtil.array2String(permissions) + ", grantResults=" + Arrays.toString(grantResults) + ")");
        PermissionGateResult.handlePermissionResult(this, permConstId, permissions, grantResults);
    }


}
