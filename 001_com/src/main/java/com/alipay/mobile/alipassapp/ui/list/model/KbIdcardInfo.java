package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

/**
 * The id card entry of the pass list: its two lines of text and the url a tap opens.
 */
public class KbIdcardInfo implements Serializable {
    private String title;
    private String subTitle;
    private String url;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
