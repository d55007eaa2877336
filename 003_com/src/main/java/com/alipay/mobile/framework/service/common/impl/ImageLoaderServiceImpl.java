package com.alipay.mobile.framework.service.common.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APCacheBitmapReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.mobile.common.image.ImageCacheListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.alipay.mobile.framework.service.common.ImageLoaderService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each load on to the multimedia image service, which reads http(s) urls, file urls and
 * paths, samples them to the asked width and height and keeps them in its caches; the listener
 * hears the result on the main thread. The callers pass startLoad (owner, group, url, listener,
 * width, height): the arguments are read in that order.
 */
public class ImageLoaderServiceImpl extends ImageLoaderService {
    private static final String BUSINESS = "ImageLoaderService";

    /** onFailed's code when the multimedia image service is not there. */
    public static final int ERROR_NO_SERVICE = -1;

    /** url to the listener whose load of it was cancelled. */
    private final Map<String, ImageLoaderListener> cancelled = new ConcurrentHashMap<String, ImageLoaderListener>();

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    private MultimediaImageService imageService() {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context == null) {
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        return context == null ? null
                : (MultimediaImageService) context.findServiceByInterface(MultimediaImageService.class.getName());
    }

    @Override
    public Bitmap loadFromCache(String key, String group, String owner, int width, int height) {
        MultimediaImageService service = key == null ? null : imageService();
        return service == null ? null : service.loadCacheBitmap(new APCacheBitmapReq(key));
    }

    @Override
    public void startLoad(String owner, String group, String url, ImageLoaderListener listener, int width, int height) {
        startLoad(owner, group, url, listener, width, height, null);
    }

    @Override
    public void startLoad(String owner, String group, final String url, final ImageLoaderListener listener,
                          int width, int height, ImageCacheListener imageCacheListener) {
        if (listener == null) {
            return;
        }
        if (cancelled.get(url) == listener) {
            cancelled.remove(url);
        }
        MultimediaImageService service = imageService();
        if (service == null) {
            listener.onFailed(url, ERROR_NO_SERVICE, "no image service");
            return;
        }
        APImageLoadRequest request = new APImageLoadRequest();
        request.path = url;
        request.width = width;
        request.height = height;
        request.displayer = new APDisplayer() {
            @Override
            public void display(View view, Drawable drawable, String path) {
                if (isCancelled(url, listener)) {
                    return;
                }
                if (drawable instanceof BitmapDrawable) {
                    listener.onProgressUpdate(url, 1.0d);
                    listener.onPostLoad(url, ((BitmapDrawable) drawable).getBitmap());
                } else {
                    listener.onFailed(url, APImageRetMsg.RETCODE.DECODE_FAILED.value, "not a bitmap: " + url);
                }
            }
        };
        request.callback = new APImageDownLoadCallback() {
            @Override
            public void onSucc(APImageDownloadRsp rsp) {
            }

            @Override
            public void onError(APImageDownloadRsp rsp, Exception e) {
                if (!isCancelled(url, listener)) {
                    listener.onFailed(url, rsp.getRetmsg().getCode().value, rsp.getRetmsg().getMsg());
                }
            }

            @Override
            public void onProcess(String path, int percent) {
                listener.onProgressUpdate(url, percent / 100.0d);
            }
        };
        listener.onPreLoad(url);
        service.loadImage(request, BUSINESS);
    }

    /**
     * True (once, telling the listener) when the load of the url for this listener was cancelled.
     */
    private boolean isCancelled(String url, ImageLoaderListener listener) {
        if (cancelled.get(url) == listener && cancelled.remove(url) != null) {
            listener.onCancelled(url);
            return true;
        }
        return false;
    }

    /**
     * The listener hears onCancelled and no result; a load already delivered is not undone.
     */
    @Override
    public void cancel(String key, ImageLoaderListener listener) {
        if (key == null || listener == null) {
            return;
        }
        cancelled.put(key, listener);
    }
}
