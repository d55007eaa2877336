/*
 * Runs when the user accepts the RPC update prompt: it clears the shared dialog flag, closes the
 * prompt, shows a progress dialog and starts the update through a provider. The provider is the
 * merged-RPC one when the owning H5AppUpdateRunnable has mergeRpc set, and the plain one
 * otherwise. Its result goes to a RpcResultCallback that holds the progress dialog.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.provider.H5AppUpdateProviderImpl;
import com.alipay.mobile.nebulabiz.provider.H5MergeRpcUpdateProviderImpl;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class UpdateConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final AUNoticeDialog dialog;
    final H5RpcUpdateDialogRunnable owner;

    UpdateConfirmListener(H5RpcUpdateDialogRunnable owner, AUNoticeDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        // Cleared before dismiss; the dismiss listener clears it too.
        H5AppRpcUpdate.hasShowDialog = false;
        dialog.dismiss();
        H5AppUpdateProvider h5AppUpdateProvider = null;
        if(owner.owner.mergeRpc){
            h5AppUpdateProvider  = new H5MergeRpcUpdateProviderImpl();
        }else{
            h5AppUpdateProvider = new H5AppUpdateProviderImpl();
        }
        APGenericProgressDialog progressDialog = new APGenericProgressDialog(owner.activity);
        progressDialog.setMessage(NebulaBiz.getResources().getString(R.string.h5_update_loading));
        progressDialog.setProgressVisiable(true);
        // Outside taps do not close the progress dialog; a back-key cancel is handled by
        // ProgressCancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
        H5AppErrorRpcListen h5AppErrorRpcListen = new RpcResultCallback(owner.owner, progressDialog, owner.response, owner.appId);
        h5AppUpdateProvider.setH5AppUpdate(owner.activity, owner.appId, owner.owner.response, h5AppErrorRpcListen);
    }
}
