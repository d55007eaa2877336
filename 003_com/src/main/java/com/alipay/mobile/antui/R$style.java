package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style ids share the prefix 0x2F09 and span 0x00 (MessageDialogTheme) to 0x14
 * (textSubButtonStyle).
 */
public final class R$style {
    public static final int MessageDialogTheme = 789118976;
    public static final int assButtonStyle = 789118980;
    /**
     * assMainButtonStyle through textSubButtonStyle (0x0E–0x14) follow warnButtonStyle (0x0C) and
     * safeKeyboardLine4 (0x0D).
     */
    public static final int assMainButtonStyle = 789118990;
    public static final int auAssitTextStyle = 789118991;
    public static final int auSwitchButtonStyle = 789118992;
    public static final int client_application_bg = 789118981;
    public static final int dialogBottomButtonStyle = 789118993;
    public static final int dialogButtonStyle = 789118982;
    public static final int dialogButtonStyleNoRoundCorner = 789118984;
    public static final int frameworkPullrefreshOverview = 789118983;
    public static final int listContentTextStyle = 789118994;
    public static final int listTitleTextStyle = 789118995;
    public static final int mainButtonStyle = 789118977;
    public static final int mainButtonStyleForGroup = 789118978;
    public static final int noTitleTransBgDialogStyle = 789118985;
    public static final int safeKeyboardLine4 = 789118989;
    public static final int subButtonStyle = 789118986;
    public static final int subButtonStyleForGroup = 789118987;
    public static final int textButtonStyle = 789118979;
    public static final int textSubButtonStyle = 789118996;
    public static final int warnButtonStyle = 789118988;

    public R$style() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
