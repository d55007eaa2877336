package com.alipay.mobile.beehive.imageedit.service.impl;

import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's ImageEditService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(ImageEditService.class, ImageEditServiceImpl.class);
    }
}
