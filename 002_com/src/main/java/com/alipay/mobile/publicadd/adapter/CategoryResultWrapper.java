package com.alipay.mobile.publicadd.adapter;

/**
 * One public account row of the category, search and recommendation lists (PublicItemListAdapter).
 * followStatus and isFollow are "1" once the user follows the account, "0" otherwise; actionUrl,
 * gotoUrl or schemeUrl, when set, is opened on a tap instead of the account's home.
 */
public class CategoryResultWrapper {
    public String publicId;
    public String subId;
    public String name;
    public String publicName;
    public String desc;
    public String avatar;
    public String isFollow;
    public String followStatus;
    public String gotoUrl;
    public String actionUrl;
    public String schemeUrl;
    public String sourceParam;
    public String ruleIds;
}
