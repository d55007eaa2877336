package com.alipay.mobile.pubsvc.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the public-account chat, list and life apps to the framework under the ids their schemes use.
 * The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        // The chat app checks its launch appId against 20000042; the detail app starts it with publicBizType.
        addApplication(PPChatApp.class, "20000042");

        // The list app, started with target=noFollowList.
        addApplication(PPListApp.class, "20000101");

        // The life app, started with target=homePage or dynamicPage.
        addApplication(TMLifeApp.class, "20001119");
    }
}
