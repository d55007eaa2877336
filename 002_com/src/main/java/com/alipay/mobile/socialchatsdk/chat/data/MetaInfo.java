package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.personalbase.service.Link2CardService;
import com.alipay.mobile.personalbase.service.SocialRewardService;

/**
 * Declares the social chat service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("SocialSdkChatService");
        description.setClassName(SocialSdkChatServiceImpl.class.getName());
        description.setInterfaceClass(SocialSdkChatService.class.getName()).setLazy(true);
        addService(description);

        ServiceDescription link2CardService = new ServiceDescription();
        link2CardService.setName(Link2CardService.class.getSimpleName());
        link2CardService.setClassName(Link2CardServiceImpl.class.getName());
        link2CardService.setInterfaceClass(Link2CardService.class.getName()).setLazy(true);
        addService(link2CardService);

        ServiceDescription socialRewardService = new ServiceDescription();
        socialRewardService.setName(SocialRewardService.class.getSimpleName());
        socialRewardService.setClassName(SocialRewardServiceImpl.class.getName());
        socialRewardService.setInterfaceClass(SocialRewardService.class.getName()).setLazy(true);
        addService(socialRewardService);
    }
}
