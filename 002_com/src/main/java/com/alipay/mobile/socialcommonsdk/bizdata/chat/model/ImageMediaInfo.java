package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 图片相关元数据信息: the template data of an image message.
 */
public class ImageMediaInfo extends CommonMediaInfo {

    /**
     * 图片，可以是URL(云端id), 也可以是本地路径
     */
    private String image;

    /**
     * 图片的高度，单位是px
     */
    private int height;

    /**
     * 图片的宽度，单位是px
     */
    private int width;

    /**
     * 原图大小; "originalImage" until the original image has been uploaded
     */
    private String size;

    /**
     * 图片索引地址
     */
    public String indexUrl;

    public ImageMediaInfo() {}

    /**
     * Takes the height before the width.
     */
    public ImageMediaInfo(String image, int height, int width, String indexUrl) {
        this.image = image;
        this.height = height;
        this.width = width;
        this.indexUrl = indexUrl;
    }

    public String getI() {
        return image;
    }

    public void setI(String image) {
        this.image = image;
    }

    public int getH() {
        return height;
    }

    public void setH(int height) {
        this.height = height;
    }

    public int getW() {
        return width;
    }

    public void setW(int width) {
        this.width = width;
    }

    public String getS() {
        return size;
    }

    public void setS(String size) {
        this.size = size;
    }
}
