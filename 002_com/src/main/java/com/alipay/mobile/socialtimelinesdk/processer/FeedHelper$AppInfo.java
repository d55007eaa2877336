/*
 * Source app id, name and icon shown in a feed card's top bar.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$AppInfo {
    public String appId;
    public String appName;
    public String appIcon;

}
