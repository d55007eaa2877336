/*
 * Loads images into views through the framework multimedia services, shared as one lazily created
 * instance. Every loadImage and loadOriginImage overload funnels into loadImageInternal. That
 * method first resolves an optional placeholder resource through an in-memory LRU cache. It then
 * either downloads a gif as a file and plays it with APMGifRender, or asks the image service to
 * load the URL while the placeholder shows. Both paths tag the view with its URL under TAG_URL. A
 * city code from setCityCode is sent as extra info with image-service requests and is also copied
 * to ImagePerformer.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDefaultDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.provider.ImagePerformer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载工具
 */
public class ImageLoader {

    /**
     * Guards the one-time creation in getInstance.
     */
    private static final Object     instanceLock = new Object();

    private        MultimediaImageService pImageService;
    private        MultimediaFileService  pFileService;
    private        String         cityCode;
    /**
     * Holds placeholder drawables keyed by package name and resource id. No sizeOf is overridden,
     * so each entry counts as 1 and the size is a maximum entry count.
     */
    private        LruCache       memoryCache;

    public static final int TAG_URL     = 0x20000000;
    /**
     * The image and file services are looked up once here and reused by every load.
     */
    private             ImageLoader() {
        // init
        pImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        pFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaFileService.class.getName());

        // A quarter of the native heap size in bytes, used as an entry limit with a floor of 1024;
        // for example, a 64 MB native heap gives 67108864 / 4 = 16777216 entries.
        int cacheSize = (int) Debug.getNativeHeapSize() / 4;
        PutiLog.d("o2ocommon ImageLoader cache size:" + Math.max(cacheSize, 1024));
        memoryCache = new LruCache(Math.max(cacheSize, 1024));
    }

    private static ImageLoader instance       = null;

    /**
     * Every call takes the lock, so only the first caller on any thread creates the instance and
     * all callers share it.
     */
    public static ImageLoader getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ImageLoader();
            }
            return instance;
        }
    }

    /**
     * Evicts only this loader's placeholder cache.
     */
    public void clearLocalCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }


    public static Size getNearestImageSize(int width, int height) {
        return getNearestImageSize(new Size(width, height));
    }

    /**
     * Asks the image service for its nearest supported size. A null answer, or one with zero width
     * or height, falls back to the requested size; for example, a service answer of 0 x 200
     * returns the original.
     */
    public static Size getNearestImageSize(Size original) {
        Size size = getInstance().pImageService.getDjangoNearestImageSize(original);
        if (size != null && size.getWidth() != 0 && size.getHeight() != 0) {
            return size;
        }
        return original;
    }

    /**
     * The most general entry point; the other overloads fix original, the callbacks and the
     * display listener to preset values.
     */
    public static void loadImage(String resPkgName, final View contentView, final String imageUrl,
                                 final int resId, final int w, int h, boolean original,
                                 final APImageDownLoadCallback listener, final APFileDownCallback fileListener,
                                 final OnDispayCallback displayListener, final String tag) {
        getInstance().loadImageInternal(resPkgName, contentView, imageUrl, resId, w, h, original, listener, fileListener, displayListener, tag);
    }

    /**
     * original=true means the image is requested with no target size and no scaling.
     */
    public static void loadOriginImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                 final int resId, final int w, int h,
                                 final APFileDownCallback fileListener, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, true, null, fileListener, null, tag);
    }

    public static void loadImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                 final int resId, final int w, int h,
                                 final APFileDownCallback fileListener, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, false, null, fileListener, null, tag);
    }

    public static void loadImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                 final int resId, final int w, int h, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, false, null, null, null, tag);
    }

    public static void loadImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                 final int resId, final int w, int h,
                                 final APImageDownLoadCallback listener, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, false, listener, null, null, tag);
    }


    public static void loadOriginImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                 final int resId, final int w, int h,
                                 final APImageDownLoadCallback listener, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, true, listener, null, null, tag);
    }

    public static void loadOriginImage(String resPkgName, final ImageView imageView, final String imageUrl,
                                       final int resId, final int w, int h, final String tag) {
        getInstance().loadImageInternal(resPkgName, imageView, imageUrl, resId, w, h, true, null, null, null, tag);
    }

    private void loadImageInternal(String resPkgName, final View view, final String imageUrl,
                                   final int res, final int w, int h, boolean original,
                                   final APImageDownLoadCallback listener, final APFileDownCallback fileListener,
                                   final OnDispayCallback displayListener, String tag) {
        // A null view makes the call do nothing, and no callback fires.
        if (view == null) {
            return ;
        }
        Drawable drawable = null;
        // A placeholder is resolved only for an ImageView with a nonzero resource id; otherwise
        // the loading drawable stays null.
        if (view instanceof ImageView && res != 0) {
            // Example: package "a" with id 5 gives key "a$5", so equal ids from different packages
            // do not collide.
            String key = resPkgName + "$" + res;
            drawable = (Drawable) memoryCache.get(key);
            if (drawable == null) {
                try {
                    // A failed lookup is logged and leaves the placeholder null instead of
                    // aborting the load; null is not cached, so the lookup repeats on the next
                    // call.
                    drawable = view.getResources().getDrawable(res);
                } catch (Throwable e) {
                    PutiLog.e("Can't get drawable from resource with id=" + res + " in package '" + resPkgName + "'");
                }
                if (drawable != null) {
                    memoryCache.put(key, drawable);
                }
            }
        }
        // A gif asked for with a file callback is downloaded as a file and played in the view, and
        // the download events go to both callbacks.
        if (fileListener != null && view instanceof ImageView && imageUrl != null && (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF"))) {
            // The view is tagged with its URL and shown the placeholder before the download
            // starts; the gif appears only when GifDownloadCallback finishes.
            view.setTag(TAG_URL, imageUrl);
            ((ImageView) view).setImageDrawable(drawable);
            // Returning here skips the image service entirely, and any render already on the view
            // is kept for GifDownloadCallback to reuse.
            pFileService.downLoad(imageUrl, new GifDownloadCallback(fileListener, listener, (ImageView) view, imageUrl), tag);
            return;
        }
        view.setTag(TAG_URL, imageUrl);
        // A render left on the view by an earlier gif load is stopped and unhooked, so its
        // animation stops driving this view before the service loads a still image into it.
        if (view.getTag(APMGifRender.VIEW_TAG) instanceof APMGifRender) {
            ((APMGifRender) view.getTag(APMGifRender.VIEW_TAG)).release();;
        }
        int _width = w;
        int _height = h;
        // Sizes are snapped only when at least one dimension is positive and the URL is empty or
        // does not start with "http". Example: w=100, h=0 with a non-http id becomes the service's
        // nearest size, while an http URL keeps 100 x 0.
        if (_width > 0 || _height > 0) {
            if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
                Size size = getNearestImageSize(_width, _height);
                _width = size.getWidth();
                _height = size.getHeight();
            }
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.detectedGif(true);
        // The city code goes as extInfo key "cc", and it is omitted when null or empty.
        if (!TextUtils.isEmpty(cityCode)) {
            Map<String, String> extInfo = new HashMap<String, String>();
            extInfo.put("cc", getInstance().cityCode);
            builder.setExtInfo(extInfo);
        }
        if (displayListener != null) {
            // The custom displayer passes the decoded bitmap to displayListener as a
            // BitmapDrawable and does not itself set it on contentView.
            builder.displayer(new APDefaultDisplayer() {
                @Override
                public void display(View contentView, Bitmap bitmap, String url) {
                    displayListener.callback(new BitmapDrawable(bitmap));
                }
            });
        }
        // Original loads need an ImageView; they show the placeholder and request no scaling and
        // no size. A non-ImageView with original=true takes the sized branch instead.
        if (original && view instanceof ImageView) {
            builder.showImageOnLoading(drawable)
                    .imageScaleType(CutScaleType.NONE);
            pImageService.loadImage(imageUrl, (ImageView) view ,
                    builder.build(), listener, tag);
            PutiLog.w("download !!ORIGINAL!! image:" + imageUrl);
        } else {
            // A view that is not an ImageView is passed as null, so the service gets no view to
            // draw into.
            ImageView imageView = null;
            if (view instanceof ImageView) {
                imageView = (ImageView) view;
            }
        	builder.showImageOnLoading(drawable).width(_width).height(_height);
        	pImageService.loadImage(imageUrl, imageView, builder.build(), listener, tag);
        }
    }

    /**
     * Only loads started after this call carry the new code.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        ImagePerformer.cityCode = cityCode;
    }

    /**
     * Receives the loaded bitmap as a drawable when passed in as displayListener.
     */
    public interface OnDispayCallback {
        void callback(Drawable bitmap);
    }

    /**
     * Forwards file download events to a file callback and translates them for an image callback;
     * either may be null. The no-arg constructor leaves both null, so events are then only logged
     * on error.
     */
    public static class FileDownloadCallback implements APFileDownCallback {
        APFileDownCallback wrapped;
        APImageDownLoadCallback imageWrapped;

        public FileDownloadCallback() {
        }

        FileDownloadCallback(APFileDownCallback wrapped, APImageDownLoadCallback listener) {
            this.wrapped = wrapped;
            this.imageWrapped = listener;
        }

        /**
         * The file code counts as success only if it equals SUC's ordinal position; any other code
         * becomes UNKNOWN_ERROR. A null rsp is caught and logged, and a message with no code set
         * is still returned.
         */
        APImageDownloadRsp fromFileDownloadRsp(APFileDownloadRsp rsp) {
            APImageDownloadRsp imgRsp = new APImageDownloadRsp();
            APImageRetMsg msg = new APImageRetMsg();
            try {
                msg.setCode(rsp.getRetCode() == APImageRetMsg.RETCODE.SUC.ordinal() ?
                        APImageRetMsg.RETCODE.SUC : APImageRetMsg.RETCODE.UNKNOWN_ERROR);
                msg.setMsg(rsp.getMsg());
            } catch (Throwable e) {
                PutiLog.e("Error occur while convert rsp!", e);
            }
            imgRsp.setRetmsg(msg);
            return imgRsp;
        }

        @Override
        public void onDownloadBatchProgress(APMultimediaTaskModel task, int taskCount, int availableCount, long uploadedSize, long totalSize) {
            if (wrapped != null) {
                wrapped.onDownloadBatchProgress(task, taskCount, availableCount, uploadedSize, totalSize);
            }
        }

        @Override
        public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
            if (wrapped != null) {
                wrapped.onDownloadError(task, rsp);
            }
            if (imageWrapped != null) {
                // File errors carry no exception object, so the image callback is given a new
                // RuntimeException.
                imageWrapped.onError(fromFileDownloadRsp(rsp), new RuntimeException("APFileDownloadError"));
            }
            PutiLog.e("Error occur while download : " + rsp);
        }

        @Override
        public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
            if (wrapped != null) {
                wrapped.onDownloadFinished(task, rsp);
            }
            if (imageWrapped != null) {
                imageWrapped.onSucc(fromFileDownloadRsp(rsp));
            }
        }

        @Override
        public void onDownloadProgress(APMultimediaTaskModel task, int progress, long downloadSize, long totalSize) {
            if (wrapped != null) {
                wrapped.onDownloadProgress(task, progress, downloadSize, totalSize);
            }
            if (imageWrapped != null) {
                // Progress is reported to the image callback keyed by the task's source path.
                imageWrapped.onProcess(task.getSourcePath(), progress);
            }
        }

        @Override
        public void onDownloadStart(APMultimediaTaskModel task) {
            // Start is not forwarded to the image callback, which has no matching event here.
            if (wrapped != null) {
                wrapped.onDownloadStart(task);
            }
        }

    }

    // Plays the downloaded gif file inside the given image view
    private class GifDownloadCallback extends FileDownloadCallback {

        final String url;
        final ImageView imageView;

        GifDownloadCallback(APFileDownCallback wrapped, APImageDownLoadCallback listener,
                            final ImageView imageView, String url) {
            super(wrapped, listener);
            this.imageView = imageView;
            this.url = url;
        }

        @Override
        public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp rsp) {
            // Listeners are told of success first, so they see it even if the gif then fails to
            // render.
            super.onDownloadFinished(task, rsp);
            // The view may only be touched on the main thread; off it the gif is not rendered and
            // only an error is logged.
            if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                PutiLog.e("fileService >> onDownloadFinished was not called in main-thread!");
                return;
            }
            // Needs a non-empty save path that exists on disk; otherwise nothing is rendered and
            // the placeholder stays.
            if (rsp != null && rsp.getFileReq() != null && !TextUtils.isEmpty(rsp.getFileReq().getSavePath())) {
                String path = rsp.getFileReq().getSavePath();
                File file = new File(path);
                if (file.exists()) {
                    try {
                        APMGifRender render = null;
                        // Reuses a render already attached to this view, so the view never holds
                        // two; a new render attaches itself through its constructor.
                        Object _render = imageView.getTag(APMGifRender.VIEW_TAG);
                        if (_render instanceof APMGifRender) {
                            render = (APMGifRender) _render;
                        } else {
                            render = new APMGifRender(imageView);
                        }
                        // A failure in init or startAnimation, such as an unreadable file, is
                        // caught and logged with the URL.
                        render.init(path);
                        render.startAnimation(true);
                    } catch (Throwable e) {
                        PutiLog.e("Error occur while build GifDrawable with url '" + url + "'", e);
                    }
                }
            }
        }

    }

}
