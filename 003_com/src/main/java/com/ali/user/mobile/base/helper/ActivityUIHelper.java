/*
 * Wraps one DialogHelper, created in the constructor from the given activity, and forwards each
 * call to it with the same arguments. Because that helper is final, every call on one instance
 * reaches the same helper and activity.
 */
package com.ali.user.mobile.base.helper;

import android.app.Activity;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.commonui.widget.APNormalPopDialog.OnClickNegativeListener;
import com.alipay.mobile.commonui.widget.APNormalPopDialog.OnClickPositiveListener;

/**
 * Forwards an activity's dialog, progress and toast requests to a {@link DialogHelper}.
 */
public class ActivityUIHelper {

    static final String TAG = ActivityUIHelper.class.getSimpleName();

    private final DialogHelper dialogHelper;

    /**
     * Evaluates to 3000.
     */
    public static final int PERIOD = 3 * 1000;

    public ActivityUIHelper(Activity activity) {
        dialogHelper = new DialogHelper(activity);
    }

    /**
     * Only dismisses the progress dialog; it does not close the activity or any alert.
     */
    public void finish() {
        dialogHelper.dismissProgressDialog();
    }

    public void toast(String tips, int duration) {
        dialogHelper.toast(tips, duration);
    }

    public void showProgress(String message) {
        dialogHelper.showProgressDialog(message);
    }

    public void showProgress(String message, boolean cancelable, OnCancelListener onCancelListener) {
        // Unlike the one-argument overload, this passes cancelability, a cancel listener and a
        // literal true to DialogHelper.
        dialogHelper.showProgressDialog(message, cancelable, onCancelListener, true);
    }

    public void dismissProgress() {
        dialogHelper.dismissProgressDialog();
    }

    public void alert(String title, String message, String positiveMsg, OnClickListener positiveListener,
                      String negativeMsg, OnClickListener negativeListener) {
        dialogHelper.alert(title, message, positiveMsg, positiveListener, negativeMsg, negativeListener);

    }

    public void alert(String title, String message, String positiveMsg, OnClickListener positiveListener,
                      String negativeMsg, OnClickListener negativeListener, Boolean needFinish) {
        // needFinish is a boxed Boolean, so null is passed through unchanged rather than turned
        // into false.
        dialogHelper.alert(title, message, positiveMsg, positiveListener, negativeMsg, negativeListener, needFinish);
    }

    /**
     * Takes APNormalPopDialog listener types instead of DialogInterface.OnClickListener, and also
     * forwards inputMessage.
     */
    public void alertPop(String title, String message, String inputMessage, String positiveMsg, OnClickPositiveListener positiveClickListener, String negativeMsg, OnClickNegativeListener negativeClickListener) {
        dialogHelper.alertPop(title, message, inputMessage, positiveMsg, positiveClickListener, negativeMsg, negativeClickListener);

    }

}
