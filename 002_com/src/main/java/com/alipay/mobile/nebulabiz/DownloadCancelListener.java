/*
 * Negative-button handler of the download dialog. It logs the cancellation and dismisses the
 * plugin's downloadDialog, which must be set by the time the button is pressed.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

final class DownloadCancelListener implements AUNoticeDialog.OnClickNegativeListener {
    final H5DownloadPlugin plugin;

    DownloadCancelListener(H5DownloadPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void onClick() {
        H5Log.d("H5DownloadPlugin", "showRealDownloadDialog user cancel download from dialog");
        this.plugin.downloadDialog.dismiss();
    }
}
