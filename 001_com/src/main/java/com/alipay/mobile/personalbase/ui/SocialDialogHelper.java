/*
 * Keeps one AUNoticeDialog per activity. The package-private fields activity and dialog are read
 * and replaced by the runnables and listeners in this package. Each public method only posts a
 * runnable through runOnUiThread, so the dialog is built, shown and dismissed on the UI thread.
 * Called from the UI thread, a runnable runs at once; otherwise runnables are queued in call
 * order.
 */
package com.alipay.mobile.personalbase.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

public class SocialDialogHelper {
    Activity          activity;
    /**
     * Null before the first alert, after a failed show, and after a dismiss attempt.
     */
    AUNoticeDialog dialog;

    public SocialDialogHelper(Activity activity){
        this.activity = activity;
    }


    /**
     * The two alert overloads differ only in the listener they attach: dismiss here, cancel below.
     */
    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener, Boolean cancelOnTouchOutside, Boolean cancelable) {
        activity.runOnUiThread(new AlertDismissRunnable(this, title, content, positiveText, positiveListener, negativeText, negativeListener,
                                           cancelOnTouchOutside, cancelable, dismissListener));
    }

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText,
                      DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside, Boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        activity.runOnUiThread(new AlertCancelRunnable(this, title, content, positiveText, positiveListener, negativeText, negativeListener,
                                           cancelOnTouchOutside, cancelable, cancelListener));
    }

    public void dismissProgressDialog() {
        activity.runOnUiThread(new DismissDialogRunnable(this));
    }
}
