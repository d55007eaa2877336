package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String IDs use the type byte 0x05. money_amount takes entry 0 out of alphabetical order. Every
 * other string follows alphabetically, from arshare_crowd_name at 1 to working_error at 0x33,
 * giving 52 entries with no gaps.
 */
public final class R$string {
    public static final int arshare_crowd_name=0x56050001;
    public static final int ask_clue_hint=0x56050002;
    public static final int change_amount=0x56050003;
    public static final int default_poi_location=0x56050004;
    public static final int error_notice_network=0x56050005;
    public static final int find_amount_unit=0x56050006;
    public static final int find_gift_commercial_ad_click=0x56050007;
    public static final int find_gift_continue_find=0x56050008;
    public static final int find_gift_continue_find_btn_text=0x56050009;
    public static final int find_gift_result_already_received=0x5605000a;
    public static final int find_gift_result_exhausted=0x5605000b;
    public static final int find_gift_result_expired=0x5605000c;
    public static final int find_gift_result_success=0x5605000d;
    public static final int find_gift_thank_reply=0x5605000e;
    public static final int find_result_commercial_tip=0x5605000f;
    public static final int find_result_reply=0x56050010;
    public static final int find_result_user_tip=0x56050011;
    public static final int gift_share_hide_location_tip=0x56050012;
    public static final int gift_share_open_location_tip=0x56050013;
    /**
     * Same name as R$id.money_amount, but a different ID: 0x56050000 versus 0x5609000d. Only the
     * type byte, 0x05 against 0x09, tells them apart, so a lookup must use the class that matches
     * the resource kind.
     */
    public static final int money_amount=0x56050000;
    public static final int ok=0x56050014;
    public static final int profile_add_already=0x56050015;
    public static final int profile_add_btn=0x56050016;
    public static final int profile_add_fail=0x56050017;
    public static final int profile_add_success=0x56050018;
    public static final int profile_msg_btn=0x56050019;
    public static final int profile_query_error=0x5605001a;
    public static final int result_ad_btn_default=0x5605001b;
    public static final int save_weixin_picture_success_tip=0x5605001c;
    public static final int share_alipay_token_btn1=0x5605001d;
    public static final int share_alipay_token_btn2=0x5605001e;
    public static final int share_alipay_token_coca_btn2=0x5605001f;
    public static final int share_alipay_token_coca_desc=0x56050020;
    public static final int share_alipay_token_hide_desc=0x56050021;
    public static final int share_alipay_token_open_desc=0x56050022;
    public static final int share_alipay_token_title=0x56050023;
    public static final int share_fail_text=0x56050024;
    public static final int share_gift_title=0x56050025;
    public static final int share_hided_gift_content=0x56050026;
    public static final int share_opened_gift_content=0x56050027;
    public static final int share_picture_dialog_text1=0x56050028;
    public static final int share_picture_dialog_text2=0x56050029;
    public static final int share_picture_dialog_text3=0x5605002a;
    public static final int share_qq_need_install=0x5605002b;
    public static final int share_qq_send_to_friend=0x5605002c;
    public static final int share_service_name=0x5605002d;
    public static final int share_weixin_need_install=0x5605002e;
    public static final int share_weixin_send_to_friend=0x5605002f;
    public static final int str_snitch_card_desc=0x56050030;
    public static final int str_super_card_desc=0x56050031;
    public static final int unknown_error=0x56050032;
    public static final int working_error=0x56050033;

	public R$string() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}
