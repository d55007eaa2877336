package com.alipay.mobile.personalbase;

/**
 * Drawable resource IDs, listed by name rather than by value; mobile_icon_known has the lowest,
 * 1023672320. Only the pairing of name and number matters. Renumbering one makes every view that
 * loads it show another image or none. Because these are compile-time constants, callers built
 * earlier keep the old number.
 */
public final class R$drawable {
        public static final int add = 1023672326;
        public static final int arrow_right = 1023672327;
        public static final int btn_gray = 1023672328;
        public static final int btn_gray_selected = 1023672329;
        public static final int checkbox_locked = 1023672321;
        public static final int contact_account_icon = 1023672330;
        public static final int contact_titlebar_normal = 1023672336;
        public static final int contact_titlebar_press = 1023672337;
        public static final int default_photo = 1023672331;
        public static final int gender_female_simple = 1023672332;
        public static final int gender_male = 1023672333;
        public static final int gender_male_simple = 1023672334;
        public static final int ic_delete = 1023672338;
        public static final int ic_play = 1023672339;
        public static final int ic_real_name_female = 1023672359;
        public static final int ic_real_name_male = 1023672360;
        public static final int ic_real_name_unkown = 1023672361;
        public static final int ic_recommend_add_friend = 1023672340;
        public static final int ic_recommend_send_msg = 1023672341;
        public static final int ic_unreal_name = 1023672342;
        public static final int icon_kick = 1023672335;
        public static final int item_bill_together_group = 1023672343;
        public static final int item_card_group = 1023672344;
        public static final int item_default_group = 1023672357;
        public static final int item_funds_group = 1023672345;
        public static final int item_party_group = 1023672352;
        public static final int link_thum_default = 1023672353;
        public static final int minus = 1023672354;
        public static final int mobile_icon_known = 1023672320;
        public static final int more = 1023672355;
        public static final int more_disable = 1023672356;
        public static final int mul_checkbox_selected = 1023672322;
        public static final int mul_checkbox_unselected = 1023672358;
        public static final int per_simple_button_radius_selector = 1023672346;
        public static final int per_simple_button_radius_selector_left = 1023672347;
        public static final int per_simple_button_radius_selector_one = 1023672348;
        public static final int per_simple_button_radius_selector_right = 1023672349;
        public static final int per_simple_button_selector = 1023672350;
        public static final int perview_back = 1023672351;
        public static final int preview_lable_blue = 1023672362;
        public static final int preview_lbs_icon = 1023672363;
        public static final int star = 1023672323;
        public static final int star_half = 1023672324;
        public static final int star_selected = 1023672325;
    }
