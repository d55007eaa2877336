/*
 * Reports a share's outcome to the H5 bridge through H5ShareUtil. Completion is sent as success
 * and an exception as failure, each with the share type the service passed and the stored context
 * and bizId. The exception's status code is only logged, never passed on.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * 分享结果监听
 */
final class ShareResultListener implements ShareService.ShareActionListener {

    ShareResultListener(H5ShareUtil shareUtil, H5BridgeContext h5BridgeContext, String bizId) {
        this.shareUtil = shareUtil;
        this.context = h5BridgeContext;
        this.bizId = bizId;
    }

    H5BridgeContext context;
    String bizId;
    H5ShareUtil shareUtil;

    @Override
    public final void onComplete(int i) {
        H5Log.d("H5ShareUtil", "share onComplete:" + i);
        shareUtil.callbackResultSuccess(i, true, this.context, this.bizId);
    }

    @Override
    public final void onException(int i, ShareException e) {
        H5Log.d("H5ShareUtil", "share onException:" + i + ":" + e.getStatusCode());
        shareUtil.callbackResultSuccess(i, false, this.context, this.bizId);
    }
}
