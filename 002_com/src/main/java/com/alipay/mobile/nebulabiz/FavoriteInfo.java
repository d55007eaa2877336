package com.alipay.mobile.nebulabiz;

/**
 * What a page is saved to the favorites with: its identity and type, title, source, description,
 * link and thumbnail, the user and login it is saved for, and where it came from.
 */
public class FavoriteInfo {
    public String identify;
    public String type;
    public String title;
    public String src;
    public String desc;
    public String url;
    public String thumb;
    public String uid;
    public String logId;
    public String gid;
    public String fromSource;
    public String extra;
}
