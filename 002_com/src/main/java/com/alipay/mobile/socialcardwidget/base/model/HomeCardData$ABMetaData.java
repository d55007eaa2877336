package com.alipay.mobile.socialcardwidget.base.model;

/**
 * Each field starts at its matching default constant until overwritten.
 */
public class HomeCardData$ABMetaData {
    public static final int CARD_STYLE_DEFAULT = 1;
    public static final int MAX_MSG_DIS_DEFAULT = 2;
    public static final int RED_DOT_DEFAULT = 1;
    public int cardStyle = 1;
    public int maxMsgDisplay = 2;
    public int redDot = 1;
}
