/*
 * Mutable bean for a page's id, description, default params string and URL, reached only through
 * getters and setters.
 */
package com.lorrezo.android.abintellegince.model;

/**
 * 逻辑用的pageConfig
 * 
 */
public class PageConfig {
    private String pageId;
    private String desc;
    private String params;
    private String url;

    /**
     * The accessor pair is named for default params but reads and writes the params field.
     */
    public String getDefaultParams() {
        return params;
    }

    public String getDesc() {
        return desc;
    }

    public String getPageId() {
        return pageId;
    }

    public String getUrl() {
        return url;
    }

    public void setDefaultParams(String params) {
        this.params = params;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
