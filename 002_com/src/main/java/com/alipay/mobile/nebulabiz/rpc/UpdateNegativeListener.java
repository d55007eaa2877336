/*
 * Cancel button handler of the RPC update prompt: it clears the shared dialog flag and destroys
 * the top running app, so declining the update closes the app.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;

final class UpdateNegativeListener implements AUNoticeDialog.OnClickNegativeListener {
    final H5RpcUpdateDialogRunnable owner;

    UpdateNegativeListener(H5RpcUpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        H5AppRpcUpdate.hasShowDialog = false;
        // Failures while finding or destroying the app are logged, not thrown.
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().destroy(null);
        } catch (Throwable e) {
            H5Log.e("H5AppUpdateRunnable", e);
        }
    }
}
