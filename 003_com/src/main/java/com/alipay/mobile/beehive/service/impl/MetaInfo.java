package com.alipay.mobile.beehive.service.impl;

import com.alipay.mobile.beehive.plugins.entry.PluginsRegisterTask;
import com.alipay.mobile.beehive.service.BeehiveTransformService;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's BeehiveTransformService and FinChannelIconService
 * to the framework: each found by its interface's class name and created on its first lookup. Once
 * the framework has started, the beehive's H5 plugins are declared to the H5 container.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(BeehiveTransformService.class, BeehiveTransformServiceImpl.class);
        addLazyService(FinChannelIconService.class, FinChannelIconServiceImpl.class);
        addValve("com.alipay.mobile.framework.INITED", new PluginsRegisterTask(), "PluginsRegisterTask");
    }
}
