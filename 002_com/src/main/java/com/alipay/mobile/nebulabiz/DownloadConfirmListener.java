/*
 * Positive-button handler of the download dialog. It starts downloading the URL captured when the
 * dialog was built, then dismisses the plugin's downloadDialog, which must be non-null at that
 * point.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

final class DownloadConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final String downloadUrl;
    final H5DownloadPlugin plugin;

    DownloadConfirmListener(H5DownloadPlugin plugin2, String downloadUrl2) {
        this.plugin = plugin2;
        this.downloadUrl = downloadUrl2;
    }

    public final void onClick() {
        H5Log.d("H5DownloadPlugin", "showRealDownloadDialog user start download from dialog");
        this.plugin.startDownload(this.downloadUrl);
        this.plugin.downloadDialog.dismiss();
    }
}
