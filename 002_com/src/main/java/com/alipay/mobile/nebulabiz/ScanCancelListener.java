/*
 * When the dialog is cancelled, clears the plugin's scan task so that QrResultTask drops any QR
 * result arriving later.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class ScanCancelListener implements OnCancelListener {
    final H5LongClickOptionPlugin plugin;

    ScanCancelListener(H5LongClickOptionPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        plugin.scanTask = null;
    }
}
