/*
 * Data holder for one small-program entry; SpCacheUtil converts it to and from JSON through its
 * public fields.
 */
package com.alipay.mobile.appstoreapp.util;

public class RecentSmallProModel {
    public String appId;
    public String name;
    public String iconUrl;
    public String slogan;
    public String scheme;
    public String nbsn;
    public String nbsv;
    public String extra;
    public String itemId;
    public boolean display;
    public boolean inMarketStage;
}
