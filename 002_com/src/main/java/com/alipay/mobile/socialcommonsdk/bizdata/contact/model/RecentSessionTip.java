/*
 * Plain holder tying an id, priority, icon and expiry to a sessionId.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.model;

public class RecentSessionTip {
    public int id;
    public String sessionId;
    public int priority;
    public String icon;
    public long expire;

}
