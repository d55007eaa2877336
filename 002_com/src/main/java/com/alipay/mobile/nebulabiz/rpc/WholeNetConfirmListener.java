/*
 * Confirm button handler of the whole-network update prompt. It clears the shared dialog flag and
 * closes the prompt, then shows a progress dialog that outside taps cannot close. It then
 * blacklists the app with no response, logs step=success and restarts the app through
 * H5WholeNetUpdateRunnable.openPage.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcBlackList;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class WholeNetConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final AUNoticeDialog dialog;
    final Activity activity;
    final H5Page page;
    final String appId;
    final H5WholeNetUpdateRunnable owner;

    WholeNetConfirmListener(H5WholeNetUpdateRunnable owner, AUNoticeDialog dialog, Activity activity, H5Page h5Page, String appId) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
        this.page = h5Page;
        this.appId = appId;
    }

    @Override
    public final void onClick() {
        H5AppRpcUpdate.hasShowDialog = false;
        dialog.dismiss();
        // The progress dialog is not kept in a field; a back-key cancel goes to
        // WholeNetCancelListener.
        APGenericProgressDialog progressDialog = new APGenericProgressDialog(activity);
        progressDialog.setMessage(NebulaBiz.getResources().getString(R.string.h5_update_loading));
        progressDialog.setProgressVisiable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        progressDialog.setOnCancelListener(new WholeNetCancelListener(this));
        // Same blacklist entry as the cancel path: a null response is stored for the app id.
        H5RpcBlackList.getInstance().add(appId, null);
        owner.logStep("success");
        H5WholeNetUpdateRunnable.openPage(page, activity);
    }
}
