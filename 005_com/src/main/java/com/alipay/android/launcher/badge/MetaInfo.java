package com.alipay.android.launcher.badge;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the badge valve (the RP-BTM and RP-BPM sync callbacks), run once the framework is inited.
 * The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new BadgeBizValve(), "BadgeBizValve");
    }
}
