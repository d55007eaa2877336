package com.alipay.phone.scancode.pageconfig;

/**
 * One tab of the scan page: its name and icons in both states, its colours, and the marks (red
 * point, corner icon, event key) the tab bar shows on it. Built by ScanConfigParser.
 */
public final class ScanItemConfig {

    /** TAB名称 */
    public String tabName;
    public String title;
    public String subtitle;
    public String type;

    /** 图标 */
    public int iconRes;
    public int normalIconRes;
    public String selectedTabIcon;
    public String notSelectTabIcon;
    public String selectedIcon;
    public String normalIcon;

    /** 颜色 */
    public int selectedColor;
    public int notSelectColor;
    public int normalColor;

    /** 活动 */
    public String sourceId;
    public String label;
    public boolean redPoint;
    public String angleIconUrl;
    public String eventKey;

    /** AR */
    public String arHint;
    public String arBizType;
    public boolean showArHint;
}
