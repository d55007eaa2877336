package com.alipay.android.phone.arenvelope.widget;

import android.app.Activity;
import android.net.Uri;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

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
        return CommonUtils.isAppInstalled(this.activity, "com.tencent.mm");
    }

    public final boolean shareFriends(Uri uri, String description) {
        return new com.alipay.android.shareassist.utils.WeixinHelper(this.activity).shareImageToWeixin(uri, description, true);
    }

    /**
     * As shareFriends(Uri, String): the send-to-friend screen takes the file as a picture, whatever its type.
     */
    public final boolean shareFriends(Uri uri, String description, String mimeType) {
        return shareFriends(uri, description);
    }
}
