/*
 * Builds and shows a two-button notice dialog for SocialDialogHelper, storing it in the helper's
 * shared dialog field for the click adapters and the dismiss task. It attaches an
 * OnDismissListener, and only when show and the flag setters did not throw.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.personalbase.log.SocialLogger;

class ShowDialogTask implements Runnable {
    final Boolean canceledOnTouchOutside;

    final Boolean cancelable;

    final DialogInterface.OnDismissListener dismissListener;

    final SocialDialogHelper helper;

    final String message;

    final String negativeText;

    final DialogInterface.OnClickListener negativeListener;

    final String positiveText;

    final DialogInterface.OnClickListener positiveListener;

    final String title;

    ShowDialogTask(SocialDialogHelper helper, String title, String message, String okText, DialogInterface.OnClickListener okListener,
                   String cancelText, DialogInterface.OnClickListener cancelListener, Boolean cancelableOutside, Boolean cancelable,
                   DialogInterface.OnDismissListener dismissListener) {
        this.helper = helper;
        this.title = title;
        this.message = message;
        this.positiveText = okText;
        this.positiveListener = okListener;
        this.negativeText = cancelText;
        this.negativeListener = cancelListener;
        this.canceledOnTouchOutside = cancelableOutside;
        this.cancelable = cancelable;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void run() {
        // Replaces the helper's reference without dismissing the previous dialog. Closing the
        // previous dialog relies on the dismiss task posted before this one.
        helper.dialog = new AUNoticeDialog(helper.activity, title, message, positiveText, negativeText);
        helper.dialog.setPositiveListener(new PositiveClickListener(helper, positiveListener));
        helper.dialog.setNegativeListener(new NegativeClickListener(helper, negativeListener));
        try{
            helper.dialog.show();
            // Cancel behaviour is set after show. Any exception from these calls falls into the
            // catch, which logs the error and clears the field.
            helper.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            helper.dialog.setCancelable(cancelable);
        }catch (Exception e){
            SocialLogger.error("pb", e);
            helper.dialog = null;
        }
        // Needed because a failed show leaves the field null, and this call sits outside the try.
        if(helper.dialog!=null)
            helper.dialog.setOnDismissListener(dismissListener);
    }
}
