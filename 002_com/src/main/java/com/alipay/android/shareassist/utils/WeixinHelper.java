/*
 * Hands an image URI to the com.tencent.mm app through an explicit ACTION_SEND intent aimed at
 * either its image-share screen or its timeline screen. shareImageToWeixin first confirms that the
 * package is installed by scanning the installed package list. It then builds and starts the
 * intent, and returns true only when the launch did not throw.
 */
package com.alipay.android.shareassist.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class WeixinHelper {
    private final Activity activity;

    public WeixinHelper(Activity activity) {
        this.activity = activity;
    }

    public final boolean shareImageToWeixin(Uri uri, String description, boolean isImage) {
        String packageName = "com.tencent.mm";
        boolean isInstall = false;
        if (!TextUtils.isEmpty(packageName)) {
            // Flag 0 requests plain package entries, and the list is walked in order until a
            // package name matches.
            List<PackageInfo> packages = this.activity.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                int j = 0;
                while (true) {
                    if (j >= packages.size()) {
                        break;
                    } else if (packageName.equals(packages.get(j).packageName)) {
                        isInstall = true;
                        break;
                    } else {
                        j++;
                    }
                }
            }
        }
        if (this.activity == null || uri == null || !isInstall) {
            return false;
        }
        Intent intent = new Intent();
        // isImage selects ShareImgUI. Otherwise ShareToTimeLineUI is used, and only that branch
        // can attach a description.
        if (isImage) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        } else {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            if (!TextUtils.isEmpty(description)) {
                intent.putExtra("Kdescription", description);
            }
        }
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        // NEW_TASK lets the target app start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URI goes in EXTRA_STREAM, where ACTION_SEND receivers read attached content.
        intent.putExtra("android.intent.extra.STREAM", uri);
        try {
            this.activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
