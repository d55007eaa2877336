/*
 * Plain data holder for a video advert slot: its display type, animation resource, jump target and
 * placeholder image, plus the spaceCode and objectId that AdvertDataProcessor uses for feedback
 * reporting.
 */
package com.alipay.android.widget.fh.model;

public class VideoModel {

    public String showType;
    public String resourceId; // 动画资源ID
    public String jumpUrl;  // 点击后跳转的URL
    public String objectId;
    public String spaceCode;
    public String placeHolderUrl; // 动画加载的时候的占位图

    @Override
    public String toString() {
        // The text covers four fields; objectId and spaceCode are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("showType=").append(showType)
                .append(", resourceId=").append(resourceId)
                .append(", jumpUrl=").append(jumpUrl)
                .append(", placeHolderUrl=").append(placeHolderUrl);
        return builder.toString();
    }
}
