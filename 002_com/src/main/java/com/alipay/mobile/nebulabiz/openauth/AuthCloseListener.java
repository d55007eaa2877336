/*
 * Handles the close button of the open-auth dialog. It records the page end and a click event for
 * tracking, then cancels the dialog. It then passes the close source and every request value held
 * by the LoadGroupsTask to the auth helper's close handler, so the close is reported with the same
 * request context the dialog was opened with.
 */
package com.alipay.mobile.nebulabiz.openauth;

import android.view.View;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;

final class AuthCloseListener implements View.OnClickListener {
    final H5OpenAuthDialog dialog;
    final LoadGroupsTask helper;

    AuthCloseListener(LoadGroupsTask helper, H5OpenAuthDialog h5OpenAuthDialog) {
        this.helper = helper;
        this.dialog = h5OpenAuthDialog;
    }

    public final void onClick(View v) {
        H5Log.d("H5OpenAuthHelper", "h5OpenAuthDialog click close");
        TrackIntegrator.getInstance().logPageEndWithSpmId("a143.b5627", this.dialog, "acctInfoAuth", null);
        this.helper.authHelper.markSpmBehavor("a143.b5627.c12343.d22546", "clicked", "acctInfoAuth");
        // The dialog is cancelled before the close handler runs, so it is already dismissed by the
        // time the handler reacts.
        this.dialog.cancel();
        this.helper.authHelper.handleAuthDialogClose(this.helper.closeSource, this.helper.event, this.helper.bridgeContext, this.helper.appId, this.helper.scopes, this.helper.authMode, this.helper.pageUrl, this.helper.extras);
    }
}
