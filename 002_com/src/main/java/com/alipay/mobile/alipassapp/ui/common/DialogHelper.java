package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * Notice dialogs of the card preview screens. Nothing is shown when the activity is finishing or
 * the message is blank; the back key never closes them.
 */
public final class DialogHelper {

    /**
     * OK runs the listener, cancel only closes the dialog.
     */
    public static AUNoticeDialog showConfirmDialog(Activity activity,
            AUNoticeDialog.OnClickPositiveListener positiveListener, String message) {
        if (activity.isFinishing() || StringUtils.isBlank(message)) {
            return null;
        }
        AUNoticeDialog dialog = new AUNoticeDialog(activity, "", message,
                activity.getString(R.string.alipass_ok), activity.getString(R.string.alipass_cancel));
        dialog.setPositiveListener(positiveListener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * A single OK button that only closes the dialog.
     */
    public static AUNoticeDialog showAlert(Activity activity, String message) {
        if (activity.isFinishing() || StringUtils.isBlank(message)) {
            return null;
        }
        AUNoticeDialog dialog = new AUNoticeDialog(activity, "", message,
                activity.getString(R.string.alipass_ok), null);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
