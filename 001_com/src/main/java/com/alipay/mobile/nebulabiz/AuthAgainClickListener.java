/*
 * Reacts to the positive button of an open-auth notice dialog by closing that dialog and, when the
 * skip result carries auth content, posting an AuthDialogRunnable to the main thread to rebuild
 * the authorization dialog. Apart from the dialog and the result check, the captured fields are
 * only forwarded into that runnable.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthNoticeDialog;
import com.alipay.openauth.common.service.facade.request.result.WalletAuthSkipResultPB;

import java.util.List;

final class AuthAgainClickListener implements OnClickPositiveListener {
    final String appId;
    final String appName;
    final List agreements;
    final H5BridgeContext bridgeContext;
    final boolean autoAuth;
    final H5OpenAuthNoticeDialog dialog;
    final H5Event event;
    final H5OpenAuthPlugin plugin;
    final WalletAuthSkipResultPB result;

    AuthAgainClickListener(H5OpenAuthPlugin h5OpenAuthPlugin, H5OpenAuthNoticeDialog h5OpenAuthNoticeDialog, WalletAuthSkipResultPB walletAuthSkipResultPB, H5BridgeContext h5BridgeContext, String appName, String appId, List agreements, H5Event h5Event, boolean autoAuth) {
        this.plugin = h5OpenAuthPlugin;
        this.dialog = h5OpenAuthNoticeDialog;
        this.result = walletAuthSkipResultPB;
        this.bridgeContext = h5BridgeContext;
        this.appName = appName;
        this.appId = appId;
        this.agreements = agreements;
        this.event = h5Event;
        this.autoAuth = autoAuth;
    }

    public final void onClick() {
        H5Log.d("H5OpenAuthPlugin", "h5OpenAuthNoticeDialog click auth again");
        // The notice dialog is cancelled before the check below, so it closes even when no new
        // dialog follows.
        this.dialog.cancel();
        // AuthDialogRunnable reads authContentResult's fields as soon as it runs, so a null
        // content result would fail on the main thread; in that case the click only closes the
        // notice.
        if (this.result.authContentResult != null) {
            H5Utils.runOnMain(new AuthDialogRunnable(this.plugin, this.result, this.bridgeContext, this.appName, this.appId, this.agreements, this.event, this.autoAuth));
        }
    }
}
