/*
 * Shows and hides a single progress dialog whose message is the given URL. Each showLoading call
 * replaces the field with a new dialog, and hide dismisses the current one and clears the field.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.nebula.provider.H5LoadingDialog;
import com.alipay.mobile.nebula.util.H5Log;

public class H5LoadingDialogImpl implements H5LoadingDialog{
    private APGenericProgressDialog apGenericProgressDialog;

    @Override
    public void hide() {
        // Errors from dismissing are logged only. The field is cleared only after a successful
        // dismiss.
        try {
            if (apGenericProgressDialog != null)
            {
                apGenericProgressDialog.dismiss();
                apGenericProgressDialog = null;
            }
        } catch (Throwable throwable) {
            H5Log.e("", throwable);
        }
    }

    @Override
    public void showLoading(Activity activity, String url) {
        // Skipped for a missing or finishing activity, so no dialog window is attached to an
        // activity that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        
        apGenericProgressDialog = new APGenericProgressDialog(activity);
        // The back key cancels the dialog, but touches outside it do not.
        apGenericProgressDialog.setCancelable(true);
        apGenericProgressDialog.setCanceledOnTouchOutside(false);
        apGenericProgressDialog.setMessage(url);
        apGenericProgressDialog.setProgressVisiable(true);
        apGenericProgressDialog.show();
    }
}
