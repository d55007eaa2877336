package com.alipay.mobile.socialwidget;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the social route app under 20000288, the id whose launches it routes to the
 * discussion and "ta" session lists.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(SocialRouteApp.class, "20000288");
    }
}
