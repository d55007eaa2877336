/*
 * Handles the confirm button of the storage permission dialog for request code 0. When
 * showSettings is set, it opens this app's page in the system settings and then exits the app.
 * Otherwise it asks again: through the lifecycle's doCheckPermissions2 for an ActivityResponsable
 * activity, or through requestStoragePermission for any other activity.
 */
package com.alipay.mobile.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

import java.util.ArrayList;
import java.util.List;

final class PermissionTipPositiveListener implements DialogInterface.OnClickListener {
    final int requestCode;
    final boolean showSettings;
    final Activity activity;

    PermissionTipPositiveListener(int requestCode, boolean showSettings, Activity activity) {
        this.requestCode = requestCode;
        this.showSettings = showSettings;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.requestCode) {
            default: {
                break;
            }
            case 0: {
                if (this.showSettings) {
                    // APPLICATION_DETAILS_SETTINGS exists from API 9 (GINGERBREAD). Below that
                    // level the settings page is skipped, but the app still exits.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                        // FLAG_ACTIVITY_NEW_TASK starts settings in its own task, separate from
                        // the one exitApp moves to the back.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.activity.startActivity(localIntent);
                    }
                    PermissionGateResult.exitApp(this.activity);
                } else if (this.activity instanceof ActivityResponsable) {
                    // A list of one permission, storage only, matching the single permission this
                    // dialog asks about.
                    List permissions = new ArrayList(1);
                    permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    PermissionGate.getInstance().getPermissionGateActivityLifeCycle().doCheckPermissions2(this.activity, permissions);
                } else {
                    PermissionGateResult.requestStoragePermission(this.activity);
                }
                break;
            }
        }
    }
}
