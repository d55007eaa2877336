/*
 * Handles the cancel button of the storage permission dialog. For request code 0, the whole app
 * exits if storage is still not granted. Otherwise the grant is broadcast and the gate latch is
 * counted down, so code waiting on it can go on.
 */
package com.alipay.mobile.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.quinox.utils.TraceLogger;

final class PermissionTipNegativeListener implements DialogInterface.OnClickListener {
    final int requestCode;
    final Activity activity;

    PermissionTipNegativeListener(int requestCode, Activity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Any request code other than 0 does nothing when the button is pressed.
        switch (this.requestCode) {
            default: {
                break;
            }
            case 0: {
                // The permission is checked again at click time instead of relying on the state
                // that opened the dialog.
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    PermissionGateResult.exitApp(this.activity);
                } else {
                    PermissionGateResult.notifyStoragePermissionGranted(this.activity);
                    PermissionGate.getInstance().getPermissionGateCountDownLatch().countDown();
                    TraceLogger.i("PermissionGateResult", "2.mPermissionGate.countDown()");
                }
                break;
            }
        }
    }
}
