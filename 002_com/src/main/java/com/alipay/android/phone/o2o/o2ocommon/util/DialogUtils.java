/*
 * Shows a notice dialog that asks an uncertified user to certify. It does nothing if the activity
 * is finishing or the user is already certified. The confirm button calls the listener, opens the
 * certification page and finishes the activity. The cancel button calls the listener and finishes
 * the activity. The listener also hears when the dialog is shown.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class DialogUtils {

    /**
     * Callbacks from showCertifyDialog. exposedOpenDialog runs when the dialog appears, and one of
     * the other two runs before the host activity is finished.
     */
    public interface ExposeListener{
        public void exposedOpenDialog(DialogInterface dialog);
        public void afterPositiveClick();
        public void afterNegativeClick();
    }

    public static void showCertifyDialog(final Activity activity, final String message, final ExposeListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final UserInfo userInfo = AlipayUtils.getUserInfo();
        // Missing user info counts as uncertified. Only "Y", in any letter case, skips the dialog.
        if (userInfo == null || !StringUtils.equalsIgnoreCase("Y", userInfo.getIsCertified())) {
            final AUNoticeDialog dialog = new AUNoticeDialog(activity,"", message, "去认证", "取消", true);
            dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    // Uses the debounce timestamp shared across the app, so a click accepted
                    // elsewhere within the last 500 ms makes this tap do nothing.
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    if (activity != null && !activity.isFinishing()) {
                        if (listener != null) {
                            listener.afterPositiveClick();
                        }
                        AlipayUtils.executeUrl("https://certify.gateway.example/certify/personal/lifecircle");
                        activity.finish();
                    }
                }});
            dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    if (CommonUtils.isFastClick()) {
                        return;
                    }
                    if (activity != null && !activity.isFinishing() ) {
                        if (listener != null) {
                            listener.afterNegativeClick();
                        }
                        activity.finish();
                    }
                }
            });
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (listener != null) {
                        listener.exposedOpenDialog(dialog);
                    }
                }
            });
            dialog.show();
            // Turning off cancel and outside-touch dismissal means only the two buttons close the
            // dialog, and both buttons finish the activity.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
