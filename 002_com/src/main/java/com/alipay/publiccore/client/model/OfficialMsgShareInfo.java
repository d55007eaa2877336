/*
 * Holds what is needed to share one message: image, description, title and body text, plus short
 * and long link maps. Each field has a plain getter and setter pair that only reads or replaces
 * it, and the class inherits from ToString.
 */
package com.alipay.publiccore.client.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.util.Map;

public class OfficialMsgShareInfo extends ToString{

    public String imageUrl;

    public String desc;

    public String title;

    public String content;

    public Map shortLinkMap;

    public Map longLinkMap;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map getShortLinkMap() {
        return shortLinkMap;
    }

    /**
     * Keeps the given map reference as is, so entries the caller changes later show up here; the
     * Map is raw, so key and value types are left to callers.
     */
    public void setShortLinkMap(Map shortLinkMap) {
        this.shortLinkMap = shortLinkMap;
    }

    public Map getLongLinkMap() {
        return longLinkMap;
    }

    public void setLongLinkMap(Map longLinkMap) {
        this.longLinkMap = longLinkMap;
    }
}
