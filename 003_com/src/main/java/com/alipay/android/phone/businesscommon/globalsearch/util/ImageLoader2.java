/*
 * Loads remote images into ImageViews through the framework's multimedia image service, with a
 * shared in-memory bitmap cache in front of it. loadImage fills the width into the url to form the
 * cache key and shows a cached bitmap at once. On a miss it sends a request whose ImageDisplayer
 * caches the result and posts a DisplayTask to the main thread through mainHandler. Requests that
 * return a task are recorded by task id under lock, and the loader also serves as the request's
 * plugin, returning each bitmap unchanged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

public final class ImageLoader2 implements ImageWorkerPlugin {
    private static ImageLoader2 instance;
    /**
     * Maps each task id to its target for every request that returned a task; written only inside
     * synchronized (lock).
     */
    private Map<String, DisplayTarget> pendingRequests = new HashMap<String, DisplayTarget>();
    private final Object lock = new Object();

    private MultimediaImageService imageService;
    LruCache<String, Bitmap> memoryCache;
    Handler mainHandler = null;

    private ImageLoader2() {
        mainHandler = new Handler(Looper.getMainLooper());
        imageService = ((MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName()));
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One sixteenth of the heap limit in bytes, matching the byte sizes BitmapCache counts: a
        // 256 MB limit gives 16 MB of bitmaps.
        int cacheSize = maxMemory / 16;
        memoryCache = new BitmapCache(this, cacheSize);
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    static String replacePixelWidth(String path, int targetWidth) {
        // Substitutes every [pixelWidth] marker: a url ending in /[pixelWidth]/a.png with width
        // 120 becomes /120/a.png. A path without the marker is returned as is, and a null path
        // throws.
        if (path.contains("[pixelWidth]")) {
            path = path.replace("[pixelWidth]", Integer.toString(targetWidth));
        }
        return path;
    }

    public final void loadImage(ImageView view, String path, int[] imageSize, int defaultResId) {
        if (view == null || TextUtils.isEmpty(path)) {
            return;
        }
        int width;
        int height;
        if (imageSize != null) {
            width = imageSize[0];
            height = imageSize[1];
        } else {
            width = 100;
            height = 100;
        }
        // Missing or non-positive sizes fall back to 100 in each direction: imageSize {0, 80}
        // gives 100 by 80.
        if (width <= 0) {
            width = 100;
        }
        if (height <= 0) {
            height = 100;
        }

        // The key depends on width only, so one url loaded at two heights shares a cache entry,
        // and a url without the marker shares it across widths too.
        String key = replacePixelWidth(path, width);
        Bitmap bp = this.memoryCache.get(key);

        if (bp != null) {
            // A cache hit is shown synchronously on the calling thread, and no request is sent.
            view.setImageBitmap(this.memoryCache.get(key));
            return;
        }

        DisplayTarget target = new DisplayTarget();
        target.view = view;
        target.isImageView = true;
        target.isBackground = false;
        target.targetWidth = width;

        ImageDisplayer displayer = new ImageDisplayer(this);
        displayer.target = target;
        displayer.key = key;

        APImageLoadRequest request = new APImageLoadRequest();
        request.plugin = this;
        request.displayer = displayer;
        request.width = width;
        request.height = height;
        request.path = key;
        if (!TextUtils.isEmpty(null)) {
            request.imageView = view;
            DownloadCallback callback = new DownloadCallback(this);
            callback.view = view;
            callback.path = null;
            callback.isLoading = false;
            request.callback = callback;
        }

        APMultimediaTaskModel task = imageService.loadImage(request);
        if (task == null) {
            LoggerFactory.getTraceLogger().debug("TemplateImageLoader", "loadImage got a null task");
            // A null task shows the fallback resource and records nothing.
            view.setImageResource(defaultResId);
        } else {
            synchronized (lock) {
                pendingRequests.put(task.getTaskId(), target);
            }
        }
    }

    @Override
    public final String getPluginKey() {
        // The canonical class name identifies this plugin to the image service.
        return getClass().getCanonicalName();
    }

    @Override
    public final Bitmap process(APMultimediaTaskModel task, Bitmap originBmp) {
        LogCatLog.d("TemplateImageLoader", "multimedia ImageWorkPlugin process");
        return originBmp;
    }
}
