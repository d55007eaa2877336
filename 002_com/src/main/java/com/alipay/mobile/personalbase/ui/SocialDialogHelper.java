/*
 * Keeps one activity and the notice dialog currently shown for it, and does all showing and
 * dismissing by posting tasks through runOnUiThread. The package-private fields are shared state:
 * the show tasks write dialog, the click adapters read it and the dismiss task clears it.
 * runOnUiThread runs a task at once on the UI thread and queues it otherwise, so calls made from
 * one thread take effect in call order.
 */
package com.alipay.mobile.personalbase.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

public class SocialDialogHelper {
    Activity activity;

    AUNoticeDialog dialog;

    public SocialDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The two alert overloads differ only in the listener: this one attaches an OnDismissListener
     * and the other an OnCancelListener.
     */
    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, DialogInterface.OnDismissListener dismissListener, Boolean onCancelableOutside,
                      Boolean onCancelable) {
        activity.runOnUiThread(new ShowDialogTask(this, title, message, okText, okListener, cancelText, cancelListener, onCancelableOutside,
                onCancelable, dismissListener));
    }

    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, Boolean onCancelableOutside, Boolean onCancelable,
                      DialogInterface.OnCancelListener onCancelListener) {
        activity.runOnUiThread(new ShowCancelableDialogTask(this, title, message, okText, okListener, cancelText, cancelListener, onCancelableOutside,
                onCancelable, onCancelListener));
    }

    /**
     * Despite its name, this closes the helper's notice dialog, not a progress dialog.
     */
    public void dismissProgressDialog() {
        activity.runOnUiThread(new DismissDialogTask(this));
    }

}
