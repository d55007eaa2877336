/*
 * Negative-button handler of the install dialog. It logs that the user declined and dismisses the
 * plugin's installDialog without installing anything.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

final class InstallCancelListener implements AUNoticeDialog.OnClickNegativeListener {
    final H5DownloadPlugin plugin;

    InstallCancelListener(H5DownloadPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void onClick() {
        H5Log.d("H5DownloadPlugin", "onFinish user cancel install from dialog");
        this.plugin.installDialog.dismiss();
    }
}
