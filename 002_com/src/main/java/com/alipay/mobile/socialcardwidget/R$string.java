package com.alipay.mobile.socialcardwidget;

/**
 * String IDs have type 0x06 and run from action_forbid_comment (0x65060000) to entry 80. Entries 0
 * to 77 follow name order, ending with yesterday at 77. some_time_days_before and
 * some_time_hours_before take 78 and 79, and message_box_title_text takes 80.
 */
public final class R$string {
    public static final int action_forbid_comment = 1694892032;
    public static final int action_forbid_praise = 1694892033;
    public static final int action_forbid_reward = 1694892034;
    /**
     * This string ID (0x65060003) is separate from R$integer.action_num_unit_int (0x65050000).
     * getString needs this one and getInteger needs the other.
     */
    public static final int action_num_unit = 1694892035;
    public static final int action_praise_text_and_and = 1694892036;
    public static final int action_praise_text_and_and_people = 1694892037;
    public static final int action_praise_text_and_people = 1694892038;
    public static final int add_friend = 1694892039;
    public static final int add_friend_request_send = 1694892040;
    public static final int article_praise_count = 1694892041;
    public static final int comment_reply = 1694892042;
    public static final int commontext_collapse = 1694892043;
    public static final int commontext_expand = 1694892044;
    public static final int content_desc_image = 1694892045;
    public static final int content_desc_more_recommend = 1694892046;
    public static final int context_menu_op_add2_contact = 1694892047;
    public static final int context_menu_op_add2_contact_edit = 1694892048;
    public static final int context_menu_op_add2_contact_new = 1694892049;
    public static final int context_menu_op_collection = 1694892050;
    public static final int context_menu_op_copy = 1694892051;
    public static final int context_menu_op_generic_btn_capture = 1694892052;
    public static final int context_menu_op_generic_btn_report = 1694892053;
    public static final int context_menu_op_generic_btn_set_bg = 1694892054;
    public static final int context_menu_op_generic_btn_thumb = 1694892055;
    public static final int context_menu_op_phone_call = 1694892056;
    public static final int context_menu_op_send2_friend = 1694892057;
    public static final int context_menu_op_unknow = 1694892058;
    public static final int copy_success = 1694892059;
    public static final int day_format = 1694892060;
    public static final int day_status1 = 1694892061;
    public static final int day_status2 = 1694892062;
    public static final int day_status3 = 1694892063;
    public static final int day_status4 = 1694892064;
    public static final int delete = 1694892065;
    public static final int desc_recommend = 1694892066;
    public static final int desc_recommended = 1694892067;
    public static final int desc_remove_recommend = 1694892068;
    public static final int format_action_praise_and_other_n_people = 1694892069;
    public static final int format_action_praise_n_praise = 1694892070;
    public static final int format_action_praise_praise = 1694892071;
    public static final int format_action_praise_you = 1694892072;
    public static final int format_action_praise_you_point = 1694892073;
    public static final int format_action_praise_you_praise = 1694892074;
    public static final int format_action_rewards_detail = 1694892075;
    public static final int format_action_rewards_detail_only_one = 1694892076;
    public static final int format_action_rewards_you_and_other_n_reward = 1694892077;
    public static final int format_action_rewards_you_and_other_one_reward = 1694892078;
    public static final int format_action_rewards_you_reward = 1694892079;
    public static final int format_more_comments = 1694892080;
    public static final int format_mutual_friend = 1694892081;
    public static final int head_image_desc = 1694892082;
    public static final int home_list_footer_view_end = 1694892083;
    public static final int home_list_footer_view_has_more = 1694892084;
    public static final int last_browse_alert_text = 1694892085;
    public static final int maybe_know = 1694892086;
    public static final int menu_desc = 1694892087;
    /**
     * At entry 80 (0x65060050), this sits past yesterday rather than in name order. Its ID is not
     * between message-related neighbours.
     */
    public static final int message_box_title_text = 1694892112;
    public static final int more_comments = 1694892088;
    public static final int no_data_retry = 1694892089;
    public static final int no_data_text = 1694892090;
    public static final int open_red_envelope = 1694892091;
    public static final int please_update_wallet = 1694892092;
    public static final int reward_not_support_business = 1694892093;
    public static final int reward_not_support_self_toast = 1694892094;
    public static final int reward_once_prompt = 1694892095;
    public static final int see_more_recommend = 1694892096;
    public static final int some_time_before = 1694892097;
    /**
     * Entries 78 and 79 sit after yesterday, not next to some_time_before (entry 65). The three
     * some_time IDs are not consecutive.
     */
    public static final int some_time_days_before = 1694892110;
    public static final int some_time_hours_before = 1694892111;
    public static final int start_chat = 1694892098;
    public static final int time_just_now = 1694892099;
    public static final int timeline_no_data_nonet_text = 1694892100;
    public static final int timeline_no_data_text = 1694892101;
    public static final int timeline_send_published_text = 1694892102;
    public static final int top_bar_follow = 1694892103;
    public static final int top_bar_view = 1694892104;
    public static final int upgrade_immediately = 1694892105;
    public static final int uploading_toast = 1694892106;
    public static final int year_format = 1694892107;
    public static final int year_time_format = 1694892108;
    public static final int yesterday = 1694892109;
}
