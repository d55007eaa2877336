/*
 * Forwards a share service outcome to H5ShareUtil.callbackResultSuccess, passing true on
 * completion and false on exception, and then logs the share type. It acts like
 * ShareResultListener but logs after the callback and does not log the exception's status code.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * 分享服务监听
 */
final class ShareServiceListener implements ShareService.ShareActionListener {

    ShareServiceListener(H5ShareUtil shareUtil, H5BridgeContext h5BridgeContext, String bizId) {
        this.shareUtil = shareUtil;
        this.context = h5BridgeContext;
        this.bizId = bizId;
    }

    H5BridgeContext context;
    String bizId;
    H5ShareUtil shareUtil;

    @Override
    public final void onComplete(int c) {
        shareUtil.callbackResultSuccess(c, true, this.context, this.bizId);
        H5Log.d("H5ShareUtil", "startShareService  shareType:" + c);
    }

    @Override
    public final void onException(int c, ShareException e) {
        shareUtil.callbackResultSuccess(c, false, this.context, this.bizId);
        H5Log.d("H5ShareUtil", "startShareService  shareType:" + c);
    }
}
