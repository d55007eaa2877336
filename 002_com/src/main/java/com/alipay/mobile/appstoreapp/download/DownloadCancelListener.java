/*
 * Dialog click listener that cancels one download: any button press passes the request key given
 * at construction to ExternalDownloadIntentService.cancelDownload.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
    final String requestKey;

    final ExternalDownloadIntentService service;

    DownloadCancelListener(ExternalDownloadIntentService service, String requestKey) {
        this.service = service;
        this.requestKey = requestKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExternalDownloadIntentService.cancelDownload(requestKey);
    }
}
