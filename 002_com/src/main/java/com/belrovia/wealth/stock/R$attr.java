package com.belrovia.wealth.stock;

/**
 * Attribute entry indices do not follow the name order used here. For example, hasStickyHeaders is
 * 0x0a while delayMilliSec is 0x05, so no index can be inferred from position in this list.
 */
public final class R$attr {
    public static final int delayMilliSec = 0x1b010005;
    public static final int framework_default_pullrefresh_style = 0x1b010000;
    public static final int framework_pullrefresh_indicator_downDrawable = 0x1b010001;
    public static final int framework_pullrefresh_indicator_upDrawable = 0x1b010002;
    public static final int framework_pullrefresh_progressDrawable = 0x1b010003;
    public static final int framework_pullrefresh_textColor = 0x1b010004;
    public static final int hasStickyHeaders = 0x1b01000a;
    public static final int isDrawingListUnderStickyHeader = 0x1b01000b;
    public static final int minTextSize = 0x1b010006;
    public static final int precision = 0x1b010007;
    public static final int priceMaxHight = 0x1b01000c;
    public static final int priceMaxWidth = 0x1b01000d;
    public static final int priceValueType = 0x1b01000e;
    public static final int sizeToFit = 0x1b010008;
    public static final int stickyListHeadersListViewStyle = 0x1b010009;

    public R$attr() {
    }
}
