/*
 * Handles the user cancelling the progress dialog shown after the whole-network update prompt is
 * confirmed: if that prompt had a page, the top running app is destroyed, and failures are logged.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.content.DialogInterface;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;

final class WholeNetCancelListener implements DialogInterface.OnCancelListener {
    final WholeNetConfirmListener owner;

    WholeNetCancelListener(WholeNetConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        H5Log.d("H5AppUpdateRunnable", "progressDialog onCancel");
        // The page comes from the owning WholeNetConfirmListener.
        if (owner.page != null) {
            try {
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().destroy(null);
            } catch (Throwable e) {
                H5Log.e("H5AppUpdateRunnable", e);
            }
        }
    }
}
