/*
 * Public fields for a synced system notice: the user, account, content, type, brief text, avatar
 * and praise time.
 */
package com.alipay.mobile.chatsdk.api;

public class TMLifeSyncSysMsg {
    public String userId;
    public String publicId;
    public String contentId;
    public String type;
    public String userName;
    public String brief;
    public String userAvatar;
    public long praiseTime;

    public String mSum;
}
