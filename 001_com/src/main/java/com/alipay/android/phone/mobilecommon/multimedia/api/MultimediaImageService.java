package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APCacheBitmapReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUpRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CacheImageOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.mark.AddMarkRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The image service of the multimedia framework: loads images (from a url, a cloud id or a local
 * path) into views with caching, uploads images, and tunes list views for image loading. Callers
 * find it through the micro application context by this class's name.
 */
public abstract class MultimediaImageService extends ExternalService {

    /** Loads the image into the view, showing the default drawable until it is ready. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable);

    /** As above, counted under the given business name. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, String business);

    /** Loads the image scaled to the given width and height. */
    /** Loads the image into the view, showing the default drawable until it is ready, and lets the plugin process the bitmap first. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, ImageWorkerPlugin plugin);

    public abstract void loadImage(String path, ImageView imageView, int width, int height);

    /** Loads the image scaled to the given width and height, counted under the business name. */
    public abstract void loadImage(String path, ImageView imageView, int width, int height, String business);

    /** Loads the image scaled to the given width and height, showing the default drawable until it is ready. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height);

    /** As above, letting the plugin process the bitmap first. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height, ImageWorkerPlugin plugin);

    /** Loads the image scaled to the given width and height, counted under the business name. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, int width, int height, String business);

    /**
     * Loads the image scaled to the given width and height, showing the default drawable until it
     * is ready, running the plugin over it when there is one, and telling the callback how the
     * download ends; counted under the business name.
     */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, int width, int height, ImageWorkerPlugin plugin, String business);

    /**
     * Downloads the image scaled to the given width and height into the cache only, telling the
     * callback how the download ends; counted under the business name.
     */
    public abstract void loadImage(String path, APImageDownLoadCallback callback, int width, int height, String business);

    /** As above, with the original size of the image, when the caller knows it. */
    public abstract void loadImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, int width, int height, ImageWorkerPlugin plugin, Size originalSize, String business);

    /**
     * Loads the image into the view (or only into the cache when the view is null) with the given
     * display options, telling the callback, when there is one, how the download ends; counted
     * under the business name.
     */
    public abstract void loadImage(String path, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback callback, String business);

    /**
     * Loads the image the request describes (its path, target view, size and callback), counted
     * under the business name; the returned task model carries the task id for cancelLoad.
     */
    public abstract APMultimediaTaskModel loadImage(APImageLoadRequest request, String business);

    /** As above, counted under no business name. */
    public abstract APMultimediaTaskModel loadImage(APImageLoadRequest request);

    /**
     * Loads the original, unscaled image into the view, showing the default drawable until it is
     * ready and telling the callback, when there is one, how the download ends.
     */
    public abstract APMultimediaTaskModel loadOriginalImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback, String business);

    /** The drawable of a resource path decoded with the given display options, or null. */
    public abstract Drawable getResDrawable(String path, DisplayImageOptions options);

    /** The local path of the original image of a cloud id or url, once it is cached. */
    public abstract String getOriginalImagePath(String path);

    /** The width and height the image at the path is shown with, or null when unknown. */
    public abstract int[] calculateDesWidthHeight(String path);

    /** The bitmap scaled to the given width and height. */
    public abstract Bitmap zoomBitmap(Bitmap bitmap, int width, int height);

    /** The bitmap of the request's path that is already cached, or null; nothing is downloaded. */
    public abstract Bitmap loadCacheBitmap(APCacheBitmapReq req);

    /** Puts the bitmap into the image cache under the path, as the options say, counted under the business. */
    public abstract void saveImageCache(Bitmap bitmap, String path, CacheImageOptions options, String business);

    /** Stops loading images while the list is flung and passes scroll events on to the listener. */
    public abstract void optimizeView(AbsListView view, AbsListView.OnScrollListener listener);

    /** As above, choosing whether loading pauses on scroll and on fling. */
    public abstract void optimizeView(AbsListView view, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener listener);

    /** Loads the image into the view (or only into the cache when the view is null), reporting to the callback. */
    public abstract void loadImage(String path, ImageView imageView, DisplayImageOptions options, APImageDownLoadCallback callback);

    /** Loads the original (unscaled) image into the view, showing the default drawable until it is ready. */
    public abstract APMultimediaTaskModel loadOriginalImage(String path, ImageView imageView, Drawable defaultDrawable, APImageDownLoadCallback callback);

    /** Answers whether the image the query names is in the local cache, and where. */
    public abstract APImageQueryResult queryImageFor(APImageQuery query);

    /** Uploads the image the request describes. */
    public abstract APMultimediaTaskModel uploadImage(APImageUpRequest request);

    /** Uploads the image at the path, reporting to the callback. */
    public abstract APMultimediaTaskModel uploadImage(String path, APImageUploadCallback callback);

    /** Uploads the image at the path as it is, without compressing it, reporting to the callback. */
    public abstract APMultimediaTaskModel uploadOriginalImage(String path, APImageUploadCallback callback);

    /**
     * Uploads the image at the path as it is, without compressing it; with isSync the call returns
     * when the upload has ended. business names the caller's cache group.
     */
    public abstract APMultimediaTaskModel uploadOriginalImage(String path, boolean isSync, APImageUploadCallback callback, String business);

    /** Uploads the image the request describes (a path or data, and its callback), counted under the business. */
    public abstract APMultimediaTaskModel uploadImage(APImageUpRequest request, String business);

    /** Uploads the encoded image data, reporting to the callback, counted under the business. */
    public abstract APMultimediaTaskModel uploadImage(byte[] data, APImageUploadCallback callback, String business);

    public abstract void cancelLoad(String taskId);

    public abstract void cancelUp(String taskId);

    /** The size nearest to the given one that the image server scales images to. */
    public abstract Size getDjangoNearestImageSize(Size size);

    /**
     * The rectangle an image of the given width and height is cut to when shown with its longer
     * side at most maxLen: its width and height first; path names the image.
     */
    public abstract int[] calculateCutImageRect(int width, int height, int maxLen, String path);

    /**
     * Fetches the image of the cloud id again as the options say (its size and watermark) and
     * caches it in place of the copy held before.
     */
    public abstract void reloadTinyImage(String cloudId, DisplayImageOptions options);

    /** Has the options' watermark put on the uploaded image of the cloud id and waits for the answer. */
    public abstract AddMarkRsp addMark(String cloudId, DisplayImageOptions options);
}
