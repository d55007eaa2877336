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
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the multimedia module's image, cache, file, video and audio services and the photo
 * picker service to the framework: each is found by its interface's class name and created on its
 * first lookup.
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

        ServiceDescription fileService = new ServiceDescription();
        fileService.setName("MultimediaFileService");
        fileService.setClassName(FileServiceImpl.class.getName());
        fileService.setInterfaceClass(MultimediaFileService.class.getName()).setLazy(true);
        addService(fileService);

        ServiceDescription videoService = new ServiceDescription();
        videoService.setName("MultimediaVideoService");
        videoService.setClassName(MultimediaVideoServiceImpl.class.getName());
        videoService.setInterfaceClass(MultimediaVideoService.class.getName()).setLazy(true);
        addService(videoService);

        ServiceDescription audioService = new ServiceDescription();
        audioService.setName("MultimediaAudioService");
        audioService.setClassName(MultimediaAudioServiceImpl.class.getName());
        audioService.setInterfaceClass(MultimediaAudioService.class.getName()).setLazy(true);
        addService(audioService);

        ServiceDescription photoService = new ServiceDescription();
        photoService.setName("PhotoService");
        photoService.setClassName(PhotoServiceImpl.class.getName());
        photoService.setInterfaceClass(PhotoService.class.getName()).setLazy(true);
        addService(photoService);

        ServiceDescription captureService = new ServiceDescription();
        captureService.setName("CaptureService");
        captureService.setClassName(CaptureServiceImpl.class.getName());
        captureService.setInterfaceClass(CaptureService.class.getName()).setLazy(true);
        addService(captureService);
    }
}
