/*
 * Plain data holder for one advertisement: identifier, display index, start and end times, image
 * URL, loaded drawable, icon text, target URL and a raw map of extra business info. Every field
 * starts at its Java default (null or 0) and has a plain getter and setter with no validation.
 * Setters store the reference they are given, so callers share the stored map and drawable.
 */
package com.alipay.android.phone.home.ads;

import android.graphics.drawable.BitmapDrawable;

import java.util.Map;

public class Advert
{
    /**
     * Raw, untyped map; its keys and value types are whatever the setter's caller supplies.
     */
    private Map bizExtInfo;
    /**
     * Holds the decoded image and stays null until a caller sets it.
     */
    private BitmapDrawable drawable;
    /**
     * Stored and returned as given; nothing here checks that endTime comes after startTime.
     */
    private long endTime;
    private String id;
    private int index;
    private long startTime;
    private String imageUrl;
    private String iconText;
    private String url;
    
    public Map getBizExtInfo() {
        return this.bizExtInfo;
    }
    
    public BitmapDrawable getDrawable() {
        return this.drawable;
    }
    
    public long getEndTime() {
        return this.endTime;
    }
    
    public String getIconText() {
        return this.iconText;
    }
    
    public String getId() {
        return this.id;
    }
    
    public String getImageUrl() {
        return this.imageUrl;
    }
    
    public int getIndex() {
        return this.index;
    }
    
    public long getStartTime() {
        return this.startTime;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public void setBizExtInfo(final Map bizExtInfo) {
        this.bizExtInfo = bizExtInfo;
    }
    
    public void setDrawable(final BitmapDrawable drawable) {
        this.drawable = drawable;
    }
    
    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }
    
    public void setIconText(final String iconText) {
        this.iconText = iconText;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public void setIndex(final int index) {
        this.index = index;
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
}
