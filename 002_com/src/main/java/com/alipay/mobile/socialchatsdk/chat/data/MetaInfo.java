package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;
import com.alipay.mobile.personalbase.service.SocialRewardService;

/**
 * Declares the social chat service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(SocialSdkChatService.class, SocialSdkChatServiceImpl.class);
        addLazyService(Link2CardService.class, Link2CardServiceImpl.class);
        addLazyService(SocialRewardService.class, SocialRewardServiceImpl.class);
    }
}
