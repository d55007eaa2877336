/*
 * Serializable holder for one image or video entry: its source link, height h, width w and a type
 * string, all public and set directly.
 */
package com.alipay.mobile.personalbase.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

/**
 * 图片或者视频的数据结构
 */
public class MediaBrowserMediaInfo implements Serializable {
    /**
     * 媒体链接
     */
    public String src;

    /**
     * 媒体高度
     */
    public int    h;

    /**
     * 媒体宽度
     */
    public int    w;

    /**
     * 媒体类型，image or video
     */
    public String type;

    public MediaBrowserMediaInfo() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
