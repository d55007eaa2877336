/*
 * Singleton entry point for loading images by path through the framework's MultimediaImageService.
 * Each downloadImageEx call builds one load request that pairs an ImageDisplayer for success with
 * an ImageDownloadCallback for failure. Both carry the same callback and position, so either
 * outcome reaches the caller's onLoad tagged with that position.
 */
package com.alipay.mobile.socialcommonsdk.api.image;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

/**
 * 批量下载图片的接口类
 *
 */

public class ImagesDownloader {
    
    private MultimediaImageService multimediaImageService;

    ImagesDownloader() {
        // Looked up once at construction; if the framework returns null here,
        // getMultimediaImageService repeats the lookup on later calls.
        multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(MultimediaImageService.class.getName());
    }

    public static ImagesDownloader getInstance() {
        return ImagesDownloaderHolder.instance;
    }

    /**
     * 批量下载图片
     * 
     * @param imagePath
     * @param callBack
     * @param position
     */
    public void downloadImageEx(String imagePath, ImagesLoadCallBack callBack, int position) {
        // An empty path or a null callback drops the request silently, and no onLoad call follows.
        if (!TextUtils.isEmpty(imagePath) && callBack != null) {
            APImageLoadRequest apImageLoadRequest = new APImageLoadRequest();
            apImageLoadRequest.path = imagePath;
            // position travels as loadTag and comes back as onLoad's sectionPosition, e.g.
            // position 3 yields onLoad(path, drawable, 3, false).
            apImageLoadRequest.displayer = new ImageDisplayer(ImagesDownloader.this, imagePath, callBack, position);
            apImageLoadRequest.callback = new ImageDownloadCallback(ImagesDownloader.this, callBack, position);
            getMultimediaImageService().loadImage(apImageLoadRequest, MultiCleanTag.ID_OTHERS);
        }
    }

    public MultimediaImageService getMultimediaImageService() {
        if (multimediaImageService == null) {
            multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        }
        return multimediaImageService;
    }
    
 
}
