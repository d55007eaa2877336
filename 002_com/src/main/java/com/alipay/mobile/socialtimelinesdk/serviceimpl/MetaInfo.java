package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the media browser service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("MediaBrowserService");
        description.setClassName(MediaBrowserServiceImpl.class.getName());
        description.setInterfaceClass(MediaBrowserService.class.getName()).setLazy(true);
        addService(description);
    }
}
