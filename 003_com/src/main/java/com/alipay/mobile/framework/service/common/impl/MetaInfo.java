package com.alipay.mobile.framework.service.common.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.framework.service.common.ShortLinkService;
import com.alipay.mobile.framework.service.common.SilentDownloadService;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.textsize.TextSizeService;
import com.alipay.mobile.framework.service.textsize.impl.TextSizeServiceImpl;

/**
 * Declares the framework's common services that this package implements (and the text size
 * service, whose package has no MetaInfo), each found by its interface's class name and created
 * on its first lookup. The bundle config names this package, so the framework registers them at
 * boot.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addCommonService(SchemeService.class.getName(), SchemeServiceImpl.class.getName());
        addCommonService(SecurityCacheService.class.getName(), SecurityCacheServiceImpl.class.getName());
        addCommonService(TimeService.class.getName(), TimeServiceImpl.class.getName());
        addCommonService(DiskCacheService.class.getName(), DiskCacheServiceImpl.class.getName());
        addCommonService(SecurityDiskCacheService.class.getName(), SecurityDiskCacheServiceImpl.class.getName());
        addCommonService(ImageMemCacheService.class.getName(), ImageMemCacheServiceImpl.class.getName());
        addCommonService(CacheManagerService.class.getName(), CacheManagerServiceImpl.class.getName());
        addCommonService(ImageLoaderService.class.getName(), ImageLoaderServiceImpl.class.getName());
        addCommonService(TextSizeService.class.getName(), TextSizeServiceImpl.class.getName());
        addCommonService(ShortLinkService.class.getName(), ShortLinkServiceImpl.class.getName());
        addCommonService(SilentDownloadService.class.getName(), SilentDownloadServiceImpl.class.getName());
    }

    private void addCommonService(String interfaceName, String className) {
        ServiceDescription description = new ServiceDescription();
        description.setName(interfaceName.substring(interfaceName.lastIndexOf('.') + 1));
        description.setClassName(className);
        description.setInterfaceClass(interfaceName).setLazy(true);
        addService(description);
    }
}
