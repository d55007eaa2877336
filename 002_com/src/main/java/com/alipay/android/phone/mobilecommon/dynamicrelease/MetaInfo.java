package com.alipay.android.phone.mobilecommon.dynamicrelease;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares the dynamic release's exception filter valve, run once the framework is inited. The
 * bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new ExceptionFilterValve(), "ExceptionFilterValve");
    }
}
