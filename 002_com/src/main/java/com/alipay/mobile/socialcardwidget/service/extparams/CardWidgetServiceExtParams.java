/*
 * String keys and values for card widget requests: the key from, the screen names a request can
 * come from (home, timeline, circle, feed detail, profile and others), and a key for the current
 * timestamp.
 */
package com.alipay.mobile.socialcardwidget.service.extparams;

public class CardWidgetServiceExtParams {
    public static final String FROM = "from";
    public static final String NOW_TIME = "now_timestamp";
    public static final String SOURCE_CIRCLE = "circle";
    public static final String SOURCE_CIRCLE_DETAIL = "circleDetail";
    public static final String SOURCE_COLLAPSECARD = "collapseCard";
    public static final String SOURCE_FEEDDETAIL = "feedDetail";
    public static final String SOURCE_HOME = "home";
    public static final String SOURCE_NOTIFICATION_MORE = "home_notification_more";
    public static final String SOURCE_PERSONALPROFILE = "personalProfile";
    public static final String SOURCE_PUBLICPLATFORM = "publicPlatform";
    /**
     * BaseHelperUtil.isSupportUnfoldText returns true only for this value.
     */
    public static final String SOURCE_PUBLICPLATFORM_S = "publicPlatform_s";
    public static final String SOURCE_TIMELINE = "timeline";
}
