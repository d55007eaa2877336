/*
 * Clears the shared hasShowDialog flag when the whole-network update prompt is dismissed, so
 * H5WholeNetUpdateRunnable can show a later prompt.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.content.DialogInterface;

import com.alipay.mobile.nebula.util.H5Log;

final class WholeNetDismissListener implements DialogInterface.OnDismissListener {
    final H5WholeNetUpdateRunnable owner;

    WholeNetDismissListener(H5WholeNetUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        H5Log.d("H5AppUpdateRunnable", "onDismiss");
        H5AppRpcUpdate.hasShowDialog = false;
    }
}
