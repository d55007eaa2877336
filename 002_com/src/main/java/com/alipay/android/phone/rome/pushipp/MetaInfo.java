package com.alipay.android.phone.rome.pushipp;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the main process monitor valve, run once the framework is inited, whatever started the
 * process. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new IppMonitorValve(), "IppMonitorValve");
    }
}
