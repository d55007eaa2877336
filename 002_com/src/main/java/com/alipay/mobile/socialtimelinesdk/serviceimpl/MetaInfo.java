package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;

/**
 * Declares the media browser service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("MediaBrowserService");
        description.setClassName(MediaBrowserServiceImpl.class.getName());
        description.setInterfaceClass(MediaBrowserService.class.getName()).setLazy(true);
        addService(description);

        // The timeline service and the social card database service, found the same way.
        ServiceDescription timelineDescription = new ServiceDescription();
        timelineDescription.setName("SocialSdkTimeLineService");
        timelineDescription.setClassName(SocialsdkTimelineServiceImpl.class.getName());
        timelineDescription.setInterfaceClass(SocialSdkTimeLineService.class.getName()).setLazy(true);
        addService(timelineDescription);

        ServiceDescription cardDbDescription = new ServiceDescription();
        cardDbDescription.setName("SocialCardDBService");
        cardDbDescription.setClassName(SocialCardDbServiceImpl.class.getName());
        cardDbDescription.setInterfaceClass(SocialCardDBService.class.getName()).setLazy(true);
        addService(cardDbDescription);

        ServiceDescription publishDescription = new ServiceDescription();
        publishDescription.setName("SocialSdkTimelinePublishService");
        publishDescription.setClassName(SocialSdkTimelinePublishServiceImpl.class.getName());
        publishDescription.setInterfaceClass(SocialSdkTimelinePublishService.class.getName()).setLazy(true);
        addService(publishDescription);

        ServiceDescription feedDetailControlRpcService = new ServiceDescription();
        feedDetailControlRpcService.setName(FeedDetailControlRpcService.class.getSimpleName());
        feedDetailControlRpcService.setClassName(FeedDetailControlRpcServiceImpl.class.getName());
        feedDetailControlRpcService.setInterfaceClass(FeedDetailControlRpcService.class.getName()).setLazy(true);
        addService(feedDetailControlRpcService);

        ServiceDescription socialOptionService = new ServiceDescription();
        socialOptionService.setName(SocialOptionService.class.getSimpleName());
        socialOptionService.setClassName(SocialOptionServiceImpl.class.getName());
        socialOptionService.setInterfaceClass(SocialOptionService.class.getName()).setLazy(true);
        addService(socialOptionService);
    }
}
