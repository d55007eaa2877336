/*
 * Dismisses the helper's current dialog on the UI thread and clears the shared reference.
 */
package com.alipay.mobile.personalbase.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class DismissDialogRunnable implements Runnable {    
    final SocialDialogHelper helper;
    
    DismissDialogRunnable(SocialDialogHelper helper){
        super();
        this.helper = helper;
    }

    public final void run() {
        
        // Returns without clearing the reference when there is no dialog, it is not showing, or
        // the activity is finishing.
        if (helper.dialog == null || !helper.dialog.isShowing() || helper.activity.isFinishing()) {
            return;
        }
        try {
            helper.dialog.dismiss();
        } catch (Throwable e) {
            SocialLogger.error("pb", e);
        } finally {
            // Runs even if dismiss throws, so the dialog is never retried.
            helper.dialog = null;
        }
    }
}
