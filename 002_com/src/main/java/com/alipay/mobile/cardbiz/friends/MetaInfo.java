package com.alipay.mobile.cardbiz.friends;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the card add-friend app under app id 20000302, the only id it opens its dialog for. The
 * bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(CardAddFriendApp.class, "20000302");
    }
}
