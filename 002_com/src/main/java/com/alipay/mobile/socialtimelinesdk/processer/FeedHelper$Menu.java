/*
 * One card menu entry; FeedHelper adds a single ignore item.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$Menu {
    public String widgetType;
    public String name;
    public String type;
}
