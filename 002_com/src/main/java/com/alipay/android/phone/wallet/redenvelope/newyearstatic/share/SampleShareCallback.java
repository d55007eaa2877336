/*
 * Gives a default REShareService$ShareCallback: a failure with a non-empty message shows a toast,
 * and a success closes the activity and opens a follow-up screen chosen by the share target. UI
 * work is posted with runOnUiThread through ToastTask and ShareTargetJumpTask, so these callbacks
 * can be called from any thread. The static helpers openScheme and openChat launch a scheme URI
 * through SchemeService or start a chat app with the target in a Bundle, and ShareTargetJumpTask
 * uses both.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;

public abstract class SampleShareCallback implements REShareService$ShareCallback {
    public SampleShareCallback() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Null or empty messages are dropped with no feedback, and the activity must be non-null
     * whenever a message is present.
     */
    public void onFailed(String str, Activity activity) {
        if (!TextUtils.isEmpty(str)) {
            activity.runOnUiThread(new ToastTask(this, activity, str));
        }
    }

    public void onSuccess(ShareTarget shareTarget, Activity activity) {
        SampleShareCallback.chargeJump(shareTarget, activity);
    }

    /**
     * start and end do nothing here, so subclasses can override only the hooks they need.
     */
    public void start() {
    }

    public void end() {
    }

    public static void chargeJump(ShareTarget shareTarget, Activity activity) {
        activity.runOnUiThread(new ShareTargetJumpTask(activity, shareTarget));
    }

    /**
     * Null or empty strings are ignored; a parse exception is logged and swallowed, and a null Uri
     * is logged rather than passed to the scheme service.
     */
    public static void openScheme(String str) {
        if (!TextUtils.isEmpty(str)) {
            SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
            Uri parse;
            try {
                parse = Uri.parse(str);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SampleShareCallback", "parse url exception.", e);
                return;
            }
            if (parse == null) {
                LoggerFactory.getTraceLogger().error("SampleShareCallback", "load url intercepted for failed to parse url.");
            } else {
                schemeService.process(parse);
            }
        }
    }

    /**
     * With an empty user id, it starts one app whose Bundle holds only an action type. Otherwise
     * it starts another app with the type, id and login id under tUserType, tUserId and tLoginId.
     */
    public static void openChat(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(str2)) {
            bundle.putString("actionType", "20000217");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000001", bundle);
            return;
        }
        bundle.putString("tUserType", str);
        bundle.putString("tUserId", str2);
        bundle.putString("tLoginId", str3);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000167", bundle);
    }
}
