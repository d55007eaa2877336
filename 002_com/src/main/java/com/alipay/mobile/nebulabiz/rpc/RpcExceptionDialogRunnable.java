/*
 * Shows a single-button image dialog on the owning H5AppUpdateRunnable's activity, telling the
 * user an RPC exception happened; its confirm button closes the app through
 * RpcExceptionClickListener.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class RpcExceptionDialogRunnable implements Runnable {
    final H5AppUpdateRunnable owner;

    RpcExceptionDialogRunnable(H5AppUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            AUImageDialog auImageDialog = AUImageDialog.getInstance(owner.activity);
            auImageDialog.setTitle(NebulaBiz.getResources().getString(R.string.rpc_exception));
            auImageDialog.setConfirmBtnText(NebulaBiz.getResources().getString(R.string.ok));
            auImageDialog.setOnConfirmBtnClick(new RpcExceptionClickListener(this, auImageDialog));
            auImageDialog.showWithoutAnim();
        } catch (Exception e) {
            H5Log.e("H5AppUpdateRunnable", " " + e);
        }
    }
}
