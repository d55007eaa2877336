package com.alipay.android.widgets.asset.model;

/**
 * Plain holder for one advert entry, filled by AdvertInfoCallback from a space object with its
 * widget id, content and object id, plus image URL and mark tag from its extra info.
 */
public class AdvertModule
{
    /**
     * Holds the widget id, which is also this entry's key in AdvertProcessor.adverts.
     */
    private String	  appId;
    private String	  content;
    private String	  imgUrl;
    private String	  markTag;
    private String	  objectId;

    public String getAppId() {
        return this.appId;
    }

    public String getContent() {
        return this.content;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getMarkTag() {
        return this.markTag;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarkTag(String markTag) {
        this.markTag = markTag;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
