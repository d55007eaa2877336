package com.alipay.android.shareassist.misc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Signs in through the Weibo app's single sign-on activity, whose names SsoServiceConnection asks of
 * that app's service; when it can't start, fallbackAuthorizer authorizes another way.
 */
public class SsoHandler {
    static String ssoPackageName;
    static String ssoActivityName;

    final Activity activity;
    final String appKey;
    final int requestCode;
    final Authorizer fallbackAuthorizer;

    public SsoHandler(Activity activity, String appKey, int requestCode, Authorizer fallbackAuthorizer) {
        this.activity = activity;
        this.appKey = appKey;
        this.requestCode = requestCode;
        this.fallbackAuthorizer = fallbackAuthorizer;
    }

    /** Starts the sign-on activity for a result; false when it is unknown or can't be started. */
    boolean startSingleSignOn(Activity activity, String appKey, String[] permissions, int requestCode) {
        if (ssoPackageName == null || ssoActivityName == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(ssoPackageName, ssoActivityName);
        intent.putExtra("appKey", appKey);
        intent.putExtra("scope", TextUtils.join(",", permissions));
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /** The authorization used when single sign-on can't be used. */
    public interface Authorizer {
        void authorize();
    }
}
