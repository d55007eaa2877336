/*
 * On dialog cancel, clears the plugin's scan task so that QrResultRunnable ignores a QR result
 * arriving later.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

final class ScanTaskCancelListener implements DialogInterface.OnCancelListener {
    final H5LongClickOptionPlugin plugin;

    ScanTaskCancelListener(H5LongClickOptionPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void onCancel(DialogInterface paramDialogInterface) {
        this.plugin.scanTask = null;
    }
}
