package com.alipay.android.phone.mobilecommon.multimediabiz;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaAudioService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaCacheService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.FileServiceImpl;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaAudioServiceImpl;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaCacheServiceImpl;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaImageServiceImpl;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.service.MultimediaVideoServiceImpl;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.capture.service.impl.CaptureServiceImpl;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.service.impl.PhotoServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the multimedia module's image, cache, file, video and audio services and the photo
 * picker service to the framework: each is found by its interface's class name and created on its
 * first lookup.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(MultimediaImageService.class, MultimediaImageServiceImpl.class);
        addLazyService(MultimediaCacheService.class, MultimediaCacheServiceImpl.class);
        addLazyService(MultimediaFileService.class, FileServiceImpl.class);
        addLazyService(MultimediaVideoService.class, MultimediaVideoServiceImpl.class);
        addLazyService(MultimediaAudioService.class, MultimediaAudioServiceImpl.class);
        addLazyService(PhotoService.class, PhotoServiceImpl.class);
        addLazyService(CaptureService.class, CaptureServiceImpl.class);
    }
}
