package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 位置卡片: the coordinates, and img, a local snapshot path until ShareMapRequest uploads it and puts
 * the cloud id in its place.
 */
public class LBSCardMediaInfo extends CommonMediaInfo {
    private String latitude; // 纬度
    private String longitude; // 经度
    private String img; // 地图图片

    public LBSCardMediaInfo() {
    }

    public LBSCardMediaInfo(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
