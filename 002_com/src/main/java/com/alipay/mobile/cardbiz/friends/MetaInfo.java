package com.alipay.mobile.cardbiz.friends;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the card add-friend app under app id 20000302, the only id it opens its dialog for. The
 * bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription cardAddFriendApp = new ApplicationDescription();
        cardAddFriendApp.setName("CardAddFriendApp");
        cardAddFriendApp.setClassName(CardAddFriendApp.class.getName());
        cardAddFriendApp.setAppId("20000302");
        addApplication(cardAddFriendApp);
    }
}
