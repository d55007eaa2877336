/*
 * Builds and shows an AUNoticeDialog for SocialDialogHelper and attaches the caller's cancel
 * listener. SocialDialogHelper posts this through runOnUiThread, so run executes on the UI thread.
 * The new dialog is stored in the helper's shared dialog field, which is where
 * DismissDialogRunnable and the click listeners later find it. Button taps reach the caller
 * through PositiveClickListener and NegativeClickListener.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AlertCancelRunnable implements Runnable {
    final String	title;
    final String	content;
    final String	positiveText;
    final DialogInterface.OnClickListener	positiveListener;
    final String	negativeText;
    final DialogInterface.OnClickListener	negativeListener;
    final Boolean		cancelOnTouchOutside;
    final Boolean		cancelable;
    final DialogInterface.OnCancelListener	cancelListener;
    /**
     * Shared with the click listeners and DismissDialogRunnable. run overwrites helper.dialog with
     * the new dialog.
     */
    final SocialDialogHelper helper;    

    
    AlertCancelRunnable(SocialDialogHelper helper, String title, String content, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside,
            Boolean cancelable, DialogInterface.OnCancelListener cancelListener){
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
        this.cancelListener = cancelListener;
    }
    
    
    public final void run() {
         // Overwrites whatever dialog reference the helper held. This method does not dismiss the
         // earlier dialog; SocialBaseActivity dismisses it before posting this runnable.
         helper.dialog = new AUNoticeDialog(helper.activity, this.title, this.content, this.positiveText,
                this.negativeText);
        helper.dialog.setPositiveListener(new PositiveClickListener(this.helper, this.positiveListener));
        helper.dialog.setNegativeListener(new NegativeClickListener(this.helper, this.negativeListener));
        // If show or either flag setter throws, the error is logged and helper.dialog is cleared.
        // A later DismissDialogRunnable then sees null and returns at once.
        try {
            helper.dialog.show();
            helper.dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
            helper.dialog.setCancelable(this.cancelable);
        } catch (Exception e) {
            SocialLogger.error("pb", e);
            helper.dialog = null;
        }
        // helper.dialog is null here only when the catch cleared it, so the cancel listener is
        // attached only to a dialog that was shown.
        if (helper.dialog != null) {
            helper.dialog.setOnCancelListener(this.cancelListener);
        }
    }
}
