/*
 * Loads an image URL into an ImageView through SimpleImageLoaderHelper, with ImageViewLoadCallback
 * showing the bitmap on success or a default icon on failure.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.widget.ImageView;

import com.belrovia.wealth.stock.stockdetail.util.SimpleImageLoaderHelper;

/**
 * 方便获取图片、展示图片的类
 */
public class ImageUtil {

    /**
     * 加载图片到imageview中，加载失败时展示默认图标
     * @param imageView 展示图片的imageview
     * @param url 图片的url
     */
    public static void loadImage(ImageView imageView, String url){
        SimpleImageLoaderHelper.loadImage(url, new ImageViewLoadCallback(imageView));
    }

}
