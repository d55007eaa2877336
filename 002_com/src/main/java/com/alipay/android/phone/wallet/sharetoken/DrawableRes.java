/*
 * Fixed integer identifiers for the share-token drawable resources, kept as compile-time constants
 * so code can refer to each image by name.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class DrawableRes {

    public static final int token_text_bg       = 1392640008;
    public static final int wm_zhi_bg           = 1392640009;
    public static final int wm_zhi_icon         = 1392640010;
    public static final int token_buttom_corner = 1392640005;
    public static final int token_dlg_bg        = 1392640006;
    public static final int df_icon_image       = 1392640003;
    public static final int df_top_image        = 1392640004;
    public static final int copy_success_mark   = 1392640001;
    public static final int token_get_top_content = 1392640007;

    /**
     * Together with the block above, these values form one unbroken run from 1392640000 to
     * 1392640010.
     */
    public static final int alert_content_bg = 1392640000;
    public static final int df_common_icon = 1392640002;
}
