/*
 * Closes the activity's progress dialog, but only while it is showing and the activity is not
 * finishing, logging any dismiss failure.
 */
package com.alipay.mobile.tinyappservice.activities;

import com.alipay.mobile.nebula.util.H5Log;

final class DismissProgressRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    DismissProgressRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    public final void run() {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
            try {
                this.activity.progressDialog.dismiss();
            } catch (Throwable th) {
                H5Log.e("MiniProgramOpenSettingActivity", "[dismissProgress] Exception: " + th.toString(), th);
            } finally {
                // Cleared in finally, so even a failed dismiss drops the reference and a later run
                // skips it.
                this.activity.progressDialog = null;
            }
        }
    }
}
