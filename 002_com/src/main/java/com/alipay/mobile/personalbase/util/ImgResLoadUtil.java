package com.alipay.mobile.personalbase.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 资源加载类，提供异步加载图片，同步加载Drawable接口
 */
public final class ImgResLoadUtil {
    /**
     * Prefix for the resource URLs, to which the numeric resource id is appended.
     */
    private static String     resPrefix = "res://multimedia/";
    /**
     * Filled on first use by any of the four load methods and shared by all of them afterwards.
     */
    private static MultimediaImageService imageService = null;

    /**
     * 异步加载资源图片到 ImageView
     *
     * @param view
     * @param resId
     */
    public static void loadRes(ImageView view, int resId) {
        String url = ImgResLoadUtil.resPrefix + resId;
        // options that do not scale the resource image
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).setContext(view.getContext()).build();
        if (imageService == null) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        }
        // Passes the ImageView as the target, so the service places the image itself once loaded;
        // the last argument tags the business.
        imageService.loadImage(url, view, options, null, "localResource_soical");
    }

    /**
     * 异步加载资源图片作为 View 的背景
     *
     * @param view
     * @param resId
     */
    public static void loadResBg(final View view, int resId) {
    	// compatible version<API16
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundResource(resId);
        } else {
            String url = ImgResLoadUtil.resPrefix + resId;
            // options that do not scale the resource image
            DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).setContext(view.getContext())
                    .displayer(new ViewBackgroundDisplayer(view)).build();
            if (imageService == null) {
            	// get ImageService from Framework if cache doesn't exist
                imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            }
            imageService.loadImage(url, null, options, null, "localResource_soical");
        }
    }

    public static void loadResBgSync(final View view, int resId) {
    	// compatible version<API16
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundResource(resId);
        } else {
            String url = ImgResLoadUtil.resPrefix + resId;
            // options that do not scale the resource image
            DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).setContext(view.getContext()).business("localResource_soical").setBizType("localResource_soical").build();
            if (imageService == null) {
            	// get ImageService from Framework if cache doesn't exist
                imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            }
            // Blocks until the service returns the Drawable, so this runs on the caller's thread.
            Drawable drawable = imageService.getResDrawable(url, options);
            view.setBackground(drawable);
        }
    }

    /**
     * No version check is needed here because setImageDrawable exists on every API level.
     */
    public static void loadResSync(ImageView view, int resId) {
        String url = ImgResLoadUtil.resPrefix + resId;
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).setContext(view.getContext()).setBizType("localResource_soical").business("localResource_soical").build();
        if (imageService == null) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        }
        Drawable imgDrawable = imageService.getResDrawable(url, options);
        view.setImageDrawable(imgDrawable);
    }
}
