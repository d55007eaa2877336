/*
 * Serializable value holder for one advertisement's ids, image and link URLs, content text and
 * action URL, read and written through plain getters and setters.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or renaming
 * fields changes it and stops older serialized data from loading.
 */
public class AdvertisementData implements Serializable {
    private String objectId;
    private String widgetId;
    private String shortImgUrl;
    private String hrefUrl;
    private String content;
    /**
     * Public while the other fields are private, so writing it directly and calling setActionUrl
     * have the same effect.
     */
    public String actionUrl;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(String widgetId) {
        this.widgetId = widgetId;
    }

    public String getShortImgUrl() {
        return shortImgUrl;
    }

    public void setShortImgUrl(String shortImgUrl) {
        this.shortImgUrl = shortImgUrl;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
