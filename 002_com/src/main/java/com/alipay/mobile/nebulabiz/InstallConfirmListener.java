/*
 * Positive-button handler of the install dialog. It passes the captured APK path to
 * processInstallApk, then dismisses installDialog, which must be non-null at that point.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

final class InstallConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final String apkPath;
    final H5DownloadPlugin plugin;

    InstallConfirmListener(H5DownloadPlugin plugin2, String apkPath2) {
        this.plugin = plugin2;
        this.apkPath = apkPath2;
    }

    public final void onClick() {
        H5Log.d("H5DownloadPlugin", "onFinish user start install from dialog");
        this.plugin.processInstallApk(this.apkPath);
        this.plugin.installDialog.dismiss();
    }
}
