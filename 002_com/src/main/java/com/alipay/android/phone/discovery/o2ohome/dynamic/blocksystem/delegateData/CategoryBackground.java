/*
 * Plain holder for a category background: image URL and size, jump URL, the name and indicator
 * colors, and an object id.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

public class CategoryBackground {
    public int imageHeight;
    public String imageUrl;
    public int imageWidth;
    public String indicatorColor;
    public String indicatorSelectedColor;
    public String jumpUrl;
    public String nameColor;
    public String objectId;
}
