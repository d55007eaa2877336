package com.alipay.android.phone.nfd.nfdservice.biz;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * Made once by the service through BeanFactory, and stopped when the service is destroyed.
 */
public class ServiceHelperImpl implements ServiceHelper {
    private static final String TAG = LogUtil.getTag(ServiceHelperImpl.class.getSimpleName());

    @Override
    public void stop() {
        LogUtil.d(TAG, "stop");
    }
}
