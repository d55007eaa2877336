/*
 * Sends a share result back to the app that started the share, and rewrites page targets that are
 * not already a scheme into an in-app scheme link. callBack decides from the share model whether a
 * reply is due and takes the caller's package name and SDK version from its extend map.
 * callBackCallerApp then packs the result code, message and a checksum into an intent aimed at
 * that package. parseH5Scheme stands apart from the callback path.
 */
package com.alipay.mobile.personalbase.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;

import java.net.URLEncoder;

public class ShareUtils {
    public ShareUtils() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A reply is sent unless the model is null or its extend map holds Boolean true under
     * "localShare"; a missing key counts as not local. The extend map must hold an Integer under
     * the SDK version key, because it is unboxed.
     */
    public static void callBack(Activity activity, ShareModel shareModel, int resultCode, String resultMsg) {
        if (shareModel != null && (shareModel.getExtendMaps().get("localShare") == null || !((Boolean) shareModel.getExtendMaps().get("localShare")).booleanValue())) {
            callBackCallerApp(activity, (String) shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME), ((Integer) shareModel.getExtendMaps().get(ShareConstants.EXTRA_MESSAGE_SDK_VERSION)).intValue(), resultCode, resultMsg);
        }
    }

    public static void callBackCallerApp(Activity activity, String packageName, int sdkVersion, int resultCode, String resultMsg) {
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = resultCode;
        resp.errStr = resultMsg;
        Intent callbackIntent = new Intent();
        Bundle respBundle = new Bundle();
        resp.toBundle(respBundle);
        callbackIntent.putExtras(respBundle);
        callbackIntent.putExtra(ShareConstants.EXTRA_MESSAGE_APP_PACKAGE_NAME, packageName);
        callbackIntent.putExtra(ShareConstants.EXTRA_MESSAGE_SDK_VERSION, sdkVersion);
        // The checksum digests characters 1 to 8 of sdkVersion + packageName + "alipay". For
        // version 1 and package "com.example", "1com.examplealipay" gives "com.exam". The joined
        // string must reach nine characters, or substring throws before the try block.
        callbackIntent.putExtra(ShareConstants.EXTRA_MESSAGE_CHECK_SUM, MD5.getMessageDigest((String.valueOf(sdkVersion) + packageName + "alipay").substring(1, 9).getBytes()).getBytes());
        callbackIntent.addFlags(268435456);
        // With an empty package name no target class is set on the intent.
        if (!TextUtils.isEmpty(packageName)) {
            callbackIntent.setClassName(packageName, packageName + ".apshare.ShareEntryActivity");
        }
        // A failure while starting the activity is only logged under "pb", so the caller sees no
        // error. The task is moved back only after a successful start.
        try {
            activity.startActivity(callbackIntent);
            activity.moveTaskToBack(true);
        } catch (Exception e) {
            SocialLogger.error("pb", e);
        }
    }

    /**
     * Null, empty, or values already starting with "alipays" come back unchanged. Anything else is
     * URL-encoded into the url parameter, so "a/b?x=1" ends in "&url=a%2Fb%3Fx%3D1".
     */
    public static String parseH5Scheme(String closeFinishTarget) {
        String closeFinishTarget2 = closeFinishTarget;
        if (!TextUtils.isEmpty(closeFinishTarget2) && !closeFinishTarget2.startsWith("alipays")) {
            return "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(closeFinishTarget2);
        } else {
            return closeFinishTarget2;
        }
    }
}
