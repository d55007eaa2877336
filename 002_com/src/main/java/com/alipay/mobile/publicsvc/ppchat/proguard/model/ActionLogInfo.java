package com.alipay.mobile.publicsvc.ppchat.proguard.model;

/**
 * Where a menu action came from, handed with it to ActionType.handleAction for the opened page.
 */
public class ActionLogInfo {
    public String actionParam;
    public String uniqueId;
    public String source;
    public String menuId;
}
