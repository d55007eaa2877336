/*
 * Dismiss listener that only writes a debug log tagged onFinish. It changes no plugin or dialog
 * state.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

import com.alipay.mobile.nebula.util.H5Log;

final class DownloadDismissListener implements DialogInterface.OnDismissListener {
    final H5DownloadPlugin plugin;

    DownloadDismissListener(H5DownloadPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void onDismiss(DialogInterface dialog) {
        H5Log.d("H5DownloadPlugin", "onFinish dialog dismissed.");
    }
}
