/*
 * Handles the confirm button of the authorization dialog by cancelling it and queuing an
 * ExecuteAuthRunnable that calls the plugin's executeAuth.
 */
package com.alipay.mobile.nebulabiz;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthDialog;

final class AuthConfirmClickListener implements OnClickListener {
    final H5OpenAuthDialog dialog;
    final AuthDialogRunnable parent;

    AuthConfirmClickListener(AuthDialogRunnable authDialogRunnable, H5OpenAuthDialog h5OpenAuthDialog) {
        this.parent = authDialogRunnable;
        this.dialog = h5OpenAuthDialog;
    }

    @Override
    public final void onClick(View view) {
        H5Log.d("H5OpenAuthPlugin", "h5OpenAuthDialog click begin invoke auth");
        this.dialog.cancel();
        // The auth call runs on the executor fetched under the "URGENT" key instead of inside this
        // click callback.
        H5Utils.getExecutor("URGENT").execute(new ExecuteAuthRunnable(this));
    }
}
