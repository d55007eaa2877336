package com.alipay.android.phone.mobilecommon.biometric;

/**
 * Style ids carry type byte 0x09 and run without gaps from 0x21090000 (AppBaseTheme_Face) to
 * 0x21090011 (text_28), which makes eighteen styles. The text_NN and face_text_NN names are
 * separate styles: face_text_28 is 0x21090009, while text_28 is 0x21090011.
 */
public final class R$style {

    /** AppBaseTheme_Face 标志 */
    public static final int AppBaseTheme_Face = 0x21090000;

    /** AppTheme_Face 标志 */
    public static final int AppTheme_Face = 0x21090001;

    public static final int boldStyle = 0x21090006;

    public static final int face_text_28 = 0x21090009;

    public static final int face_text_20 = 0x21090008;

    public static final int bio_custom_dialog_style = 0x21090005;

    public static final int dialog_with_no_title_style_trans_bg = 0x21090007;

    public static final int normalStyle = 0x2109000a;

    public static final int text_16 = 0x2109000b;

    public static final int text_18 = 0x2109000c;

    public static final int text_20 = 0x2109000d;

    public static final int text_22 = 0x2109000e;

    public static final int text_24 = 0x2109000f;

    public static final int text_26 = 0x21090010;

    public static final int text_28 = 0x21090011;

    public static final int ConfirmAlertDialog = 0x21090002;

    /** LoadingDialog 标志 */
    public static final int LoadingDialog = 0x21090004;

    public static final int ConfirmDialog = 0x21090003;

}
