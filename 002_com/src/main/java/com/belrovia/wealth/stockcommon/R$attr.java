package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute resource ids for this library. The 85 values form one unbroken run from 1895890944 to
 * 1895891028, each used once, so every field maps to a distinct attribute.
 */
public final class R$attr {
    /**
     * These fields are compile-time constants, so javac copies each value into every class that
     * reads it. Changing a number here without rebuilding those callers leaves them holding the
     * old id.
     */
    public static final int af_button_type = 1895890953;
    public static final int af_center_sub_text = 1895890958;
    public static final int af_center_sub_textSize = 1895890959;
    public static final int af_center_text = 1895890956;
    public static final int af_center_textSize = 1895890957;
    public static final int af_center_view_type = 1895890955;
    public static final int af_left_image = 1895890960;
    public static final int af_left_text = 1895890962;
    public static final int af_left_textColor = 1895890961;
    public static final int af_left_textSize = 1895890963;
    public static final int centered = 1895890944;
    public static final int clipPadding = 1895891009;
    public static final int delayMilliSec = 1895890954;
    public static final int effect = 1895890972;
    public static final int fadeDelay = 1895891021;
    public static final int fadeLength = 1895891022;
    public static final int fades = 1895891020;
    public static final int fillColor = 1895890967;
    public static final int footerColor = 1895891010;
    public static final int footerIndicatorHeight = 1895891013;
    public static final int footerIndicatorStyle = 1895891012;
    public static final int footerIndicatorUnderlinePadding = 1895891014;
    public static final int footerLineHeight = 1895891011;
    public static final int footerPadding = 1895891015;
    public static final int framework_default_pullrefresh_style = 1895890945;
    public static final int framework_pullrefresh_indicator_downDrawable = 1895890946;
    public static final int framework_pullrefresh_indicator_upDrawable = 1895890947;
    public static final int framework_pullrefresh_progressDrawable = 1895890948;
    public static final int framework_pullrefresh_textColor = 1895890949;
    public static final int gapWidth = 1895890978;
    public static final int linePosition = 1895891016;
    public static final int lineWidth = 1895890977;
    public static final int max_velocity = 1895890976;
    public static final int minTextSize = 1895890964;
    public static final int mode = 1895890979;
    public static final int only_animate_fling = 1895890974;
    public static final int only_animate_new_items = 1895890973;
    public static final int pageColor = 1895890968;
    public static final int precision = 1895890965;
    /**
     * The ptr group is declared out of numeric order: ptrRefreshableViewBackground is the lowest
     * at 1895890980 and ptrAdapterViewBackground the highest at 1895890988. Callers look up by
     * value, so source order carries no meaning and reordering lines changes nothing.
     */
    public static final int ptrAdapterViewBackground = 1895890988;
    public static final int ptrFooterLayout = 1895890984;
    public static final int ptrOverScroll = 1895890985;
    public static final int ptrListViewExtrasEnabled = 1895890987;
    public static final int ptrScrollingWhileRefreshingEnabled = 1895890986;
    public static final int ptrRefreshableViewBackground = 1895890980;
    public static final int ptrHeaderBackground = 1895890981;
    public static final int ptrHeaderLayout = 1895890983;
    public static final int ptrMode = 1895890982;
    public static final int radius = 1895890969;
    public static final int scrollBarPanel = 1895890989;
    public static final int scrollBarPanelInAnimation = 1895890990;
    public static final int scrollBarPanelOutAnimation = 1895890991;
    public static final int simulate_grid_with_list = 1895890975;
    public static final int sizeToFit = 1895890966;
    public static final int snap = 1895890970;
    public static final int strokeColor = 1895890971;
    public static final int tabIndicatorColor = 1895890992;
    public static final int tabIndicatorHeight = 1895890993;
    public static final int tabContentStart = 1895890994;
    public static final int tabBackground = 1895890995;
    public static final int tabMode = 1895890996;
    public static final int tabGravity = 1895890997;
    public static final int tabMinWidth = 1895890998;
    public static final int tabMaxWidth = 1895890999;
    public static final int tabTextAppearance = 1895891000;
    public static final int tabTextColor = 1895891001;
    public static final int tabSelectedTextColor = 1895891002;
    public static final int tabPaddingStart = 1895891003;
    public static final int tabPaddingTop = 1895891004;
    public static final int tabPaddingEnd = 1895891005;
    public static final int tabPaddingBottom = 1895891006;
    public static final int tabPadding = 1895891007;
    public static final int tabTextSize = 1895891008;
    public static final int titlePadding = 1895891018;
    public static final int topPadding = 1895891019;
    public static final int vpiCirclePageIndicatorStyle = 1895891023;
    public static final int vpiIconPageIndicatorStyle = 1895891024;
    public static final int vpiLinePageIndicatorStyle = 1895891025;
    public static final int vpiTitlePageIndicatorStyle = 1895891026;
    public static final int vpiTabPageIndicatorStyle = 1895891027;
    public static final int vpiUnderlinePageIndicatorStyle = 1895891028;
    /**
     * selectedColor, strokeWidth and unselectedColor fill 1895890950 to 1895890952, while
     * selectedBold sits at 1895891017. Being declared at the end of the class says nothing about
     * where a value falls in the run.
     */
    public static final int selectedColor = 1895890950;
    public static final int selectedBold = 1895891017;
    public static final int strokeWidth = 1895890951;
    public static final int unselectedColor = 1895890952;

    /**
     * Boolean.FALSE unboxes to false, so this body never runs. The only effect of the branch is
     * that the class references ClassVerifier.
     */
    public R$attr() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
