/*
 * Holds the string names of space-object attributes, one constant per attribute. The suffix of
 * each constant's name marks the value type meant for that attribute.
 */
package com.alipay.mobile.quinox.splash;

public class SpaceObjectInfoColumn {
    public static final String OBJECTID_STRING = "objectId";
    public static final String CONTENT_STRING = "content";
    public static final String HOVERTIME_INT = "hoverTime";
    public static final String HREFURL_STRING = "hrefUrl";
    public static final String WIDGETID_STRING = "widgetId";
    /**
     * The gmtStart and gmtEnd fields hold millisecond times, which SplashGetter compares with
     * System.currentTimeMillis().
     */
    public static final String GMTSTART_LONG = "gmtStart";
    public static final String GMTEND_LONG = "gmtEnd";
    public static final String CONTENTTYPE_STRING = "contentType";
    public static final String PRIORITY_INT = "priority";
    public static final String PRELOAD_BOOLEAN = "preload";
    public static final String MRPRULEID_STRING = "mrpRuleId";
    public static final String USERID_STRING = "userId";

    /**
     * This group covers display and limit attributes. showTimesEveryday and showTimesAfter are the
     * daily and total show caps that SplashGetter enforces.
     */
    public static final String ACTIONURL_STRING = "actionUrl";
    public static final String TEXTCOLOR_STRING = "textColor";
    public static final String BGCOLOR_STRING = "bgColor";
    public static final String WIDGETCOLOR_STRING = "widgetColor";
    public static final String FGCOLOR_STRING = "fgColor";
    public static final String SHOWTIMESEVERYDAY_INT = "showTimesEveryday";
    public static final String SHOWTIMESAFTER_INT = "showTimesAfter";
    public static final String REALTIMEREPORT_BOOLEAN = "realTimeReport";
    public static final String RESVERSION_STRING = "resVersion";
    public static final String MD5_STRING = "md5";
}
