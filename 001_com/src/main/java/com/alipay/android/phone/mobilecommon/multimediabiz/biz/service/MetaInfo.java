package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVoiceService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's APMToolService, MultimediaVoiceService and MultimediaImageProcessor
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(APMToolService.class, APMToolServiceImpl.class);
        addLazyService(MultimediaVoiceService.class, MultimediaVoiceServiceImpl.class);
        addLazyService(MultimediaImageProcessor.class, MultimediaImageProcessorImpl.class);
    }
}
