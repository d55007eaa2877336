/*
 * Static helpers for notice pop dialogs. showNoticeDialog builds and shows a dialog with OK and
 * Close labels. showPositiveNoticeDialog wraps it with no negative listener and touch-outside
 * cancel turned on. showUpdateNotice posts an UpdateNoticeRunnable to the activity's UI thread.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * File Name : NoticeDialogs.java
 * 
 */
public final class NoticeDialogs {

    public static APNoticePopDialog showNoticeDialog(Context context,
                                                     APNoticePopDialog.OnClickPositiveListener positiveListener,
                                                     APNoticePopDialog.OnClickNegativeListener negativeListener,
                                                     String msg, boolean canceledOnTouchOutside) {
        APNoticePopDialog dialog = null;
        // The context is cast to Activity, so callers must pass one. Nothing is shown, and null is
        // returned, when the activity is finishing or the message is blank.
        if (!((Activity) context).isFinishing() && !StringUtils.isBlank(msg)) {
            dialog = new APNoticePopDialog(context, "", msg, context
                .getString(R.string.alipass_ok), context
                .getString(R.string.alipass_close));
            dialog.setPositiveListener(positiveListener);
            dialog.setNegativeListener(negativeListener);
            // Back-key cancel is always off; only the touch-outside behaviour follows the caller's
            // flag.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
        }
        return dialog;
    }

    public static APNoticePopDialog showPositiveNoticeDialog(Context context,
                                                             APNoticePopDialog.OnClickPositiveListener positiveListener,
                                                             String msg) {
        return showNoticeDialog(context, positiveListener, null, msg, true);
    }

    public static void showUpdateNotice(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new UpdateNoticeRunnable(activity, message));
        }
    }

}
