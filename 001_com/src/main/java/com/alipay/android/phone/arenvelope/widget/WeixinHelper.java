package com.alipay.android.phone.arenvelope.widget;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a saved picture to the Weixin app's send-to-friend screen, through the share helper of
 * shareassist.
 */
public class WeixinHelper {
    private final Activity activity;

    public WeixinHelper(Activity activity) {
        this.activity = activity;
    }

    public final boolean isInstallWechat() {
        try {
            return this.activity.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean shareFriends(Uri uri, String description) {
        return new com.alipay.android.shareassist.utils.WeixinHelper(this.activity).shareImageToWeixin(uri, description, true);
    }
}
