/*
 * Handles dismissal of the download dialog and can close the whole H5 page once the dialog goes
 * away.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

final class DownloadDismissListener implements OnDismissListener {
    final H5Page page;
    final H5DownloadPlugin plugin;
    final boolean silent;

    DownloadDismissListener(H5DownloadPlugin plugin, boolean silent, H5Page page) {
        this.plugin = plugin;
        this.silent = silent;
        this.page = page;
    }

    public final void onDismiss(DialogInterface dialog) {
        H5Log.d("H5DownloadPlugin", "dialog dismissed.");
        // The page exits only when the listener was not built in silent mode and the plugin's
        // ifExit flag is set at dismiss time. The flag is read live here, not captured when the
        // listener is built.
        if (!this.silent && this.plugin.ifExit) {
            this.page.exitPage();
        }
    }
}
