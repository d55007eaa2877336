/*
 * Handles the negative button of the download confirmation dialog: it logs the cancel and
 * dismisses the dialog without starting a download.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.nebula.util.H5Log;

final class DownloadCancelListener implements OnClickNegativeListener {
    final AUNoticeDialog dialog;
    final H5DownloadPlugin plugin;

    DownloadCancelListener(H5DownloadPlugin plugin, AUNoticeDialog dialog) {
        this.plugin = plugin;
        this.dialog = dialog;
    }

    public final void onClick() {
        H5Log.d("H5DownloadPlugin", "user cancel download from dialog");
        this.dialog.dismiss();
    }
}
