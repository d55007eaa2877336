package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated drawable resource IDs. The values must match the packaged resource table, so
 * regenerate them rather than edit.
 */
public final class R$drawable {
    public static final int ic_sso_alipay_account = 486670336;
    public static final int ic_sso_taobao_account = 486670337;
    public static final int sso_button_bg_normal = 486670338;
    public static final int sso_button_text_normal = 486670339;
    public static final int sso_shape_button_normal_dw = 486670340;
    public static final int sso_shape_button_normal_nm = 486670341;
    public static final int sso_shape_circle_head_in = 486670342;
    public static final int sso_shape_circle_head_out = 486670343;

    public R$drawable() {
    }
}
