/*
 * Card header data; title, desc and star start empty so text can be appended to them with +=.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$TopBar {
    public String title = "";
    public long formatDate;
    public String desc = "";
    public String star = "";
    public FeedHelper$AppInfo appInfo;
    public String country;
}
