package com.alipay.android.phone.discovery.o2ohome;

/**
 * Attribute IDs with type byte 0x01. The fields here are listed by name, not by value: cycleTime
 * is entry 0x0000 while cyclePage is 0x000a. R$styleable lists these values in ascending order, so
 * its indices follow the numbers, not the order in this file.
 */
public final class R$attr
{

    public static final int cyclePage = 0x5b01000a;
    public static final int cycleTime = 0x5b010000;
    public static final int endTextSize = 0x5b010017;
    public static final int endTip = 0x5b01000f;
    public static final int heightRatio = 0x5b010008;
    public static final int isShowStroke = 0x5b010001;
    public static final int leftNotStartTip = 0x5b01000b;
    public static final int leftStartTip = 0x5b01000d;
    public static final int loopInterval = 0x5b010009;
    public static final int marginSize = 0x5b010007;
    public static final int rightNotStartTip = 0x5b01000c;
    public static final int rightStartTip = 0x5b01000e;
    public static final int roundRadius = 0x5b010004;
    public static final int splitTextColor = 0x5b010012;
    public static final int strokeBackgroundColor = 0x5b010003;
    public static final int strokeBackgroundWidth = 0x5b010002;
    public static final int timeBackground = 0x5b010013;
    public static final int timeTextColor = 0x5b010011;
    public static final int timeTextSize = 0x5b010014;
    public static final int timeTextWidth = 0x5b010015;
    public static final int tipTextColor = 0x5b010010;
    public static final int tipTextSize = 0x5b010016;
    public static final int type = 0x5b010005;
    public static final int uik_swipeRefreshFooterHeight = 0x5b01001c;
    public static final int uik_swipeRefreshHeaderHeight = 0x5b01001b;
    public static final int uik_swipeRefreshPullRefresh = 0x5b010019;
    public static final int uik_swipeRefreshPushLoad = 0x5b01001a;
    public static final int uik_swipeRefreshSecondFloor = 0x5b010018;
    public static final int widthRatio = 0x5b010006;

    public R$attr()
    {
    }
}
