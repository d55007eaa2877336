/*
 * Clears the shared hasShowDialog flag when the RPC update prompt is dismissed, so a later update
 * prompt can be shown.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.content.DialogInterface;

import com.alipay.mobile.nebula.util.H5Log;

final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final H5RpcUpdateDialogRunnable owner;

    UpdateDismissListener(H5RpcUpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        H5Log.d("H5AppUpdateRunnable", "onDismiss");
        H5AppRpcUpdate.hasShowDialog = false;
    }
}
