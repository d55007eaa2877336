/*
 * Sender block of a feed card: avatar, display name, ids and the profile link target.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

public class FeedHelper$InfoArea {
    public String type;
    public String logo;
    public String name;
    public String id;
    public String action;
    public String loginId;
}
