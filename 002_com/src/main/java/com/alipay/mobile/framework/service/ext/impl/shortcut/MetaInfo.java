package com.alipay.mobile.framework.service.ext.impl.shortcut;

import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the desktop shortcut service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ShortCutService.class, ShortCutServiceImpl.class);
    }
}
