/*
 * Cancel button handler of the whole-network update prompt: it clears the shared dialog flag,
 * blacklists the app with a null response, logs step=cancel and destroys the top running app.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcBlackList;
import com.alipay.mobile.nebula.util.H5Log;

final class WholeNetNegativeListener implements AUNoticeDialog.OnClickNegativeListener {
    final H5WholeNetUpdateRunnable owner;
    final String appId;

    WholeNetNegativeListener(H5WholeNetUpdateRunnable owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final void onClick() {
        H5AppRpcUpdate.hasShowDialog = false;
        // All three steps share one try, so a failure in the blacklist or log call skips the
        // destroy and is only logged.
        try {
            H5RpcBlackList.getInstance().add(appId, null);
            owner.logStep("cancel");
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().destroy(null);
        } catch (Throwable e) {
            H5Log.e("H5AppUpdateRunnable", e);
        }
    }
}
