package com.alipay.mobile.pubsvc.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the public-account chat, list and life apps to the framework under the ids their schemes use.
 * The bundle config must name this package for the framework to register them.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        // The chat app checks its launch appId against 20000042; the detail app starts it with publicBizType.
        ApplicationDescription chatApp = new ApplicationDescription();
        chatApp.setName("PPChatApp");
        chatApp.setClassName(PPChatApp.class.getName());
        chatApp.setAppId("20000042");
        addApplication(chatApp);

        // The list app, started with target=noFollowList.
        ApplicationDescription listApp = new ApplicationDescription();
        listApp.setName("PPListApp");
        listApp.setClassName(PPListApp.class.getName());
        listApp.setAppId("20000101");
        addApplication(listApp);

        // The life app, started with target=homePage or dynamicPage.
        ApplicationDescription lifeApp = new ApplicationDescription();
        lifeApp.setName("TMLifeApp");
        lifeApp.setClassName(TMLifeApp.class.getName());
        lifeApp.setAppId("20001119");
        addApplication(lifeApp);
    }
}
