package com.alipay.mobile.framework.service.common.share;

import com.alipay.mobile.common.share.ShareException;

/**
 * Told how a share started from the common share panel ended on its channel.
 */
public interface CommonShareActionListener {
    void onComplete(int shareType);

    void onException(int shareType, ShareException exception);
}
