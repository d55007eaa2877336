/*
 * When the download dialog is dismissed, it closes the page unless keepPage is set. The page is
 * closed only if its web view has nothing in its back-forward history.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebBackForwardList;

final class DownloadDialogDismissListener implements DialogInterface.OnDismissListener {
    final boolean keepPage;
    final H5Page page;
    final H5DownloadPlugin plugin;

    DownloadDialogDismissListener(H5DownloadPlugin plugin2, boolean keepPage2, H5Page page2) {
        this.plugin = plugin2;
        this.keepPage = keepPage2;
        this.page = page2;
    }

    public final void onDismiss(DialogInterface dialog) {
        H5Log.d("H5DownloadPlugin", "showRealDownloadDialog dialog dismissed.");
        if (!this.keepPage && this.page != null && this.page.getWebView() != null) {
            APWebBackForwardList list = this.page.getWebView().copyBackForwardList();
            // A null list counts the same as an empty one. A page with even one history entry
            // stays open.
            if (list == null || list.getSize() == 0) {
                this.page.exitPage();
            }
        }
    }
}
