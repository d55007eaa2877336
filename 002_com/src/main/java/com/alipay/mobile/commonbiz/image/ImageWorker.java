package com.alipay.mobile.commonbiz.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 图片加载工具，通过多媒体图片服务加载网络图片，加载中及失败时显示默认图
 */
public class ImageWorker {
    private Context context;
    /**
     * 默认图的资源id，0表示没有默认图
     */
    private int defaultResId;
    /**
     * 期望的宽高，0表示原图大小
     */
    private int width;
    private int height;

    public ImageWorker(Context context, int defaultResId) {
        this.context = context;
        this.defaultResId = defaultResId;
    }

    public ImageWorker setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageWorker setHeight(int height) {
        this.height = height;
        return this;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, null);
    }

    /**
     * @param plugin 加载后对图片的处理，如圆角，可为null
     */
    public void loadImage(String url, ImageView imageView, ImageWorkerPlugin plugin) {
        Drawable defaultDrawable = defaultResId != 0 ? context.getResources().getDrawable(defaultResId) : null;
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        // 没有图片服务时只显示默认图
        if (imageService == null) {
            imageView.setImageDrawable(defaultDrawable);
            return;
        }
        imageService.loadImage(url, imageView, defaultDrawable, null, width, height, plugin, null);
    }

    /**
     * Loads url at the given size and tells callback how it goes. Without an image service the
     * load fails at once.
     */
    public void loadImage(String url, ImageWorkerCallback callback, int width, int height) {
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        if (imageService == null) {
            callback.onFailure(url, -1, "no image service");
            return;
        }
        callback.onStart(url);
        imageService.loadImage(url, new ImageWorkerDownloadCallback(context, url, callback), width, height, null);
    }
}
