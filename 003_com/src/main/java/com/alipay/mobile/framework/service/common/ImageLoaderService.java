package com.alipay.mobile.framework.service.common;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.image.ImageCacheListener;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Image Loader Service for Application
 */
public abstract class ImageLoaderService extends CommonService {

    /**
     * Never runs; Boolean.FALSE unboxes to false.
     */
    public ImageLoaderService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     *Load an image from the cache by key, group and owner
     *@param key    image key
     *@param group  cache group
     *@param owner  the caller
     *@param width  target width
     *@param height target height
     */
    public abstract Bitmap loadFromCache(String key, String group, String owner, int width, int height);

    /**
     *Load an image and report the result through an asynchronous callback
     *@param url  image url
     *@param group cache group
     *@param owner 代表调用者
     *@param listener callback for success and failure
     *@param width target width
     *@param height target height
     */
    public abstract void startLoad(String url, String group, String owner, ImageLoaderListener listener,
                          int width, int height);
    
    /**
     *Load an image and report the result through asynchronous callbacks
     *@param url image url
     *@param group cache group
     *@param owner the caller
     *@param listener callback for success and failure
     *@param width target width
     *@param height target height
     *@param imageCacheListener cache callback
     */
    public abstract void startLoad(String url, String group, String owner, ImageLoaderListener listener,
                          int width, int height, ImageCacheListener imageCacheListener);

    /**
     *Cancel a query
     */
    public abstract void cancel(String key, ImageLoaderListener listener);
}
