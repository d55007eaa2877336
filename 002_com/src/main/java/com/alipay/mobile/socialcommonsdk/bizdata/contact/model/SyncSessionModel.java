/*
 * Plain holder of one synced session. itemType is the string form
 * RecentSession.getItemType(String) converts, and markAction carries the bits RecentSession's
 * helpers test.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

@SuppressWarnings("rawtypes")
public class SyncSessionModel {

	public String uri;
    public String itemType;
    public String itemId;
    public String icon;
    public String displayName;
    public String bizMemo;
    public int unread;
    public String redPointStyle;
    public String unreadAcc;
    public int markAction;
    public long expireTime;
    public String action;
    public long createTime;
    public String upFlag;
}
