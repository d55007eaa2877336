package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable IDs use the type byte 0x02, but the entry order does not follow the field order.
 * ar_confirm_btn_bg sits at entry 0x22, while ar_confirm_btn_disable sits at entry 0. Code must
 * refer to these names and never compute an ID from a neighbouring field.
 */
public final class R$drawable {
    /**
     * The 61 drawable fields cover the indexes 0x00 through 0x3c exactly once each, so no two
     * names share an ID.
     */
    public static final int ar_confirm_btn_bg=0x56020022;
    public static final int ar_confirm_btn_disable=0x56020000;
    public static final int ar_confirm_btn_normal=0x56020001;
    public static final int ar_confirm_btn_pressed=0x56020002;
    public static final int ar_dialog_negative_btn_bg=0x56020003;
    public static final int ar_dialog_positive_btn_bg=0x56020019;
    public static final int ar_loading_progress=0x56020010;
    public static final int ar_loading_progress_image=0x56020004;
    public static final int ar_scan_circle4=0x56020018;
    public static final int ar_scan_circle_blue=0x56020023;
    public static final int ar_scan_circle_red=0x56020016;
    public static final int ar_scan_circle_white=0x56020017;
    public static final int ar_scan_sweep=0x56020024;
    public static final int btn_yellow=0x56020005;
    public static final int btn_yellow_clicked=0x56020006;
    public static final int btn_yellow_disable=0x56020007;
    public static final int btn_yellow_norm=0x56020008;
    public static final int card_support_logo=0x56020009;
    public static final int check_bg=0x5602000a;
    public static final int check_not=0x5602000b;
    public static final int check_ok=0x5602000c;
    public static final int coupon_bg=0x5602000d;
    public static final int coupon_cover=0x5602000e;
    public static final int cross=0x5602000f;
    public static final int default_avatar=0x56020011;
    public static final int demotion_3d=0x56020021;
    public static final int discount_bg=0x56020012;
    public static final int find_gift_avatar_bg=0x56020013;
    public static final int forward_progress_bg=0x5602001a;
    public static final int gift_result_dialog_bg=0x56020015;
    public static final int gift_result_divider=0x5602001b;
    public static final int gift_result_share=0x5602001c;
    public static final int gift_share_weixin_bg=0x5602001d;
    public static final int gift_weixin_share_icon=0x56020020;
    public static final int gold_piece=0x5602001e;
    public static final int ic_blessing_card_play_video=0x5602001f;
    public static final int ic_card_type_text_bg=0x56020025;
    public static final int ic_cloud=0x56020026;
    public static final int ic_dialog_close=0x56020027;
    public static final int icon_change=0x56020028;
    public static final int notice_dialog_bg=0x56020029;
    public static final int notice_error_icon=0x5602002a;
    public static final int open_loading=0x5602002b;
    public static final int pos_icon=0x5602002c;
    public static final int profile_close=0x5602002d;
    public static final int profile_gender_female=0x5602002e;
    public static final int profile_gender_male=0x5602002f;
    public static final int profile_lbs_icon=0x56020030;
    public static final int progress_white=0x56020031;
    public static final int progress_white_drawable=0x56020032;
    public static final int result_ad_bg=0x56020033;
    public static final int save_picture_success_icon=0x56020034;
    public static final int scratch_area=0x56020035;
    public static final int send_bg_top=0x56020036;
    public static final int share_center_icon=0x56020037;
    public static final int share_gift_card_image=0x56020014;
    public static final int share_gift_merchant_text=0x56020038;
    public static final int share_gift_picture_text=0x56020039;
    public static final int toast_bg=0x5602003a;
    public static final int white_circle=0x5602003b;
    public static final int word_red=0x5602003c;

	/**
	 * Boolean.FALSE unboxes to false, so the toString call never runs. The branch only leaves a
	 * reference to ClassVerifier in this class.
	 */
	public R$drawable() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}
