/*
 * Serializable holder for a link's preview card data: the link, title, description, image,
 * extension and scheme, plus how the link was obtained.
 */
package com.alipay.mobile.personalbase.model;

import java.io.Serializable;

public class Link2CardInfo implements Serializable{
    public static final String LINK_SOURCE_DRAF = "draft";
    public static final String LINK_SOURCE_INPUT = "input";
    public static final String LINK_SOURCE_CLIPBOARD = "clipboard";

    /**
     * Leaves scheme as an empty string rather than null and marks the card as having no data; all
     * other strings start as null.
     */
    public Link2CardInfo(){
        hasData = false;
        scheme = "";
    }
    public String link;
    public String title;
    public String desc;
    public String image;
    public String ext;
    public String scheme;
    public String templateCode;
    public boolean linkAvailable;
    public long queryCostTimes;
    public long time;
    //是否有数据，默认false
    public boolean hasData;
    public String linkSource;
}
