package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout IDs use the type byte 0x03. The thirteen layouts are numbered 0 to 0x0c in the same
 * alphabetical order as the fields.
 */
public final class R$layout {
    public static final int ar_notice_dialog=0x56030000;
    public static final int ar_toast_view=0x56030001;
    public static final int coupon_back_send_view=0x56030002;
    public static final int gift_result_commercial_dialog=0x56030003;
    public static final int gift_result_personal_dialog=0x56030004;
    public static final int head_image_layout=0x56030005;
    public static final int result_ad_view=0x56030006;
    public static final int share_picture_dialog=0x56030007;
    public static final int simple_profile_dlg=0x56030008;
    public static final int user_panel_view=0x56030009;
    public static final int view_coupon_checkbox=0x5603000a;
    public static final int view_discount_open=0x5603000b;
    public static final int weixin_save_success_dialog=0x5603000c;

	public R$layout() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}
