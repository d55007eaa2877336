/*
 * Bean for a voucher's custom tag, icon, id, link URL and title, with a getter and setter for each
 * field. Nothing is validated or derived, so every field stays null until a setter runs.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

public class VoucherDesc {
    private String customTag;
    private String icon;
    private String id;
    private String linkUrl;
    private String title;

    public String getCustomTag() {
        return customTag;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
