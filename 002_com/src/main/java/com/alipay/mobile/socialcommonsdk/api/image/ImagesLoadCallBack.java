package com.alipay.mobile.socialcommonsdk.api.image;

import android.graphics.drawable.BitmapDrawable;

/**
 * 批量下载图片的回调
 *
 */

public interface ImagesLoadCallBack {

    /**
     * 下载图片回调
     * 
     * @param imagePath 图片路径
     * @param bitmap 下载的bitmap 流
     * @param sectionPosition 图片位置
     * @param isError  是否是错误：isError =true 表示请求失败
     */
    void onLoad(String imagePath, BitmapDrawable bitmap, int sectionPosition, boolean isError);

}
