/*
 * Static helpers that show notice pop-ups with OK and close buttons, or post an update prompt
 * built by UpdateNoticeRunnable.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

public final class PassDialogs {

    public static APNoticePopDialog showNoticeDialog(Context context,
            APNoticePopDialog.OnClickPositiveListener positiveListener,
            APNoticePopDialog.OnClickNegativeListener negativeListener, String message,
            boolean outsideCanceledOnTouch) {
        // The context must be an Activity or the cast throws. A finishing activity or a blank
        // message shows nothing and returns null.
        if (((Activity) context).isFinishing() || StringUtils.isBlank(message)) {
            return null;
        }
        APNoticePopDialog apNoticePopDialog = new APNoticePopDialog(context, "", message,
                context.getString(R.string.alipass_ok), context.getString(R.string.alipass_close));
        apNoticePopDialog.setPositiveListener(positiveListener);
        apNoticePopDialog.setNegativeListener(negativeListener);
        // The back key cannot dismiss it. Only the buttons close it, or an outside touch when the
        // flag allows.
        apNoticePopDialog.setCancelable(false);
        apNoticePopDialog.setCanceledOnTouchOutside(outsideCanceledOnTouch);
        apNoticePopDialog.show();
        return apNoticePopDialog;
    }


    public static APNoticePopDialog showSimpleNoticeDialog(Context context,
            APNoticePopDialog.OnClickPositiveListener positiveListener, String message) {
        return showNoticeDialog(context, positiveListener, null, message, true);
    }

    public static void showUpdateNotice(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }

        // Posted to the UI thread, so callers may run elsewhere; the runnable checks isFinishing
        // again when it runs.
        activity.runOnUiThread(new UpdateNoticeRunnable(activity, message));
    }

}
