package com.alipay.android.widgets.asset;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the asset app under app id 20000243, the asset analysis id that its other copy names,
 * and the personal center app under 20001067, the id that the wealth home's user area
 * (AccountInfoView) opens.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(AssetApp.class, "20000243");
        addApplication(CenterApp.class, "20001067");
    }
}
