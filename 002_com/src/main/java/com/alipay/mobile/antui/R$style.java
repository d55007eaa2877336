package com.alipay.mobile.antui;

/**
 * Style ids use type byte 0x09 under the same 0x2f package, with entries 0x0000 to 0x0017 spread
 * across the names out of order. They are passed where a style or theme resource is expected, such
 * as a dialog theme argument, not where a string or layout id is taken.
 */
public final class R$style {
    public static final int BottomDialog_Animation = 0x2f090002;
    public static final int MessageDialogTheme = 0x2f090000;
    public static final int assButtonStyle = 0x2f090004;
    public static final int assMainButtonStyle = 0x2f09000e;
    public static final int assTransparentButtonStyle = 0x2f090011;
    public static final int auAssitTextStyle = 0x2f090012;
    public static final int client_application_bg = 0x2f090005;
    public static final int dialogBottomButtonStyle = 0x2f090013;
    public static final int dialogButtonStyleNoRoundCorner = 0x2f090008;
    public static final int frameworkPullrefreshOverview = 0x2f090007;
    public static final int keyboard_anim_style = 0x2f090014;
    public static final int listButtonStyle = 0x2f090010;
    public static final int listContentTextStyle = 0x2f090015;
    public static final int listTitleTextStyle = 0x2f090016;
    public static final int mainButtonStyle = 0x2f090001;
    public static final int netErrorButtonStyle = 0x2f090006;
    public static final int noTitleTransBgDialogStyle = 0x2f090009;
    public static final int numberKeyboardStyle = 0x2f090017;
    public static final int safeKeyboardLine4 = 0x2f09000d;
    public static final int subButtonStyle = 0x2f09000a;
    public static final int subButtonStyleForGroup = 0x2f09000b;
    public static final int textButtonStyle = 0x2f090003;
    public static final int textSubButtonStyle = 0x2f09000f;
    public static final int warnButtonStyle = 0x2f09000c;
}
