/*
 * Loads remote or local images into Android views through the framework's multimedia image
 * service, and GIFs through its file service, which an APMGifRender then plays. Every static
 * loadImage and loadOriginImage overload delegates to loadImageInternal on one shared instance.
 * That method resolves a placeholder drawable, which is cached by package and resource id, and
 * records the URL on the view under TAG_URL. GIF URLs go to loadGif. Any other URL first releases
 * an attached GIF renderer and then goes through DisplayImageOptions, which carry the city code,
 * an optional display hook and either a size or uncropped original mode. FileDownloadCallback
 * adapts file-download events to an optional file callback and an optional image callback.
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

public class ImageLoader {

    /**
     * View tag key holding the URL last requested for a view; View.setTag(int, Object) rejects
     * keys whose top byte is below 2, and this key's top byte is 0x20.
     */
    public final static int TAG_URL = 0x20000000;

    /**
     * Created lazily by getInstance and guarded by sLock.
     */
    private static ImageLoader sInstance;

    private static final Object sLock = new Object();

    /**
     * When null or empty, loads add no "cc" ext info to their options.
     */
    private String cityCode;

    /**
     * Also writes the static ImagePerformer.cityCode so both readers share the value; only loads
     * started after this call pick it up.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        ImagePerformer.cityCode = cityCode;
    }

    /**
     * Placeholder drawables keyed "pkgName$resId", so the same id in different packages gets
     * separate entries.
     */
    private LruCache<String, Drawable> mDrawableCache;

    /**
     * Both services are looked up once, when the singleton is constructed.
     */
    private MultimediaImageService mImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
    private MultimediaFileService mFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());

    /**
     * Locks on every call, so concurrent first calls still create exactly one instance.
     */
    public static ImageLoader getInstance() {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new ImageLoader();
            }
            return sInstance;
        }
    }

    /**
     * 获取比较近似的图片大小
     */
    public static Size getNearestImageSize(int width, int height) {
        return getNearestImageSize(new Size(width, height));
    }

    /**
     * Falls back to the requested size when the service returns null or a zero dimension; e.g. for
     * 100x0, a 0-wide answer yields 100x0 unchanged.
     */
    public static Size getNearestImageSize(Size size) {
        Size nearestSize = getInstance().mImageService.getDjangoNearestImageSize(size);
        if (nearestSize == null || nearestSize.getWidth() == 0 || nearestSize.getHeight() == 0) {
            return size;
        }
        return nearestSize;
    }

    private boolean isNotHttpUrl(String url) {
        return TextUtils.isEmpty(url) || !url.startsWith("http");
    }


    private ImageLoader() {
        // The long heap size is cast to int before dividing; LruCache's default sizeOf counts 1
        // per entry, so this caps the entry count, e.g. a 64 MiB heap allows 16,777,216 entries.
        mDrawableCache = new LruCache<>((int) Debug.getNativeHeapSize() / 4);
    }

    /**
     * 加载图片
     */
    private void loadGif(final ImageView gifContainer, final String imgUrl, final APImageDownLoadCallback procotol, final APFileDownCallback fileCallback,
                         final String businessType) {
        mFileService.downLoad(imgUrl, new FileDownloadCallback(fileCallback, procotol) {

            @Override
            public void onDownloadFinished(APMultimediaTaskModel reqModel, APFileDownloadRsp rspModel) {
                // Caller callbacks are notified first, so they fire even when rendering below is
                // skipped.
                super.onDownloadFinished(reqModel, rspModel);
                //assert
                if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
                    // Rendering touches the view, so a callback off the main thread only logs and
                    // draws nothing.
                    PutiLog.e("fileService >> onDownloadFinished was not called in main-thread!");
                    return;
                }
                // Requires a response, a request and a non-empty save path, and then the file must
                // exist on disk; otherwise the placeholder stays.
                if (rspModel != null && rspModel.getFileReq() != null && !TextUtils.isEmpty(rspModel.getFileReq().getSavePath())) {
                    String localPath = rspModel.getFileReq().getSavePath();
                    if (new File(localPath).exists()) {
                        try {
                            APMGifRender gifRender;
                            // view tag key holding the gif renderer
                            final Object gifRenderHolder = gifContainer.getTag(33554432);
                            // Reusing the view's existing renderer lets repeated loads into one
                            // view re-init it instead of stacking renderers.
                            if (gifRenderHolder instanceof APMGifRender) {
                                gifRender = (APMGifRender) gifRenderHolder;
                            } else {
                                gifRender = new APMGifRender(gifContainer);
                            }
                            // init must precede startAnimation so the renderer has the downloaded
                            // file.
                            gifRender.init(localPath);
                            gifRender.startAnimation(true);
                        } catch (Throwable e) {
                            // Any failure, errors included, is logged and swallowed so the
                            // download callback never throws.
                            PutiLog.e("Error occur while build GifDrawable with url '" + imgUrl + "'", e);
                        }
                    }
                }
            }
        }, businessType);
    }

    /**
     * 加载图片
     */
    public static void loadImage(final String pkgName, final View container, final String url, final int defaultResId, int imgWidth, int
            imgHeight, final boolean original, APImageDownLoadCallback downLoadCallback, APFileDownCallback fileCallback,
                                 OnDispayCallback onDispayCallback, final String
                                         businessType) {
        // Only this overload accepts any View and a display callback; fileCallback is used only on
        // the GIF path and is ignored for other URLs.
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, original, downLoadCallback, fileCallback, onDispayCallback,
                businessType);
    }


    public static void loadImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int imgHeight,
                                 final APImageDownLoadCallback downLoadCallback, final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, false, downLoadCallback, null, null, businessType);
    }

    public static void loadImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int imgHeight,
                                 final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, false, null, null, null, businessType);
    }

    /**
     * fileCallback reaches the caller only for GIF URLs; static images report through nothing
     * here.
     */
    @Deprecated
    public static void loadImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int imgHeight,
                                 APFileDownCallback fileCallback, final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, false, null, fileCallback, null, businessType);
    }

    @Deprecated
    public static void loadOriginImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int
            imgHeight, APFileDownCallback fileCallback, final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, true, null, fileCallback, null, businessType);
    }


    /**
     * Original mode applies uncropped scaling only when the container is an ImageView.
     */
    public static void loadOriginImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int imgHeight,
                                       final APImageDownLoadCallback downLoadCallback, final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, true, downLoadCallback, null, null, businessType);
    }

    public static void loadOriginImage(final String pkgName, final ImageView container, final String url, final int defaultResId, int imgWidth, int imgHeight,
                                       final String businessType) {
        getInstance().loadImageInternal(pkgName, container, url, defaultResId, imgWidth, imgHeight, true, null, null, null, businessType);
    }

    /**
     * 加载图片内部逻辑
     */
    private void loadImageInternal(String pkgName, final View view,
                                   String url,
                                   int defaultResId,
                                   int imgWidth,
                                   int imgHeight,
                                   boolean original,
                                   APImageDownLoadCallback
                                           downLoadCallback,
                                   APFileDownCallback
                                           fileCallback,
                                   OnDispayCallback onDispayCallback,
                                   final String businessType) {

        // A null view returns silently with no callback invoked.
        if (view == null) {
            return;
        }

        Drawable defImg = null;

        //尝试加载预设图片;
        if (view instanceof ImageView && defaultResId != 0) {
            // E.g. pkgName "com.x" with id 2130837504 gives "com.x$2130837504"; a null pkgName
            // yields "null$2130837504".
            final String pkgResIdCombine = pkgName + '$' + defaultResId;
            defImg = mDrawableCache.get(pkgResIdCombine);
            if (defImg == null) {
                try {
                    // On failure defImg stays null and nothing is cached, so the next load retries
                    // the lookup.
                    defImg = view.getResources().getDrawable(defaultResId);
                } catch (Throwable exp) {
                    PutiLog.e("Can't get drawable from resource with id=" + defaultResId + " in package '" + pkgName + "'");
                }
                if (defImg != null) {
                    mDrawableCache.put(pkgResIdCombine, defImg);
                }
            }
        }

        //gif 图片以文件下载，由 APMGifRender 播放
        if (null != url && view instanceof ImageView && (url.endsWith(".gif") || url.endsWith(".GIF"))) {
            // GIF detection is by suffix only: ".Gif" or a URL with a query after ".gif" takes the
            // normal path.
            ImageView imageView = (ImageView) view;
            imageView.setTag(TAG_URL, url);
            // The placeholder shows until the download finishes; returning here skips the renderer
            // release so loadGif can reuse it.
            imageView.setImageDrawable(defImg);
            loadGif(imageView, url, downLoadCallback, fileCallback, businessType);
            return;
        }
        //更新图片地址
        view.setTag(TAG_URL, url);
        //释放gif占用
        if (view.getTag(33554432) instanceof APMGifRender) {
            // Stops a GIF when a view is reused for a static image; the tag is left set, so a
            // later GIF load re-inits this renderer.
            APMGifRender gifRender = (APMGifRender) view.getTag(33554432);
            gifRender.release();
        }
        //加载图片的逻辑
        if ((imgWidth > 0 || imgHeight > 0) && isNotHttpUrl(url)) {
            //非 http 地址，只要其中一个大于0，两者被重置
            Size nearestImageSize = getNearestImageSize(imgWidth, imgHeight);
            // Size snapping only happens for non-http sources; e.g. 120x0 with a non-http id
            // becomes the service's nearest size, while http URLs keep the exact request.
            imgWidth = nearestImageSize.getWidth();
            imgHeight = nearestImageSize.getHeight();
        }
        DisplayImageOptions.Builder loadOptionsBuilder = new DisplayImageOptions.Builder();

        if (!TextUtils.isEmpty(cityCode)) {
            Map<String, Object> extInfo = new HashMap<String, Object>();
            // Same object as this, since the loader is a singleton.
            extInfo.put("cc", getInstance().cityCode);
            loadOptionsBuilder.setExtInfo(extInfo);
        }
        if (onDispayCallback != null) {
            // The hook receives the decoded bitmap wrapped as a BitmapDrawable.
            loadOptionsBuilder.displayer(new APDefaultDisplayer() {
                @Override
                public void display(View targetView, Bitmap bitmap, String imgUrl) {
                    onDispayCallback.callback(new BitmapDrawable(bitmap));
                }
            });
        }
        // original=true with a non-ImageView container falls to the sized branch below.
        if (original && view instanceof ImageView) {
            loadOptionsBuilder.showImageOnLoading(defImg).imageScaleType(CutScaleType.NONE);
            mImageService.loadImage(url, (ImageView) view, loadOptionsBuilder.build(), downLoadCallback, businessType);
            PutiLog.w("download !!ORIGINAL!! image:" + url);
        } else {
            // A non-ImageView is passed as a null target, so the result reaches the caller only
            // through onDispayCallback or downLoadCallback.
            ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
            loadOptionsBuilder.showImageOnLoading(defImg).width(imgWidth).height(imgHeight);
            mImageService.loadImage(url, imageView, loadOptionsBuilder.build(), downLoadCallback, businessType);
        }
    }

    /**
     * Called by the custom displayer with each loaded bitmap wrapped as a drawable.
     */
    public interface OnDispayCallback {
        void callback(Drawable drawable);
    }

    /**
     * Forwards file-download events to whichever wrapped callbacks are non-null; the no-arg
     * constructor leaves both null, making every method a no-op.
     */
    public static class FileDownloadCallback implements APFileDownCallback {
        APFileDownCallback wrapped;
        APImageDownLoadCallback imageWrapped;

        public FileDownloadCallback() {
        }

        FileDownloadCallback(APFileDownCallback fallback, APImageDownLoadCallback imageFallback) {
            this.wrapped = fallback;
            this.imageWrapped = imageFallback;
        }

        @Override
        public void onDownloadStart(APMultimediaTaskModel taskModel) {
            if (wrapped != null) {
                wrapped.onDownloadStart(taskModel);
            }
        }

        @Override
        public void onDownloadProgress(APMultimediaTaskModel taskModel, int currentPercent, long downloadedSize, long totalSize) {
            if (wrapped != null) {
                wrapped.onDownloadProgress(taskModel, currentPercent, downloadedSize, totalSize);
            }
            if (imageWrapped != null) {
                // Image callbacks see progress as the task's source path plus the percent; batch
                // progress goes only to the file callback.
                imageWrapped.onProcess(taskModel.getSourcePath(), currentPercent);
            }
        }

        @Override
        public void onDownloadFinished(APMultimediaTaskModel taskModel, APFileDownloadRsp rspModel) {
            if (wrapped != null) {
                wrapped.onDownloadFinished(taskModel, rspModel);
            }
            if (imageWrapped != null) {
                // onSucc is called on every finished download; a non-success retCode shows only in
                // the converted RETCODE.
                imageWrapped.onSucc(fromFileDownloadRsp(rspModel));
            }
        }

        APImageDownloadRsp fromFileDownloadRsp(APFileDownloadRsp fileDownloadRsp) {
            APImageDownloadRsp imageDownloadRsp = new APImageDownloadRsp();
            APImageRetMsg imageRetMsg = new APImageRetMsg();
            try {
                // The file result's int code is compared with SUC's ordinal; any other value maps
                // to UNKNOWN_ERROR, and a null rsp throws here and is caught, so a default message
                // is still returned.
                imageRetMsg.setCode(fileDownloadRsp.getRetCode() == APImageRetMsg.RETCODE.SUC.ordinal() ? APImageRetMsg.RETCODE.SUC
                        : APImageRetMsg.RETCODE.UNKNOWN_ERROR);
                imageRetMsg.setMsg(fileDownloadRsp.getMsg());
            } catch (Throwable exp) {
                PutiLog.e("Error occur while convert rsp!", exp);
            }
            imageDownloadRsp.setRetmsg(imageRetMsg);
            return imageDownloadRsp;
        }

        @Override
        public void onDownloadBatchProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, int i1, long l, long l1) {
            if (wrapped != null) {
                wrapped.onDownloadBatchProgress(apMultimediaTaskModel, i, i1, l, l1);
            }
        }

        @Override
        public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp rspModel) {
            if (wrapped != null) {
                wrapped.onDownloadError(taskModel, rspModel);
            }

            if (imageWrapped != null) {
                // The image callback gets the converted response plus a fixed RuntimeException,
                // after the file callback and before the log line.
                imageWrapped.onError(fromFileDownloadRsp(rspModel), new RuntimeException("APFileDownloadError"));
            }
            PutiLog.e("Error occur while download : " + rspModel);
        }
    }
}
