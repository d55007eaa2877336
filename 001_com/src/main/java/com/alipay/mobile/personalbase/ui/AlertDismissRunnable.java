/*
 * Creates and shows an AUNoticeDialog on the UI thread for SocialDialogHelper, and attaches the
 * caller's dismiss listener. It differs from AlertCancelRunnable only in that listener. The dialog
 * is published through helper.dialog, so the dismiss runnable and both click listeners act on this
 * instance. The two button callbacks pass through PositiveClickListener and NegativeClickListener.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AlertDismissRunnable implements Runnable {    
    final String	title;
    final String	content;
    final String	positiveText;
    final DialogInterface.OnClickListener	positiveListener;
    final String	negativeText;
    final DialogInterface.OnClickListener	negativeListener;
    final Boolean		cancelOnTouchOutside;
    final Boolean		cancelable;
    final DialogInterface.OnDismissListener	dismissListener;
    /**
     * run writes this helper's dialog field. The button listeners read that same field when a tap
     * arrives.
     */
    final SocialDialogHelper helper;
    
    AlertDismissRunnable(SocialDialogHelper helper, String title, String content, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside,
            Boolean cancelable, DialogInterface.OnDismissListener dismissListener){
        super();
        this.helper = helper;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.cancelable = cancelable;
        this.dismissListener = dismissListener;
    }
    
    
    public final void run() {
        // Replaces the helper's dialog reference without dismissing the old one. Callers in
        // SocialBaseActivity post a DismissDialogRunnable first.
        helper.dialog = new AUNoticeDialog(helper.activity, this.title, this.content, this.positiveText,
                this.negativeText);
        helper.dialog.setPositiveListener(new PositiveClickListener(this.helper, this.positiveListener));
        helper.dialog.setNegativeListener(new NegativeClickListener(this.helper, this.negativeListener));
        // A failure in show or in the two flag setters is logged, and the reference is dropped so
        // later dismiss calls do nothing.
        try {
            helper.dialog.show();
            helper.dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
            helper.dialog.setCancelable(this.cancelable);
        } catch (Exception e) {
            SocialLogger.error("pb", e);
            helper.dialog = null;
        }
        // The dismiss listener is attached only when show succeeded. A null listener is passed
        // through unchanged.
        if (helper.dialog != null) {
            helper.dialog.setOnDismissListener(this.dismissListener);
        }
    }
}
