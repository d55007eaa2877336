/*
 * Confirm button handler for the RPC exception dialog: it closes the dialog without animation,
 * then destroys the top running app so the user leaves the failed app.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;

final class RpcExceptionClickListener implements View.OnClickListener {
    final AUImageDialog dialog;
    final RpcExceptionDialogRunnable owner;

    RpcExceptionClickListener(RpcExceptionDialogRunnable owner, AUImageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        H5Log.d("H5AppUpdateRunnable", "rpc exception dialog click");
        dialog.dismissWithoutAnim();
        // Errors from finding or destroying the app are logged, so the click never throws.
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().destroy(null);
        } catch (Throwable e) {
            H5Log.e("H5AppUpdateRunnable", e);
        }
    }
}
