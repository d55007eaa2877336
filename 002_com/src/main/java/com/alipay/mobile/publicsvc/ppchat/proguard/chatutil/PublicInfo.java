package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

/**
 * The public account a page is opened for: its id, and the name and logo shown on that page.
 * Fields left null are simply not passed on.
 */
public class PublicInfo {
    public String publicId;
    public String publicName;
    public String logoUrl;
}
