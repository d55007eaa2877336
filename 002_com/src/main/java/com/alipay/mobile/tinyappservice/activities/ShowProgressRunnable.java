/*
 * Creates a progress dialog with the loading text, stores it in the activity's progressDialog
 * field so the dismiss task can close it, and shows it.
 */
package com.alipay.mobile.tinyappservice.activities;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.tinyapp.biz.R;

final class ShowProgressRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    ShowProgressRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    public final void run() {
        MiniProgramOpenSettingActivity miniProgramOpenSettingActivity = this.activity;
        String string = this.activity.getString(R.string.loading_text);
        // Each run replaces the field, so an earlier dialog that is still showing loses its
        // reference.
        miniProgramOpenSettingActivity.progressDialog = new APGenericProgressDialog(miniProgramOpenSettingActivity);
        miniProgramOpenSettingActivity.progressDialog.setMessage(string);
        miniProgramOpenSettingActivity.progressDialog.setProgressVisiable(true);
        // Touching outside does not cancel, but a back-key cancel is allowed and goes to
        // ProgressCancelListener, which finishes the activity.
        miniProgramOpenSettingActivity.progressDialog.setCanceledOnTouchOutside(false);
        miniProgramOpenSettingActivity.progressDialog.setCancelable(true);
        miniProgramOpenSettingActivity.progressDialog.setOnCancelListener(new ProgressCancelListener(miniProgramOpenSettingActivity));
        try {
            // A failed show is only logged; the dialog stays assigned, and the dismiss task then
            // skips it because isShowing is false.
            miniProgramOpenSettingActivity.progressDialog.show();
        } catch (Throwable th) {
            H5Log.e("MiniProgramOpenSettingActivity", "[showProgress] Exception: " + th.toString(), th);
        }
    }
}
