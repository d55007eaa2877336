/*
 * Names the JSON keys of the theme activity data: picture size, display type, main and secondary
 * URLs, secondary icon, and timed slots with their start and end fields.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

class ThemeActivityResolver$Attrs {
    public static final String timeList = "timeList";
    public static final String picWidth = "picWidth";
    public static final String picHeight = "picHeight";
    public static final String type = "type";
    public static final String actionUrl = "actionUrl";
    public static final String subIconUrl = "subIconUrl";
    public static final String subActionUrl = "subActionUrl";
    public static final String start = "start";
    public static final String end = "end";

    private ThemeActivityResolver$Attrs() {
    }
}
