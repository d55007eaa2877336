/*
 * Receives the result of the update RPC started from the confirm button and routes the user
 * onward. It first dismisses the progress dialog on the UI thread and logs the result, then picks
 * one of three cases. A limited request blacklists the app and shows the limit page or the
 * response URL. Success clears the blacklist entry and restarts the app. Any other failure
 * blacklists the app and opens the response URL or offers a retry dialog.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.text.TextUtils;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcBlackList;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcUpdateResponse;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class RpcResultCallback implements H5AppErrorRpcListen {
    final H5AppUpdateRunnable owner;
    APGenericProgressDialog progressDialog;
    H5RpcUpdateResponse response;
    String appId;

    public RpcResultCallback(H5AppUpdateRunnable owner, APGenericProgressDialog progressDialog, H5RpcUpdateResponse response, String appId) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.response = response;
        this.appId = appId;
    }

    @Override
    public final void getResultCallback(boolean success, boolean isLimit) {
        // A missing or finishing activity means nothing is done, so the progress dialog is left as
        // it is.
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        } else {
            owner.activity.runOnUiThread(new DismissProgressRunnable(this));
            owner.logResult(success);
            // Limit is checked before success, so a limited result takes this branch even when
            // success is true.
            if (isLimit) {
                H5RpcBlackList.getInstance().add(appId, response);
                if (TextUtils.isEmpty(response.url)) {
                    owner.showLimit();
                } else {
                    H5AppUpdateRunnable.openFailUrl(owner.activity, response.url);
                }
            } else if (success) {
                H5RpcBlackList.getInstance().remove(appId);
                H5AppUpdateRunnable.openPage(owner.h5Page, owner.activity);
            } else {
                H5RpcBlackList.getInstance().add(appId, response);
                if(!TextUtils.isEmpty(response.url)){
                    owner.logUrl(response.url);
                    H5AppUpdateRunnable.openFailUrl(owner.activity, response.url);
                }else{
                    String errorTitle = NebulaBiz.getResources().getString(R.string.h5_update_fail);
                    String errorMsg = NebulaBiz.getResources().getString(R.string.h5_update_again);
                    owner.showDialog(owner.activity, appId, owner.h5Page, errorTitle, errorMsg, response);
                }
            }
        }
    }
}
