/*
 * Handles the user cancelling the update progress dialog opened by UpdateConfirmListener: when the
 * prompt had a page, it destroys the top running app and logs any failure rather than throwing.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.content.DialogInterface;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final UpdateConfirmListener owner;

    ProgressCancelListener(UpdateConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        H5Log.d("H5AppUpdateRunnable", "progressDialog onCancel");
        // The page is reached through two owners: this listener's UpdateConfirmListener, then its
        // H5RpcUpdateDialogRunnable.
        if (owner.owner.h5Page != null) {
            try {
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().destroy(null);
            } catch (Throwable e) {
                H5Log.e("H5AppUpdateRunnable", e);
            }
        }

    }
}
