/*
 * Dismiss handler for a dialog. Whenever the dialog closes, it logs the event and completes the
 * pending bridge call with a null result, using the bridge context held by the given
 * FamilyYebOpenInfoQuery.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

import com.alipay.mobile.nebula.util.H5Log;

final class AlertDismissListener implements DialogInterface.OnDismissListener {

    AlertDismissListener(FamilyYebOpenInfoQuery alertContext) {
        this.alertContext = alertContext;
    }

    final FamilyYebOpenInfoQuery alertContext;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        H5Log.d("H5AlertPlugin", "onDismiss");
        alertContext.bridgeContext.sendBridgeResult(null);
    }
}
