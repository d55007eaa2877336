package com.alipay.mobile.onsitepay9.payer;

/**
 * One tab of the pay tab host: its id, the fragment it shows (null for tabs that open no
 * fragment), its icon and its title.
 */
public class PayTabInfo {
    public final String tabId;
    public final Class fragmentClass;
    public final int iconRes;
    public final int titleRes;

    public PayTabInfo(String tabId, Class fragmentClass, int iconRes, int titleRes) {
        this.tabId = tabId;
        this.fragmentClass = fragmentClass;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
