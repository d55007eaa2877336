/*
 * Builds and shows the update prompt for an app whose RPC update was refused: a notice dialog
 * whose confirm, cancel and dismiss listeners all read the fields captured here. Showing it sets
 * the shared hasShowDialog flag, which those listeners clear again.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcUpdateResponse;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class H5RpcUpdateDialogRunnable implements Runnable {

    final Activity activity;
    final String title;
    final String content;
    final String appId;
    final H5Page h5Page;
    final H5RpcUpdateResponse response;
    final H5AppUpdateRunnable owner;

    H5RpcUpdateDialogRunnable(H5AppUpdateRunnable owner, Activity activity, String title, String content, H5Page h5Page, String appId, H5RpcUpdateResponse response) {
        this.owner = owner;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.h5Page = h5Page;
        this.appId = appId;
        this.response = response;
    }

    public final void run() {
        String cancelText = NebulaBiz.getResources().getString(R.string.cancel);
        AUNoticeDialog auNoticeDialog = new AUNoticeDialog(activity, null, title, content, cancelText, false);
        auNoticeDialog.setPositiveListener(new UpdateConfirmListener(this, auNoticeDialog));
        auNoticeDialog.setNegativeListener(new UpdateNegativeListener(this));
        // The back key and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        auNoticeDialog.setCancelable(false);
        auNoticeDialog.show();
        auNoticeDialog.setOnDismissListener(new UpdateDismissListener(this));
        // Set after show(), so an exception from show leaves the flag clear.
        H5AppRpcUpdate.hasShowDialog = true;
    }
}
