package com.alipay.android.widget.fortune;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the fortune home app under app id 20001688, the id that the fortune home gives itself
 * (the caller id of the mini apps it starts, the app id of its logs).
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(FortuneHomeApp.class, "20001688");
    }
}
