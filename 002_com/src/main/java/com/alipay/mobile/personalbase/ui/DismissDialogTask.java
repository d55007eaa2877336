/*
 * Closes the helper's current notice dialog on the UI thread and drops the helper's reference to
 * it. If the dismiss fails, it logs the error instead of throwing.
 */
package com.alipay.mobile.personalbase.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

class DismissDialogTask implements Runnable {
    final SocialDialogHelper helper;

    DismissDialogTask(SocialDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        // When the dialog is missing, hidden or the activity is finishing, nothing happens and the
        // reference is not cleared, so a hidden dialog stays in the helper.
        if (helper.dialog != null && helper.dialog.isShowing() && !helper.activity.isFinishing()) {
            try {
                helper.dialog.dismiss();
            }
            catch (Throwable e) {
                SocialLogger.error("pb", e);
            }
            finally {
                // Runs even when dismiss throws, so a failed dismiss still leaves the helper with
                // no dialog.
                helper.dialog = null;
            }
        }
    }
}
