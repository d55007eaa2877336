/*
 * Holds int constants, one per string name, so other code can use a field instead of a raw number.
 * Every value has the upper half 0x2e04. The layout constants use 0x2e03, so no value here equals
 * one there. The lower 16 bits cover 0x0000 to 0x00be without gaps, giving 191 values for 191
 * fields. Fields are listed in code-point order of their names, and values rise in that order,
 * except for three fields that hold 0x0000, 0x0001 and 0x0002. There is no state or behaviour.
 */
package com.alipay.mobile.group;

/**
 * All fields are static final ints set from literals, so they are compile-time constants inlined
 * into each reading class. Changing a value here therefore takes effect in those classes only
 * after they are recompiled.
 */
public final class GroupStringIds {
    /**
     * This field comes first because code-point order puts capital M (77) before every lowercase
     * letter (97 and up). It holds 0x0003, the start of the ordered run, because 0x0000 to 0x0002
     * belong to the three fields placed later out of sequence.
     */
    public static final int MoreListItem_118 = 0x2e040003;
    public static final int account_owner = 0x2e040004;
    public static final int account_personal = 0x2e040005;
    public static final int album_donot_have_space = 0x2e040006;
    public static final int all_apps = 0x2e040007;
    public static final int avatar_desc = 0x2e040008;
    public static final int can_not_delete = 0x2e040009;
    public static final int cancel = 0x2e04000a;
    public static final int cancel_share = 0x2e04000b;
    public static final int chose_group = 0x2e04000c;
    public static final int clear_best = 0x2e04000d;
    public static final int clear_best_prompt = 0x2e04000e;
    public static final int complain_to_alipay = 0x2e04000f;
    public static final int confirm = 0x2e040010;
    /**
     * The thirteen context_menu_op_ fields take the consecutive values 0x2e040011 through
     * 0x2e04001d.
     */
    public static final int context_menu_op_add2_contact = 0x2e040011;
    public static final int context_menu_op_add2_contact_edit = 0x2e040012;
    public static final int context_menu_op_add2_contact_new = 0x2e040013;
    public static final int context_menu_op_collection = 0x2e040014;
    public static final int context_menu_op_copy = 0x2e040015;
    public static final int context_menu_op_generic_btn_capture = 0x2e040016;
    public static final int context_menu_op_generic_btn_report = 0x2e040017;
    public static final int context_menu_op_generic_btn_set_bg = 0x2e040018;
    public static final int context_menu_op_generic_btn_text = 0x2e040019;
    public static final int context_menu_op_generic_btn_thumb = 0x2e04001a;
    public static final int context_menu_op_phone_call = 0x2e04001b;
    public static final int context_menu_op_send2_friend = 0x2e04001c;
    public static final int context_menu_op_unknow = 0x2e04001d;
    public static final int default_feed_visibility = 0x2e04001e;
    public static final int del_and_black_confirm = 0x2e04001f;
    public static final int del_and_black_msg = 0x2e040020;
    public static final int del_and_black_title = 0x2e040021;
    public static final int del_and_black_user = 0x2e040022;
    public static final int delete = 0x2e040023;
    public static final int delete_and_complain = 0x2e040024;
    public static final int delete_and_defriend = 0x2e040025;
    public static final int delete_and_defriend_tips = 0x2e040026;
    public static final int delete_and_exit_group = 0x2e040027;
    public static final int delete_defriend = 0x2e040028;
    public static final int delete_defriend_msg = 0x2e040029;
    /**
     * The three error_json_msg_ fields hold 0x2a, 0x2b and 0x2c.
     */
    public static final int error_json_msg_101 = 0x2e04002a;
    public static final int error_json_msg_102 = 0x2e04002b;
    public static final int error_json_msg_actionType = 0x2e04002c;
    public static final int exit_group = 0x2e04002d;
    public static final int expired_date_info_fmt = 0x2e04002e;
    public static final int fail_view_load_more = 0x2e04002f;
    public static final int feed_detail_title = 0x2e040030;
    public static final int feed_publish_hint = 0x2e040031;
    public static final int first_join_group = 0x2e040032;
    public static final int footer_click_more = 0x2e040033;
    public static final int footer_empty = 0x2e040034;
    public static final int footer_loading = 0x2e040035;
    public static final int forbid_others_comment = 0x2e040036;
    public static final int forbid_others_comment_success = 0x2e040037;
    /**
     * The eight friend_tab_ fields run from 0x38 to 0x3f.
     */
    public static final int friend_tab_for_lfc_cut = 0x2e040038;
    public static final int friend_tab_for_lfc_keep = 0x2e040039;
    public static final int friend_tab_meno_foot = 0x2e04003a;
    public static final int friend_tab_meno_head = 0x2e04003b;
    public static final int friend_tab_refresh_bizmemo = 0x2e04003c;
    public static final int friend_tab_refresh_bizmemo_recommend_cut = 0x2e04003d;
    public static final int friend_tab_refresh_bizmemo_recommend_keep = 0x2e04003e;
    public static final int friend_tab_welcome = 0x2e04003f;
    public static final int groubox_friend_back_memo = 0x2e040040;
    public static final int group_box_empty_error = 0x2e040041;
    /**
     * This is the first field outside the ordered run. By name it falls between
     * group_box_empty_error (0x41) and group_detail_into_home_btn (0x42), yet it holds 0x2e040000,
     * the lowest value in the class. The values here therefore drop from 0x41 to 0x00 and then
     * resume at 0x42.
     */
    public static final int group_box_titlebar = 0x2e040000;
    public static final int group_detail_into_home_btn = 0x2e040042;
    public static final int group_detail_share_title = 0x2e040043;
    /**
     * The five group_detail_share_weibo_ fields hold 0x44 to 0x48; group_detail_share_title, just
     * above, holds 0x43.
     */
    public static final int group_detail_share_weibo_article_title = 0x2e040044;
    public static final int group_detail_share_weibo_img_title = 0x2e040045;
    public static final int group_detail_share_weibo_text_title = 0x2e040046;
    public static final int group_detail_share_weibo_title_name = 0x2e040047;
    public static final int group_detail_share_weibo_video_title = 0x2e040048;
    public static final int group_edit_nick_tip = 0x2e040049;
    public static final int group_edit_nick_title = 0x2e04004a;
    public static final int group_guide_link_label = 0x2e04004b;
    public static final int group_has_suspended = 0x2e04004c;
    public static final int group_intro = 0x2e04004d;
    public static final int group_invite_text = 0x2e04004e;
    public static final int group_msg_tip = 0x2e04004f;
    public static final int group_nick_name = 0x2e040050;
    public static final int group_save_photo = 0x2e040051;
    public static final int group_sts_unjoined = 0x2e040052;
    public static final int group_subscribe_button_title = 0x2e040053;
    public static final int group_subscribe_joined_button_title = 0x2e040054;
    public static final int groupbox_joined_msg = 0x2e040055;
    public static final int had_save_to_album = 0x2e040056;
    public static final int have_not_joined_any_groups = 0x2e040057;
    public static final int home_list_footer_no_more_joined_sts = 0x2e040058;
    public static final int home_list_footer_no_more_unjoined_sts = 0x2e040059;
    public static final int ignore = 0x2e04005a;
    public static final int invalid_launch_params = 0x2e04005b;
    public static final int invite_wallet_friend = 0x2e04005c;
    public static final int invite_wallet_ivcode = 0x2e04005d;
    public static final int invite_wallet_qrcode = 0x2e04005e;
    public static final int knows = 0x2e04005f;
    public static final int letter_title = 0x2e040060;
    public static final int lfc_display_bizMemo = 0x2e040061;
    public static final int lfc_display_name = 0x2e040062;
    /**
     * This is the second field outside the run, holding 0x2e040001. Its neighbours
     * lfc_display_name and list_menu_delete hold 0x62 and 0x63, which are consecutive because this
     * field is skipped in the count.
     */
    public static final int life_group_for_friendTab = 0x2e040001;
    public static final int list_menu_delete = 0x2e040063;
    public static final int list_menu_top = 0x2e040064;
    public static final int list_menu_untop = 0x2e040065;
    public static final int load_failed = 0x2e040066;
    public static final int loading_dot = 0x2e040067;
    public static final int member_list_title = 0x2e040068;
    /**
     * This is the third and last field outside the run, holding 0x2e040002 between
     * member_list_title (0x68) and no_groups_information_text (0x69). By code point, the y in
     * myJoined sorts after the e in member and before the n of no_groups, so the name is in its
     * place and only its value is out of sequence.
     */
    public static final int myJoined_list_name = 0x2e040002;
    public static final int no_groups_information_text = 0x2e040069;
    public static final int no_reply_joined = 0x2e04006a;
    public static final int no_reply_no_joined = 0x2e04006b;
    public static final int online_users = 0x2e04006c;
    public static final int online_users_wan = 0x2e04006d;
    public static final int op_comment = 0x2e04006e;
    public static final int parise_admin = 0x2e04006f;
    public static final int parise_normal_user = 0x2e040070;
    public static final int permit_others_comment = 0x2e040071;
    public static final int permit_others_comment_success = 0x2e040072;
    public static final int phone_call_error = 0x2e040073;
    public static final int profile_he_feed = 0x2e040074;
    public static final int profile_her_feed = 0x2e040075;
    public static final int profile_my_feed = 0x2e040076;
    public static final int profile_private_letter = 0x2e040077;
    /**
     * The six publish_ fields run from 0x78 to 0x7d.
     */
    public static final int publish_failed = 0x2e040078;
    public static final int publish_feed_page_title = 0x2e040079;
    public static final int publish_from_camera = 0x2e04007a;
    public static final int publish_from_camera_picture = 0x2e04007b;
    public static final int publish_from_gallery = 0x2e04007c;
    public static final int publish_text_feed = 0x2e04007d;
    /**
     * Every value in the class is distinct. A new field that reused 0x2e04007e could not be told
     * apart from reply_account by any code that compares the numbers.
     */
    public static final int reply_account = 0x2e04007e;
    public static final int reply_account_only = 0x2e04007f;
    public static final int retry = 0x2e040080;
    public static final int reward_hasNotJoined_prompt = 0x2e040081;
    public static final int reward_once_prompt = 0x2e040082;
    public static final int reward_self_prompt = 0x2e040083;
    public static final int save_qrcode_string = 0x2e040084;
    public static final int save_to_album = 0x2e040085;
    public static final int search = 0x2e040086;
    public static final int search_title = 0x2e040087;
    public static final int send = 0x2e040088;
    public static final int send_life_message_fail = 0x2e040089;
    public static final int send_life_msg_label = 0x2e04008a;
    public static final int set_best = 0x2e04008b;
    public static final int setting_exit_delete = 0x2e04008c;
    public static final int setting_qrcode_tip = 0x2e04008d;
    public static final int setting_qrcode_title = 0x2e04008e;
    public static final int setting_title = 0x2e04008f;
    public static final int share_detail_token_cancel = 0x2e040090;
    public static final int share_detail_token_ok = 0x2e040091;
    public static final int share_fail_hint = 0x2e040092;
    public static final int share_feed = 0x2e040093;
    public static final int share_from = 0x2e040094;
    public static final int share_message = 0x2e040095;
    public static final int share_not_supported = 0x2e040096;
    public static final int share_success = 0x2e040097;
    public static final int share_to_alipay_friend = 0x2e040098;
    public static final int share_to_group_hint = 0x2e040099;
    /**
     * The five share_token_ fields hold 0x9a through 0x9e.
     */
    public static final int share_token_cancel = 0x2e04009a;
    public static final int share_token_desc = 0x2e04009b;
    public static final int share_token_failed = 0x2e04009c;
    public static final int share_token_ok = 0x2e04009d;
    public static final int share_token_title = 0x2e04009e;
    public static final int share_xxx_feed = 0x2e04009f;
    public static final int shortCutRemind = 0x2e0400a0;
    public static final int short_cut = 0x2e0400a1;
    public static final int short_cut_tips = 0x2e0400a2;
    public static final int stick_cancel = 0x2e0400a3;
    public static final int stick_cancel_success = 0x2e0400a4;
    public static final int stick_desc = 0x2e0400a5;
    public static final int stick_success = 0x2e0400a6;
    /**
     * The five title_ fields take 0xa7 to 0xab, and the seven topic_ fields that follow take 0xac
     * to 0xb2.
     */
    public static final int title_praise = 0x2e0400a7;
    public static final int title_praise_count = 0x2e0400a8;
    public static final int title_reward = 0x2e0400a9;
    public static final int title_reward_count = 0x2e0400aa;
    public static final int title_share_friend = 0x2e0400ab;
    public static final int topic_delete = 0x2e0400ac;
    public static final int topic_empty = 0x2e0400ad;
    public static final int topic_iPublish = 0x2e0400ae;
    public static final int topic_joined = 0x2e0400af;
    public static final int topic_no_content = 0x2e0400b0;
    public static final int topic_prompt_when_unjoined = 0x2e0400b1;
    public static final int topic_title = 0x2e0400b2;
    public static final int update_msg = 0x2e0400b3;
    public static final int update_msgs = 0x2e0400b4;
    public static final int url_recognition_delete = 0x2e0400b5;
    public static final int view_earlier_comments = 0x2e0400b6;
    /**
     * The eight wall_ fields fill 0xb7 to 0xbe and close the class.
     */
    public static final int wall_admin = 0x2e0400b7;
    public static final int wall_default_text = 0x2e0400b8;
    public static final int wall_home_online_users_txt = 0x2e0400b9;
    public static final int wall_home_welcome = 0x2e0400ba;
    public static final int wall_invisible_content = 0x2e0400bb;
    public static final int wall_invisible_title = 0x2e0400bc;
    public static final int wall_owner = 0x2e0400bd;
    /**
     * 0xbe is 190, and counting from 0 that gives 191 distinct values. The next unused value in
     * the 0x2e04 range is 0x2e0400bf.
     */
    public static final int wall_update = 0x2e0400be;
}
