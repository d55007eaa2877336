/*
 * Handles the positive button of the download confirmation dialog: it asks the download plugin to
 * fetch the stored url through the given manager, then dismisses the dialog.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;

final class DownloadConfirmListener implements OnClickPositiveListener {
    final AUNoticeDialog dialog;
    final ExternalDownloadManager manager;
    final H5DownloadPlugin plugin;
    final String url;

    DownloadConfirmListener(H5DownloadPlugin plugin, String url, ExternalDownloadManager manager, AUNoticeDialog dialog) {
        this.plugin = plugin;
        this.url = url;
        this.manager = manager;
        this.dialog = dialog;
    }

    public final void onClick() {
        // startDownload runs before dismiss, so the dialog stays up until the plugin call returns.
        this.plugin.startDownload(this.url, this.manager);
        this.dialog.dismiss();
    }
}
