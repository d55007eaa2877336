/*
 * Loads an image from a path into a view through the multimedia image service and shows a default
 * placeholder while the load runs. All view changes and listener callbacks go through one static
 * main-looper Handler: off the main thread the methods post one of the small Runnable classes, and
 * on it they act directly. The view's tag holds the requested path, so a displayer can tell
 * whether the view has since been reused for another path. The constructor looks up the image
 * service once, and when none is found, requests are built but never sent.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.MicroService;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.HashMap;
import java.util.Map;

public final class ImageLoader2 {
    /**
     * Shared by all loaders and by ViewDisplayer, which posts its follow-up work through it.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * When null, a blank path leaves the view unchanged and showDefaultDrawable does nothing.
     */
    Drawable defaultDrawable;
    private int defaultHeight = 240;
    private int defaultWidth = 240;
    private MultimediaImageService imageService;
    /**
     * Holds the latest task id for each path, so loading the same path again overwrites the
     * earlier entry.
     */
    Map<String, String> pathTaskIds = new HashMap<>();
    private Resources resources;

    public ImageLoader2(Context context) {
        this.resources = context.getResources();
        // Must run before microApplicationContext is used below.
        ServiceLocator.ensureServices();
        MicroService service = null;
        // The lookup call depends on which service base type MultimediaImageService extends; if it
        // is neither, imageService stays null.
        if (CommonService.class.isAssignableFrom(MultimediaImageService.class)) {
            service = (MicroService) ServiceLocator.microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        } else if (ExternalService.class.isAssignableFrom(MultimediaImageService.class)) {
            service = ServiceLocator.microApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        this.imageService = (MultimediaImageService) service;
    }

    final void showDefaultDrawable(View view) {
        if (view != null && this.defaultDrawable != null) {
            // Off the main thread the update is posted instead, so the view is only touched on the
            // main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new DefaultDrawableRunnable(this, view));
            } else {
                setDrawableOnView(view, this.defaultDrawable);
            }
        }
    }

    // Hands the loaded drawable to the listener on the main thread
    static void dispatchLoaded(ImageLoader2 loader, String path, BitmapDrawable drawable, ImageLoadListener listener) {
        if (listener != null) {
            // On the main thread the listener is called synchronously and nothing is posted.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onImageLoaded(drawable);
                return;
            }
            mainHandler.post(new ListenerRunnable(loader, listener, path, drawable));
        }
    }

    final void setDrawableOnView(View view, Drawable drawable) {
        if (view != null && drawable != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new SetDrawableRunnable(this, view, drawable));
            } else {
                applyDrawableToImageView(view, drawable);
            }
        }
    }

    static void applyDrawableToImageView(View view, Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    /**
     * Passes no listener, so no download callback is attached; returns this so calls can be
     * chained.
     */
    public final ImageLoader2 load(String str, ImageView imageView, int i, int i2) {
        loadImage(str, imageView, i, i2, null);
        return this;
    }

    public final void loadImage(String str, View view, int i, int i2, ImageLoadListener imageLoadListener) {
        if (view != null) {
            // The tag is set first so that ViewDisplayer can later compare it with the path it is
            // displaying.
            view.setTag(str);
        }
        if (StringUtils.isBlank(str)) {
            AdLogger.info("加载图片，path为空，设置默认icon=" + this.defaultDrawable);
            // The tag is cleared only when a placeholder exists, and in either case no request is
            // made for a blank path.
            if (this.defaultDrawable != null) {
                if (view != null) {
                    view.setTag(null);
                }
                showDefaultDrawable(view);
                return;
            }
            return;
        }
        ImageDownloadCallback imageDownloadCallback;
        if (imageLoadListener != null) {
            imageDownloadCallback = new ImageDownloadCallback(this, view, imageLoadListener, str);
        } else {
            imageDownloadCallback = null;
        }
        APImageLoadRequest aPImageLoadRequest = new APImageLoadRequest();
        aPImageLoadRequest.path = str;
        aPImageLoadRequest.callback = imageDownloadCallback;
        aPImageLoadRequest.defaultDrawable = this.defaultDrawable;
        aPImageLoadRequest.height = i2;
        aPImageLoadRequest.width = i;
        aPImageLoadRequest.plugin = null;
        // An ImageView is filled by the service directly, while any other view goes through
        // ViewDisplayer, which notifies the listener and checks the tag.
        if (view instanceof ImageView) {
            aPImageLoadRequest.imageView = (ImageView) view;
        } else {
            aPImageLoadRequest.displayer = new ViewDisplayer(this, imageLoadListener, view, str);
        }
        if (this.imageService != null) {
            APMultimediaTaskModel loadImage = this.imageService.loadImage(aPImageLoadRequest);
            // Only when the service accepted the request is the placeholder shown and the task id
            // recorded under the path.
            if (loadImage != null) {
                showDefaultDrawable(view);
                String taskId = loadImage.getTaskId();
                this.pathTaskIds.put(str, taskId);
            }
        }
    }
}
