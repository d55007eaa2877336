/*
 * Holds fixed integer ids for the chat module's styles and themes, one constant per style name,
 * for code that passes a style by its numeric id.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class StyleIds {
    /**
     * These values are written in decimal and run consecutively from 453640192, one per name in
     * ASCII order, so uppercase names come before lowercase ones; for example,
     * TransparentNoAnimationTheme is 453640203 and layoutButtonStyle is 453640204.
     */
    public static final int Animations = 453640192;
    public static final int Animations_PopUpMenu = 453640193;
    public static final int Animations_PopUpMenu_Center = 453640194;
    public static final int AppBaseTheme = 453640195;
    public static final int AppTheme = 453640196;
    public static final int FeedbackItem = 453640197;
    public static final int PPChatSettingItem = 453640198;
    public static final int PPChatSettingItem_CheckedTextView = 453640199;
    public static final int PPChatSettingItem_Text = 453640200;
    public static final int SwipeBackLayout = 453640201;
    public static final int Transparent = 453640202;
    public static final int TransparentNoAnimationTheme = 453640203;
    public static final int layoutButtonStyle = 453640204;
    public static final int listItemMainTextStyle = 453640205;
    public static final int listItemSecondTextStyle = 453640206;
    public static final int mainButtonStyle = 453640207;
    public static final int progressBar_webview = 453640208;
    public static final int text_28 = 453640209;
    public static final int text_white_28 = 453640210;
}
