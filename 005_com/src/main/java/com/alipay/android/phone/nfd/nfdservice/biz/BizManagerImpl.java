package com.alipay.android.phone.nfd.nfdservice.biz;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * Made once by the service through BeanFactory, and stopped when the service is destroyed.
 */
public class BizManagerImpl implements BizManager {
    private static final String TAG = LogUtil.getTag(BizManagerImpl.class.getSimpleName());

    @Override
    public void stop() {
        LogUtil.d(TAG, "stop");
    }
}
