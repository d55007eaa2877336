/*
 * Single-image payload reported as TYPE_SINGLE_IMAGE, carrying a path, a URL or raw bytes plus
 * size, dimensions and location; checkArgs always accepts and unSerialize leaves every field at
 * its default, so a Bundle never fills it.
 */
package com.alipay.mobile.personalbase.share.inner;

import android.os.Bundle;

public class ImageObject implements SocialMediaMessage.ISocialMediaObject {

    public Location location;//位置信息
    public boolean hasGif;//是否包含GIF图片
    public boolean asEmotion;
    public int imageHeight;
    public int imageWidth;
    public long size;    //大小

    public String imagePath;
    public String imageUrl;
    public byte[] imageData;

    @Override
    public int type() {
        return TYPE_SINGLE_IMAGE;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void unSerialize(Bundle data) {
    }
}
