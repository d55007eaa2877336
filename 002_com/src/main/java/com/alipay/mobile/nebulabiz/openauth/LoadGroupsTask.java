package com.alipay.mobile.nebulabiz.openauth;

import android.content.DialogInterface;
import android.view.View;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.nebulabiz.H5_AuthUtils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;
import com.alipay.openauth.common.service.facade.request.MapStringString;
import com.alipay.openauth.common.service.facade.rpc.model.AuthContentResultPB;

import java.util.List;

/**
 * Shows the consent dialog of one authorization on the main thread and keeps its request for the
 * dialog's buttons: confirm authorizes (AuthConfirmListener), close (AuthCloseListener, close
 * source "reject") and any other cancel answer the user's cancel.
 */
final class LoadGroupsTask implements Runnable {
    final H5OpenAuthHelper authHelper;
    final AuthContentResultPB content;
    final String closeSource = "reject";
    final H5Event event;
    final H5BridgeContext bridgeContext;
    final String appId;
    final List scopes;
    final String authMode;
    final String pageUrl;
    final MapStringString extras;
    /** Set when one of the buttons closes the dialog: that button answers, not the cancel. */
    boolean closedByButton;

    LoadGroupsTask(H5OpenAuthHelper authHelper, AuthContentResultPB content, H5Event event, H5BridgeContext bridgeContext,
                   String appId, List scopes, String authMode, String pageUrl, MapStringString extras) {
        this.authHelper = authHelper;
        this.content = content;
        this.event = event;
        this.bridgeContext = bridgeContext;
        this.appId = appId;
        this.scopes = scopes;
        this.authMode = authMode;
        this.pageUrl = pageUrl;
        this.extras = extras;
    }

    public final void run() {
        if (authHelper.activity == null || authHelper.activity.isFinishing()) {
            authHelper.sendCancel(bridgeContext);
            return;
        }
        H5OpenAuthDialog dialog = new H5OpenAuthDialog(authHelper.activity);
        H5_AuthUtils.fillAuthDialog(authHelper.activity, dialog, content);
        final AuthConfirmListener confirmListener = new AuthConfirmListener(this, dialog);
        final AuthCloseListener closeListener = new AuthCloseListener(this, dialog);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closedByButton = true;
                confirmListener.onClick(v);
            }
        });
        dialog.setOnCloseClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closedByButton = true;
                closeListener.onClick(v);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                if (!closedByButton) {
                    authHelper.sendCancel(bridgeContext);
                }
            }
        });
        dialog.show();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a143.b5627", dialog);
    }
}
