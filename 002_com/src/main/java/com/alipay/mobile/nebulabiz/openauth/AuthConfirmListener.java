/*
 * Handles the confirm button of the open-auth dialog. It logs the tracking page end and a click
 * event, then cancels the dialog. It then queues an AuthExecuteTask that reads the request values
 * back through this listener's LoadGroupsTask and performs the authorisation.
 */
package com.alipay.mobile.nebulabiz.openauth;

import android.view.View;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;

final class AuthConfirmListener implements View.OnClickListener {
    final H5OpenAuthDialog dialog;
    final LoadGroupsTask helper;

    AuthConfirmListener(LoadGroupsTask helper, H5OpenAuthDialog h5OpenAuthDialog) {
        this.helper = helper;
        this.dialog = h5OpenAuthDialog;
    }

    public final void onClick(View v) {
        H5Log.d("H5OpenAuthHelper", "h5OpenAuthDialog click begin invoke auth");
        TrackIntegrator.getInstance().logPageEndWithSpmId("a143.b5627", this.dialog, "acctInfoAuth", null);
        this.helper.authHelper.markSpmBehavor("a143.b5627.c12343.d22545", "clicked", "acctInfoAuth");
        this.dialog.cancel();
        // Authorisation runs on the URGENT executor instead of the thread that delivered the
        // click; the task keeps a reference to this listener to reach the request values.
        H5Utils.getExecutor("URGENT").execute(new AuthExecuteTask(this));
    }
}
