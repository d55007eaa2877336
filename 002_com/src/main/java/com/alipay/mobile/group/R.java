package com.alipay.mobile.group;

/**
 * Resource ids of this bundle (package byte 0x1f), one nested class per resource type. Each
 * value must stay unique and equal to the id in the compiled resource table; layouts and code
 * resolve resources by this number.
 */
public final class R {
    public static final class color {
        public static final int group_box_bizremind_color = 0x1f010000;
        public static final int list_item_top_bg_color = 0x1f010001;
    }
    public static final class dimen {
        public static final int default_icon_image_height = 0x1f020000;
    }
    public static final class drawable {
        public static final int default_account_icon = 0x1f030000;
        public static final int ic_default_group = 0x1f030001;
        public static final int list_item_selector = 0x1f030002;
        public static final int profile_friendscard_more = 0x1f030003;
        public static final int wall_admin_bg = 0x1f030004;
        public static final int wall_horizontal_bg_admin = 0x1f030005;
        public static final int wall_horizontal_bg_owner = 0x1f030006;
        public static final int wall_owner_bg = 0x1f030007;
    }
    public static final class id {
        public static final int containerLayout = 0x1f040000;
        public static final int empty_error = 0x1f040001;
        public static final int group_box_list = 0x1f040002;
        public static final int group_box_title_bar = 0x1f040003;
        public static final int group_feeds_list = 0x1f040004;
        public static final int group_title_bar = 0x1f040005;
        public static final int icon = 0x1f040006;
        public static final int item_date = 0x1f040007;
        public static final int item_memo = 0x1f040008;
        public static final int item_name = 0x1f040009;
        public static final int not_disturb_icon = 0x1f04000a;
        public static final int red_dot_alert = 0x1f04000b;
        public static final int user_identity = 0x1f04000c;
        public static final int user_logo_view = 0x1f04000d;
        public static final int wall_logo_rl = 0x1f04000e;
    }
    public static final class layout {
        public static final int activity_group_box_list = 0x1f050000;
        public static final int activity_group_home = 0x1f050001;
        public static final int adapter_group_box_list_item = 0x1f050002;
        public static final int wall_user_logo_item = 0x1f050003;
    }
    public static final class string {
        public static final int cancel = 0x1f060000;
        public static final int clear_best_prompt = 0x1f060001;
        public static final int confirm = 0x1f060002;
        public static final int delete_and_defriend_tips = 0x1f060003;
        public static final int delete_defriend = 0x1f060004;
        public static final int first_join_group = 0x1f060005;
        public static final int lfc_display_bizMemo = 0x1f060006;
        public static final int lfc_display_name = 0x1f060007;
        public static final int life_group_for_friendTab = 0x1f060008;
        public static final int update_msg = 0x1f060009;
        public static final int update_msgs = 0x1f06000a;
        public static final int wall_admin = 0x1f06000b;
        public static final int wall_owner = 0x1f06000c;
    }
}
