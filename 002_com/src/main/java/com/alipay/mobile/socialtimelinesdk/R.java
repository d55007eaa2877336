package com.alipay.mobile.socialtimelinesdk;

/**
 * Resource ids of this bundle (package byte 0x1c), one nested class per resource type. Each
 * value must stay unique and equal to the id in the compiled resource table; layouts and code
 * resolve resources by this number.
 */
public final class R {
    public static final class color {
        public static final int linktext_content_color = 0x1c010000;
        public static final int linktextbgcolor = 0x1c010001;
        public static final int linktextcolor = 0x1c010002;
        public static final int published_group_disable_gray = 0x1c010003;
        public static final int published_group_normal = 0x1c010004;
    }
    public static final class dimen {
        public static final int emotion_default_height_max = 0x1c020000;
        public static final int emotion_default_height_min = 0x1c020001;
        public static final int topic_text_margin = 0x1c020002;
        public static final int url_recognition_icon_size = 0x1c020003;
    }
    public static final class drawable {
        public static final int default_photo_bg = 0x1c030000;
        public static final int link_default = 0x1c030001;
        public static final int published_select_group_red = 0x1c030002;
        public static final int published_user_location = 0x1c030003;
        public static final int range_all = 0x1c030004;
        public static final int range_prat_gone = 0x1c030005;
        public static final int range_prat_visible = 0x1c030006;
        public static final int range_private = 0x1c030007;
        public static final int span_str_bg = 0x1c030008;
        public static final int topic_text_bg_selector = 0x1c030009;
        public static final int topic_text_color_selector = 0x1c03000a;
        public static final int pub_range_select_blue = 0x1c03000b;
        public static final int pub_range_select_not = 0x1c03000c;
        public static final int pub_range_select_red = 0x1c03000d;
        public static final int pub_range_stretch = 0x1c03000e;
        public static final int pub_range_stretch_not = 0x1c03000f;
        public static final int published_select_group_blue = 0x1c030010;
    }
    public static final class id {
        public static final int common_operation_bar = 0x1c040000;
        public static final int edit_fragment = 0x1c040001;
        public static final int emotionContent = 0x1c040002;
        public static final int emotion_buttonm_content_tips = 0x1c040003;
        public static final int empty_bg = 0x1c040004;
        public static final int empty_tips_bg = 0x1c040005;
        public static final int et_user_input = 0x1c040006;
        public static final int group_item_icon = 0x1c040007;
        public static final int grouping_view = 0x1c040008;
        public static final int imgGroupTipArrow = 0x1c040009;
        public static final int ip_list_img = 0x1c04000a;
        public static final int item_child_edit = 0x1c04000b;
        public static final int item_child_title = 0x1c04000c;
        public static final int item_child_title_tips = 0x1c04000d;
        public static final int item_child_view = 0x1c04000e;
        public static final int item_title = 0x1c04000f;
        public static final int item_title_tips = 0x1c040010;
        public static final int item_view = 0x1c040011;
        public static final int life_del_video_click = 0x1c040012;
        public static final int life_edit_rl = 0x1c040013;
        public static final int life_photo = 0x1c040014;
        public static final int life_upload_edit = 0x1c040015;
        public static final int life_upload_edit_rl = 0x1c040016;
        public static final int life_upload_title_bar = 0x1c040017;
        public static final int life_video = 0x1c040018;
        public static final int link_area = 0x1c040019;
        public static final int link_thumb = 0x1c04001a;
        public static final int link_title = 0x1c04001b;
        public static final int link_view = 0x1c04001c;
        public static final int ll_buttonm_content_tips = 0x1c04001d;
        public static final int media_info_area = 0x1c04001e;
        public static final int multi_image_list = 0x1c04001f;
        public static final int publishe_user_item_text = 0x1c040020;
        public static final int published_list = 0x1c040021;
        public static final int published_title_bar = 0x1c040022;
        public static final int range_icon = 0x1c040023;
        public static final int rl_grouping_view = 0x1c040024;
        public static final int rl_life_video = 0x1c040025;
        public static final int select_child_item_icon = 0x1c040026;
        public static final int select_group_item_icon = 0x1c040027;
        public static final int select_item_icon = 0x1c040028;
        public static final int single_feed_browser = 0x1c040029;
        public static final int single_image = 0x1c04002a;
        public static final int single_image_area = 0x1c04002b;
        public static final int title = 0x1c04002c;
        public static final int topicContent = 0x1c04002d;
        public static final int topicLayout = 0x1c04002e;
        public static final int topic_data_layout = 0x1c04002f;
        public static final int topic_no_data = 0x1c040030;
        public static final int topic_title = 0x1c040031;
        public static final int url_recognition_area = 0x1c040032;
        public static final int url_recognition_icon = 0x1c040033;
        public static final int url_recognition_progress = 0x1c040034;
        public static final int url_recognition_title = 0x1c040035;
        public static final int url_recognition_view = 0x1c040036;
        public static final int user_head_icon = 0x1c040037;
        public static final int user_info_layout = 0x1c040038;
        public static final int user_item_view = 0x1c040039;
    }
    public static final class layout {
        public static final int layout_published_activity = 0x1c050000;
        public static final int layout_published_adapter_child_item = 0x1c050001;
        public static final int layout_published_adapter_group_item = 0x1c050002;
        public static final int layout_published_username_item = 0x1c050003;
        public static final int layout_share = 0x1c050004;
        public static final int layout_single_feed_browse_activity = 0x1c050005;
        public static final int layout_tp_publishment_activity = 0x1c050006;
        public static final int layout_tp_publishment_fragment = 0x1c050007;
        public static final int transparent_published_layout = 0x1c050008;
    }
    public static final class string {
        public static final int alert_no_certified_cancel = 0x1c060000;
        public static final int alert_no_certified_confirm = 0x1c060001;
        public static final int alert_no_certified_publish = 0x1c060002;
        public static final int and = 0x1c060003;
        public static final int as = 0x1c060004;
        public static final int as_other = 0x1c060005;
        public static final int cancel = 0x1c060006;
        public static final int cancel_feed_publish = 0x1c060007;
        public static final int collect = 0x1c060008;
        public static final int collect_error = 0x1c060009;
        public static final int complete = 0x1c06000a;
        public static final int confirm = 0x1c06000b;
        public static final int context_menu_op_generic_btn_capture = 0x1c06000c;
        public static final int context_menu_op_generic_btn_text_m1 = 0x1c06000d;
        public static final int context_menu_op_generic_btn_thumb = 0x1c06000e;
        public static final int context_menu_op_send2_friend = 0x1c06000f;
        public static final int default_share_feed_title = 0x1c060010;
        public static final int delete_video = 0x1c060011;
        public static final int exit = 0x1c060012;
        public static final int friend_feed_session_my_life = 0x1c060013;
        public static final int had_collect = 0x1c060014;
        public static final int life_edit_processing_link = 0x1c060015;
        public static final int more = 0x1c060016;
        public static final int prompt = 0x1c060017;
        public static final int published_finish_sel_lable_empty = 0x1c060018;
        public static final int published_grouping_range_all = 0x1c060019;
        public static final int published_grouping_range_edit_lable = 0x1c06001a;
        public static final int published_grouping_range_prat_gone = 0x1c06001b;
        public static final int published_grouping_range_prat_visible = 0x1c06001c;
        public static final int published_grouping_range_private = 0x1c06001d;
        public static final int published_grouping_title = 0x1c06001e;
        public static final int published_select_private_tips = 0x1c06001f;
        public static final int published_send_max_photo_tips = 0x1c060020;
        public static final int published_tips_at = 0x1c060021;
        public static final int published_tips_location = 0x1c060022;
        public static final int published_title_m1 = 0x1c060023;
        public static final int select_photo_edit_finish = 0x1c060024;
        public static final int select_photo_maxselect_size = 0x1c060025;
        public static final int send = 0x1c060026;
        public static final int settings_not_set = 0x1c060027;
        public static final int share_success = 0x1c060028;
        public static final int text_length_too_long = 0x1c060029;
        public static final int tl_home_discern = 0x1c06002a;
        public static final int tl_home_report = 0x1c06002b;
        public static final int tl_home_store = 0x1c06002c;
        public static final int together = 0x1c06002d;
        public static final int url_recognition_delete = 0x1c06002e;
        public static final int zai = 0x1c06002f;
    }
}
