package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the dynamic release's exception filter valve, run once the framework is inited. The
 * bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new ExceptionFilterValve(), "ExceptionFilterValve");
    }
}
