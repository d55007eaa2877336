package com.alipay.android.phone.discovery.o2ohome;

public final class R$styleable
{

    /**
     * Each array lists attribute IDs from R$attr in ascending order of value. The constants below
     * it are indices into that array, used to read values from a TypedArray. For example,
     * CircleViewPager_cycleTime is 0 because cycleTime, at 0x5b010000, is the smaller of the two
     * values.
     */
    public static final int CircleViewPager[] = {
        0x5b010000, 0x5b01000a
    };
    public static final int CircleViewPager_cyclePage = 1;
    public static final int CircleViewPager_cycleTime = 0;
    /**
     * Each index points to one attribute ID. For example, index 4 (CountDownView_endTip) holds
     * 0x5b01000f, which is R$attr.endTip.
     */
    public static final int CountDownView[] = {
        0x5b01000b, 0x5b01000c, 0x5b01000d, 0x5b01000e, 0x5b01000f, 0x5b010010, 0x5b010011, 0x5b010012, 0x5b010013, 0x5b010014, 
        0x5b010015, 0x5b010016, 0x5b010017
    };
    public static final int CountDownView_endTextSize = 12;
    public static final int CountDownView_endTip = 4;
    public static final int CountDownView_leftNotStartTip = 0;
    public static final int CountDownView_leftStartTip = 2;
    public static final int CountDownView_rightNotStartTip = 1;
    public static final int CountDownView_rightStartTip = 3;
    public static final int CountDownView_splitTextColor = 7;
    public static final int CountDownView_timeBackground = 8;
    public static final int CountDownView_timeTextColor = 6;
    public static final int CountDownView_timeTextSize = 9;
    public static final int CountDownView_timeTextWidth = 10;
    public static final int CountDownView_tipTextColor = 5;
    public static final int CountDownView_tipTextSize = 11;
    public static final int DynamicRatioImageView[] = {
        0x5b010006, 0x5b010007, 0x5b010008
    };
    public static final int DynamicRatioImageView_heightRatio = 2;
    public static final int DynamicRatioImageView_marginSize = 1;
    public static final int DynamicRatioImageView_widthRatio = 0;
    /**
     * O2oHomeCircleImageView_type is 4, which matches 0x5b010005 in the fifth slot.
     */
    public static final int O2oHomeCircleImageView[] = {
        0x5b010001, 0x5b010002, 0x5b010003, 0x5b010004, 0x5b010005
    };
    public static final int O2oHomeCircleImageView_isShowStroke = 0;
    public static final int O2oHomeCircleImageView_roundRadius = 3;
    public static final int O2oHomeCircleImageView_strokeBackgroundColor = 2;
    public static final int O2oHomeCircleImageView_strokeBackgroundWidth = 1;
    public static final int O2oHomeCircleImageView_type = 4;
    public static final int QuanSwitcher[] = {
        0x5b010009
    };
    public static final int QuanSwitcher_loopInterval = 0;
    public static final int TBSwipeRefreshLayout[] = {
        0x5b010018, 0x5b010019, 0x5b01001a, 0x5b01001b, 0x5b01001c
    };
    public static final int TBSwipeRefreshLayout_uik_swipeRefreshFooterHeight = 4;
    public static final int TBSwipeRefreshLayout_uik_swipeRefreshHeaderHeight = 3;
    public static final int TBSwipeRefreshLayout_uik_swipeRefreshPullRefresh = 1;
    public static final int TBSwipeRefreshLayout_uik_swipeRefreshPushLoad = 2;
    /**
     * This field is neither final nor initialized, so it holds 0 by Java's default for fields.
     * Index 0 of TBSwipeRefreshLayout holds 0x5b010018, which is uik_swipeRefreshSecondFloor.
     */
    public static int TBSwipeRefreshLayout_uik_swipeRefreshSecondFloor;

    public R$styleable()
    {
    }

}
