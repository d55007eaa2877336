package com.alipay.mobile.h5container.api;

/**
 * What a shared page shows as a card: title, description, icon, link and the scheme that opens it.
 */
public class CardShareInfo {
    public String title;
    public String desc;
    public String icon;
    public String link;
    public String scheme;
}
