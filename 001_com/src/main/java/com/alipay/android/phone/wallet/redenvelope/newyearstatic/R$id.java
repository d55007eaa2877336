package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View IDs use the type byte 0x09. The 68 fields fill the indexes 0x00 to 0x43 once each,
 * clustered by screen rather than by name. For example, the profile_ IDs sit together from 0x29 to
 * 0x35, while btn_send_to_friend takes the last index, 0x43.
 */
public final class R$id {
    public static final int ad_btn_main=0x5609001f;
    public static final int ad_iv_icon=0x5609001c;
    public static final int ad_tv_subtitle=0x5609001e;
    public static final int ad_tv_title=0x5609001d;
    public static final int ad_view_container=0x56090017;
    public static final int avatar=0x5609000b;
    public static final int avatar_view=0x56090036;
    public static final int avatar_zone=0x5609003a;
    public static final int bottom_btn_container=0x56090003;
    public static final int btn_close=0x56090000;
    public static final int btn_ctrl=0x56090010;
    public static final int btn_send_to_friend=0x56090043;
    public static final int btn_tips=0x56090040;
    public static final int center_btn=0x56090004;
    public static final int center_discount=0x5609003c;
    public static final int center_drawable_icon=0x56090022;
    public static final int chk_box=0x56090038;
    public static final int circle_image_view=0x5609001a;
    public static final int condition=0x56090011;
    /**
     * This ID belongs to this package, 0x56090002, and is a different ID from
     * android.R.id.content, which belongs to the platform package.
     */
    public static final int content=0x56090002;
    public static final int continue_find_btn=0x56090018;
    public static final int coupon_title=0x5609000c;
    public static final int cover_weixin_bmp=0x56090028;
    public static final int cross_ctrl=0x5609000a;
    public static final int cross_ctrl_layout=0x56090009;
    public static final int diamond_image_view=0x5609001b;
    public static final int discount_detail=0x5609003e;
    public static final int discount_title=0x5609003d;
    public static final int extra_info=0x56090041;
    public static final int gift_amount=0x56090016;
    public static final int gift_creator_avatar_view=0x56090024;
    public static final int gift_location_view=0x56090025;
    public static final int gift_owner_avatar=0x56090013;
    public static final int gift_owner_name=0x56090014;
    public static final int gift_owner_tip=0x56090015;
    public static final int icon_img=0x56090001;
    public static final int info_panel_show=0x56090023;
    /**
     * This shares its name with R$string.money_amount but not its ID. Here it is 0x5609000d, while
     * the string is 0x56050000, and the type byte keeps the two apart.
     */
    public static final int money_amount=0x5609000d;
    public static final int negative_btn=0x56090006;
    public static final int negative_btn_container=0x56090005;
    public static final int notice_view=0x56090037;
    public static final int pay_channel=0x5609000f;
    public static final int picture_container=0x56090020;
    public static final int positive_btn=0x56090008;
    public static final int positive_btn_container=0x56090007;
    public static final int profile_add=0x56090035;
    public static final int profile_add_container=0x56090034;
    public static final int profile_avatar=0x5609002d;
    public static final int profile_btn_close=0x56090029;
    public static final int profile_error=0x5609002b;
    public static final int profile_gender=0x5609002e;
    public static final int profile_lbs=0x56090030;
    public static final int profile_loading=0x5609002a;
    public static final int profile_msg=0x56090033;
    public static final int profile_msg_container=0x56090032;
    public static final int profile_nickname=0x5609002f;
    public static final int profile_panel_bottom=0x56090031;
    public static final int profile_panel_head=0x5609002c;
    public static final int refresh=0x5609000e;
    public static final int reply_view=0x56090019;
    public static final int share_bottom_iv=0x56090027;
    public static final int share_btn=0x56090012;
    public static final int share_image_bg=0x56090021;
    public static final int share_pos_info=0x56090026;
    public static final int space_view=0x5609003b;
    public static final int status=0x5609003f;
    public static final int text=0x56090039;
    public static final int top_view=0x56090042;

	public R$id() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}
