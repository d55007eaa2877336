package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;

/**
 * Declares the media browser service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(MediaBrowserService.class, MediaBrowserServiceImpl.class);

        // The timeline service and the social card database service, found the same way.
        addLazyService(SocialSdkTimeLineService.class, SocialsdkTimelineServiceImpl.class);
        addLazyService(SocialCardDBService.class, SocialCardDbServiceImpl.class);
        addLazyService(SocialSdkTimelinePublishService.class, SocialSdkTimelinePublishServiceImpl.class);
        addLazyService(FeedDetailControlRpcService.class, FeedDetailControlRpcServiceImpl.class);
        addLazyService(SocialOptionService.class, SocialOptionServiceImpl.class);
    }
}
