/*
 * Serializable description of one media item: its source, width, height and type string.
 */
package com.alipay.mobile.personalbase.model;

import java.io.Serializable;

public class MediaBrowserMediaInfo implements Serializable {
    public String src;
    public int w;
    public int h;
    public String type;
}
