package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVoiceService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's APMToolService and MultimediaVoiceService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription aPMToolService = new ServiceDescription();
        aPMToolService.setName(APMToolService.class.getSimpleName());
        aPMToolService.setClassName(APMToolServiceImpl.class.getName());
        aPMToolService.setInterfaceClass(APMToolService.class.getName()).setLazy(true);
        addService(aPMToolService);

        ServiceDescription multimediaVoiceService = new ServiceDescription();
        multimediaVoiceService.setName(MultimediaVoiceService.class.getSimpleName());
        multimediaVoiceService.setClassName(MultimediaVoiceServiceImpl.class.getName());
        multimediaVoiceService.setInterfaceClass(MultimediaVoiceService.class.getName()).setLazy(true);
        addService(multimediaVoiceService);
    }
}
