package com.alipay.mobile.publicsvc.ppchat.proguard;

/**
 * Resource ids of this bundle (package byte 0x1e), one nested class per resource type. Each
 * value must stay unique and equal to the id in the compiled resource table; layouts and code
 * resolve resources by this number.
 */
public final class R {
    public static final class anim {
        public static final int anim_marquee_in = 0x1e010000;
        public static final int anim_marquee_out = 0x1e010001;
    }
    public static final class color {
        public static final int default_blue = 0x1e020000;
        public static final int pub_setting_divider = 0x1e020001;
        public static final int white = 0x1e020002;
    }
    public static final class dimen {
        public static final int cc_msg_sys_padding = 0x1e030000;
        public static final int pplist_default_icon_image_height = 0x1e030001;
        public static final int related_button_scroll_height = 0x1e030002;
    }
    public static final class drawable {
        public static final int cc_msg_delete_selector = 0x1e040000;
        public static final int data_empty = 0x1e040001;
        public static final int default_menu_icon = 0x1e040002;
        public static final int frequently_more = 0x1e040003;
        public static final int more_menus_icon = 0x1e040004;
        public static final int public_platform_default_icon = 0x1e040005;
        public static final int selector_titlebar_more_blue = 0x1e040006;
        public static final int pub_setting_button_bg = 0x1e040007;
        public static final int pub_setting_button_press = 0x1e040008;
        public static final int pub_setting_button_normal = 0x1e040009;
    }
    public static final class id {
        public static final int account_body = 0x1e050000;
        public static final int advertisement = 0x1e050001;
        public static final int bottom_divider = 0x1e050002;
        public static final int business_scope = 0x1e050003;
        public static final int calling_card_bar = 0x1e050004;
        public static final int chat_mask_view = 0x1e050005;
        public static final int feeds_box_ad = 0x1e050006;
        public static final int follow_feed_list = 0x1e050007;
        public static final int follow_feed_no_msg = 0x1e050008;
        public static final int follow_feed_related_msg = 0x1e050009;
        public static final int follow_letters_list = 0x1e05000a;
        public static final int follow_life_list = 0x1e05000b;
        public static final int follow_list_container = 0x1e05000c;
        public static final int follow_service_pull_refresh = 0x1e05000d;
        public static final int frequently_follow_icon = 0x1e05000e;
        public static final int frequently_follow_layout = 0x1e05000f;
        public static final int frequently_follow_name = 0x1e050010;
        public static final int history_message_item_main = 0x1e050011;
        public static final int menu_icon = 0x1e050012;
        public static final int menu_name = 0x1e050013;
        public static final int message_left_account_iv = 0x1e050014;
        public static final int message_left_like_iv = 0x1e050015;
        public static final int message_left_time = 0x1e050016;
        public static final int message_remind_content = 0x1e050017;
        public static final int message_right_image_fl = 0x1e050018;
        public static final int message_right_iv = 0x1e050019;
        public static final int message_right_tv = 0x1e05001a;
        public static final int message_right_video_icon = 0x1e05001b;
        public static final int message_user_name = 0x1e05001c;
        public static final int pinyinHeader = 0x1e05001d;
        public static final int pp_noNetResult = 0x1e05001e;
        public static final int pub_account_info = 0x1e05001f;
        public static final int pub_avatar = 0x1e050020;
        public static final int pub_button = 0x1e050021;
        public static final int pub_content = 0x1e050022;
        public static final int pub_desc = 0x1e050023;
        public static final int pub_follow_count = 0x1e050024;
        public static final int pub_gap = 0x1e050025;
        public static final int pub_name = 0x1e050026;
        public static final int pub_network_error = 0x1e050027;
        public static final int pub_new_message_switch = 0x1e050028;
        public static final int pub_new_message_switch_divider = 0x1e050029;
        public static final int pub_qrcode = 0x1e05002a;
        public static final int pub_qrcode_divider = 0x1e05002b;
        public static final int pub_set_follow_off = 0x1e05002c;
        public static final int pub_set_follow_on = 0x1e05002d;
        public static final int pub_set_frezee = 0x1e05002e;
        public static final int pub_third_account_add = 0x1e05002f;
        public static final int pub_third_account_add_container = 0x1e050030;
        public static final int pub_third_account_add_divider = 0x1e050031;
        public static final int pub_third_account_container = 0x1e050032;
        public static final int pub_third_account_list = 0x1e050033;
        public static final int pub_top_switch = 0x1e050034;
        public static final int pub_top_switch_divider = 0x1e050035;
        public static final int pub_vip_divider = 0x1e050036;
        public static final int pub_vip_switch = 0x1e050037;
        public static final int publicIcon = 0x1e050038;
        public static final int publicName = 0x1e050039;
        public static final int qr_code_view = 0x1e05003a;
        public static final int section_name = 0x1e05003b;
        public static final int setting_location_permission_button = 0x1e05003c;
        public static final int setting_location_permission_notice = 0x1e05003d;
        public static final int setting_location_switch = 0x1e05003e;
        public static final int setting_location_switch_container = 0x1e05003f;
        public static final int store_icon = 0x1e050040;
        public static final int store_text_other = 0x1e050041;
        public static final int third_menu_list_view = 0x1e050042;
        public static final int third_name = 0x1e050043;
        public static final int titlebar = 0x1e050044;
    }
    public static final class layout {
        public static final int activity_ppchat_setting = 0x1e060000;
        public static final int follow_list_entrance = 0x1e060001;
        public static final int follow_list_item = 0x1e060002;
        public static final int follow_list_section = 0x1e060003;
        public static final int fragment_follow_feeds = 0x1e060004;
        public static final int fragment_follow_list = 0x1e060005;
        public static final int fragment_follow_service = 0x1e060006;
        public static final int frequently_follow_item = 0x1e060007;
        public static final int item_cc_msg = 0x1e060008;
        public static final int item_more_menus = 0x1e060009;
        public static final int layout_feeds_ad_view = 0x1e06000a;
        public static final int list_footer_no_more = 0x1e06000b;
        public static final int ppchat_store_tip = 0x1e06000c;
        public static final int pub_qr_calling_card = 0x1e06000d;
        public static final int third_party_switch_item = 0x1e06000e;
        public static final int third_party_switch_menu = 0x1e06000f;
    }
    public static final class string {
        public static final int PPListFragment_569 = 0x1e070000;
        public static final int PPListFragment_573 = 0x1e070001;
        public static final int PPListFragment_584 = 0x1e070002;
        public static final int all_follows = 0x1e070003;
        public static final int all_my_follows = 0x1e070004;
        public static final int cancel = 0x1e070005;
        public static final int frequently_use = 0x1e070006;
        public static final int layout_no_chat_stub_view_33_android_text = 0x1e070007;
        public static final int life_service_unread_notice = 0x1e070008;
        public static final int pub_confirm = 0x1e070009;
        public static final int pub_setting_qcard = 0x1e07000a;
        public static final int publiccallingcard_create_zhi = 0x1e07000b;
        public static final int publiccallingcard_create_zhi_desc = 0x1e07000c;
        public static final int publiccallingcard_qr_tip = 0x1e07000d;
        public static final int publiccallingcard_save_qr = 0x1e07000e;
        public static final int publiccallingcard_save_qr_deny = 0x1e07000f;
        public static final int publiccallingcard_save_qr_success = 0x1e070010;
        public static final int publiccallingcard_zhi_desc = 0x1e070011;
        public static final int share_token_cancel = 0x1e070012;
        public static final int share_token_desc = 0x1e070013;
        public static final int share_token_ok = 0x1e070014;
        public static final int unfold_to_view_more = 0x1e070015;
        public static final int unfollow_life_account_info = 0x1e070016;
        public static final int pub_setting_follow = 0x1e070017;
        public static final int pub_setting_unfollow = 0x1e070018;
        public static final int pub_setting_history = 0x1e070019;
        public static final int pub_setting_new_message_switch = 0x1e07001a;
        public static final int pub_setting_vip_switch = 0x1e07001b;
        public static final int more = 0x1e07001c;
    }
    public static final class attr {
        public static final int marqueeInterval = 0x1e090000;
        public static final int marqueeTextSize = 0x1e090001;
        public static final int marqueeTextColor = 0x1e090002;
        public static final int marqueeLeftImage = 0x1e090003;
        public static final int marqueeClickable = 0x1e090004;
    }
    /** VerticalMarqueeView reads its attributes by index: 0 interval, 1 text size, 2 text color, 3 left image, 4 clickable. */
    public static final class styleable {
        public static final int[] VerticalMarqueeView = {attr.marqueeInterval, attr.marqueeTextSize, attr.marqueeTextColor, attr.marqueeLeftImage, attr.marqueeClickable};
    }
}
