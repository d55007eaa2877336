package com.alipay.android.phone.mobilecommon.multimediabiz;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaCacheServiceImpl;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaImageServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the multimedia module's image and cache services to the framework: each is found by
 * its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription imageService = new ServiceDescription();
        imageService.setName("MultimediaImageService");
        imageService.setClassName(MultimediaImageServiceImpl.class.getName());
        imageService.setInterfaceClass(MultimediaImageService.class.getName()).setLazy(true);
        addService(imageService);

        ServiceDescription cacheService = new ServiceDescription();
        cacheService.setName("MultimediaCacheService");
        cacheService.setClassName(MultimediaCacheServiceImpl.class.getName());
        cacheService.setInterfaceClass(MultimediaCacheService.class.getName()).setLazy(true);
        addService(cacheService);
    }
}
