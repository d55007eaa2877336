/*
 * Receives the outcome of a share sent through ShareService and only logs it: the share type on
 * completion, and the type with the exception message on failure. Neither result changes any
 * state.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.nebula.util.H5Log;

final class SharePanelActionListener implements ShareService.ShareActionListener {
    final H5SharePanelProviderImp sharePanelProvider;

    SharePanelActionListener(H5SharePanelProviderImp h5SharePanelProviderImp) {
        this.sharePanelProvider = h5SharePanelProviderImp;
    }

    @Override
    public final void onComplete(int shareType) {
        H5Log.d("H5SharePanelProviderImp", "onComplete : shareType = " + shareType);
    }

    @Override
    public final void onException(int shareType, ShareException shareException) {
        H5Log.d("H5SharePanelProviderImp", "onException : shareType = " + shareType + " exception:" + shareException.getMessage());
    }
}
