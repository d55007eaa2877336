/*
 * Handles the close button of the authorization dialog: it cancels the dialog, then hands the
 * runnable's state to the plugin's close handling.
 */
package com.alipay.mobile.nebulabiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;

final class AuthCloseClickListener implements OnClickListener {
    final H5OpenAuthDialog dialog;
    final AuthDialogRunnable parent;

    AuthCloseClickListener(AuthDialogRunnable authDialogRunnable, H5OpenAuthDialog h5OpenAuthDialog) {
        this.parent = authDialogRunnable;
        this.dialog = h5OpenAuthDialog;
    }

    @Override
    public final void onClick(View view) {
        H5Log.d("H5OpenAuthPlugin", "h5OpenAuthDialog click close");
        this.dialog.cancel();
        // The values come from the AuthDialogRunnable's non-final fields and are read at click
        // time, not when this listener was made.
        this.parent.plugin.handleAuthDialogClose(this.parent.result, this.parent.bridgeContext, this.parent.appId, this.parent.userId, this.parent.scopes, this.parent.event, this.parent.flag);
    }
}
