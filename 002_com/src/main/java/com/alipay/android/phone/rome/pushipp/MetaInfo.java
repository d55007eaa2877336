package com.alipay.android.phone.rome.pushipp;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares the main process monitor valve, run once the framework is inited, whatever started the
 * process. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new IppMonitorValve(), "IppMonitorValve");
    }
}
