/*
 * Receives the share service's completion and failure callbacks for the panel and only logs them
 * with the share type. Neither path reports back to the page or the provider.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.nebula.util.H5Log;

final class SharePanelActionListener implements ShareService.ShareActionListener {
    final H5SharePanelProviderImp provider;

    SharePanelActionListener(H5SharePanelProviderImp provider) {
        this.provider = provider;
    }

    public final void onComplete(int shareType) {
        H5Log.d("H5SharePanelProviderImp", "onComplete : shareType = " + shareType);
    }

    public final void onException(int shareType, ShareException exception) {
        String tag = "H5SharePanelProviderImp";
        // The message is read from the exception for the log line only; nothing is retried.
        H5Log.d(tag, "onException : shareType = " + shareType + " exception:" + exception.getMessage());
    }
}
