package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    /**
     * Each ID packs the package byte 0x56 at the top, the type byte 0x06 for colors next, and the
     * entry index in the low 16 bits. For example, word_yellow is 0x56060010, which is entry 16, the
     * seventeenth color.
     */
    public static final class color {
        public static final int ar_gift_avatar_border=0x56060000;
        public static final int btn_gray_brown=0x56060001;
        public static final int btn_yellow=0x56060002;
        public static final int btn_yellow_clicked=0x56060003;
        public static final int btn_yellow_half=0x56060004;
        public static final int btn_yellow_text_normal=0x56060005;
        public static final int col_gold=0x56060006;
        public static final int coupon_bg_color=0x56060007;
        public static final int coupon_bg_light_yellow=0x56060008;
        public static final int discount_text_color=0x56060009;
        public static final int line_brown_light=0x5606000a;
        public static final int transparent=0x5606000b;
        public static final int word_gray_black=0x5606000c;
        public static final int word_gray_red=0x5606000d;
        public static final int word_light_brown=0x5606000e;
        public static final int word_white_half_translucent=0x5606000f;
        public static final int word_yellow=0x56060010;

    	public color() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * Dimension IDs use the type byte 0x07. share_loc_width, at 0x56070005, is entry 5, the sixth and
     * last.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x56070000;
        public static final int activity_vertical_margin=0x56070001;
        public static final int def_text_size=0x56070002;
        public static final int panel_padding=0x56070003;
        public static final int share_loc_height=0x56070004;
        public static final int share_loc_width=0x56070005;

    	public dimen() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * Drawable IDs use the type byte 0x02, but the entry order does not follow the field order.
     * ar_confirm_btn_bg sits at entry 0x22, while ar_confirm_btn_disable sits at entry 0. Code must
     * refer to these names and never compute an ID from a neighbouring field.
     */
    public static final class drawable {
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
    	public drawable() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * View IDs use the type byte 0x09. The 68 fields fill the indexes 0x00 to 0x43 once each,
     * clustered by screen rather than by name. For example, the profile_ IDs sit together from 0x29 to
     * 0x35, while btn_send_to_friend takes the last index, 0x43.
     */
    public static final class id {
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

    	public id() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * Layout IDs use the type byte 0x03. The thirteen layouts are numbered 0 to 0x0c in the same
     * alphabetical order as the fields.
     */
    public static final class layout {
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

    	public layout() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * String IDs use the type byte 0x05. money_amount takes entry 0 out of alphabetical order. Every
     * other string follows alphabetically, from arshare_crowd_name at 1 to working_error at 0x33,
     * giving 52 entries with no gaps.
     */
    public static final class string {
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

    	public string() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * Style IDs use the type byte 0x08. The seven entries run 0 to 6 in name order, with capitalised
     * names sorting before lowercase ones.
     */
    public static final class style {
        public static final int AppBaseTheme=0x56080000;
        public static final int NoDimBackgroundTheme=0x56080001;
        public static final int NoTitleDialogTheme=0x56080002;
        public static final int SharePictureDialogTheme=0x56080003;
        public static final int bottom_popup_dialog=0x56080004;
        public static final int coupon_dialog=0x56080005;
        public static final int dialogWindowAnim=0x56080006;

    	public style() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }

    /**
     * Each array lists attribute IDs, type byte 0x01, in ascending order. Each index field is a
     * position in its own array, so AutoTextView_highHolder=3 selects 0x56010003. The four arrays
     * together use 0x56010000 to 0x5601000a without overlap.
     */
    public static final class styleable {
        public static final int[] AutoTextView={0x56010000,0x56010001,0x56010002,0x56010003};
        public static final int AutoTextView_highHolder=3;
        public static final int AutoTextView_highSize=1;
        public static final int AutoTextView_lowHolder=2;
        public static final int AutoTextView_lowSize=0;
        public static final int[] CouponCheckBox={0x56010004,0x56010005,0x56010006,0x56010007};
        public static final int CouponCheckBox_chkRes=3;
        public static final int CouponCheckBox_text=0;
        public static final int CouponCheckBox_textColor=1;
        public static final int CouponCheckBox_textSize=2;
        public static final int[] DiamondImageView={0x56010008,0x56010009};
        public static final int DiamondImageView_borderColor=1;
        public static final int DiamondImageView_show_border=0;
        public static final int[] RoundedCornerLayout={0x5601000a};
        public static final int RoundedCornerLayout_corner_radius=0;

    	public styleable() {if(Boolean.FALSE){ClassVerifier.class.toString();}
    	}
    }
}
