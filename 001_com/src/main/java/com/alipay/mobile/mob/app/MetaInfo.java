package com.alipay.mobile.mob.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the mob app under 20000053, the id its own pay callback names as its source and to
 * which the scan code's schemes send the bizType and bizData that it dispatches on. The bundle
 * config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(MobApplication.class, "20000053");
    }
}
