/*
 * Builds and shows a two-button notice dialog for SocialDialogHelper and stores it in the helper's
 * shared dialog field, where the click adapters and the dismiss task can reach it. Unlike
 * ShowDialogTask, it registers an OnCancelListener instead of an OnDismissListener. That listener
 * is attached only when showing succeeded.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.personalbase.log.SocialLogger;

class ShowCancelableDialogTask implements Runnable {
    final Boolean canceledOnTouchOutside;

    final Boolean cancelable;

    final DialogInterface.OnCancelListener cancelListener;

    final SocialDialogHelper helper;

    final String message;

    final String negativeText;

    final DialogInterface.OnClickListener negativeListener;

    final String positiveText;

    final DialogInterface.OnClickListener positiveListener;

    final String title;

    ShowCancelableDialogTask(SocialDialogHelper helper, String title, String message, String okText, DialogInterface.OnClickListener okListener,
                             String cancelText, DialogInterface.OnClickListener cancelListener, Boolean cancelableOutside, Boolean cancelable,
                             DialogInterface.OnCancelListener cancelableListener) {
        this.helper = helper;
        this.title = title;
        this.message = message;
        this.positiveText = okText;
        this.positiveListener = okListener;
        this.negativeText = cancelText;
        this.negativeListener = cancelListener;
        this.canceledOnTouchOutside = cancelableOutside;
        this.cancelable = cancelable;
        this.cancelListener = cancelableListener;
    }

    @Override
    public final void run() {
        // Overwrites any earlier reference in the helper without closing that dialog. The
        // activities post a dismiss task first, so a showing older dialog is closed before this
        // runs.
        helper.dialog = new AUNoticeDialog(helper.activity, title, message, positiveText, negativeText);
        helper.dialog.setPositiveListener(new PositiveClickListener(helper, positiveListener));
        helper.dialog.setNegativeListener(new NegativeClickListener(helper, negativeListener));
        try{
            helper.dialog.show();
            // The cancel flags are applied after show, inside the same try, so a failure in any of
            // the three calls logs the error and nulls the field.
            helper.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            helper.dialog.setCancelable(cancelable);
        }catch (Exception e){
            SocialLogger.error("pb", e);
            helper.dialog = null;
        }
        // The catch above nulls the field on failure, and calling setOnCancelListener on null
        // here, outside the try, would throw.
        if(helper.dialog!=null)
            helper.dialog.setOnCancelListener(cancelListener);
    }
}
