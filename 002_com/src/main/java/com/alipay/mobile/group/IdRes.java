/*
 * Gives fixed int values to 231 names, many of them layout, list, header and title-bar names, as
 * static final fields of a final class read as IdRes.name. Each initializer is a literal, so each
 * field is a compile-time constant that javac inlines into its readers; an edited value reaches
 * them only after recompiling. Values lie between 772145152 and 772145382. The listing runs
 * roughly by name while the numbers follow a different order, so fields that share a prefix are
 * often far apart in value. No field is derived from another, and the class has no methods.
 */
package com.alipay.mobile.group;

public final class IdRes
{
  /**
   * Line order and value order differ throughout this class. For example, account_owner is
   * 772145205, while the next line, all, is 772145155.
   */
  public static final int account_owner = 772145205;
  public static final int all = 772145155;
  public static final int app_icon = 772145293;
  public static final int app_name = 772145294;
  public static final int avatarIcon = 772145329;
  public static final int bottom = 772145154;
  public static final int bottom_divider = 772145173;
  public static final int btn_close = 772145215;
  public static final int buble_sep = 772145167;
  public static final int cancel = 772145290;
  public static final int card_option_view = 772145269;
  public static final int click_unread = 772145344;
  /**
   * Both camelCase and underscore names occur, for example comboImgStub and combo_img at 772145330
   * and 772145331. A reference must keep the exact spelling and case.
   */
  public static final int comboAvatarIcon = 772145349;
  public static final int comboImgStub = 772145330;
  public static final int combo_img = 772145331;
  public static final int confirm = 772145291;
  /**
   * content sits between container and containerLayout, so the listing is not strictly sorted by
   * name either. Scanning by position for a name can overlook it.
   */
  public static final int container = 772145243;
  public static final int content = 772145244;
  public static final int containerLayout = 772145223;
  public static final int content_layout = 772145227;
  public static final int content_view = 772145257;
  public static final int divide_line = 772145177;
  public static final int dynamic_setting_area = 772145206;
  public static final int egg_ll = 772145218;
  public static final int empty_error = 772145163;
  public static final int empty_view = 772145250;
  public static final int et_input = 772145288;
  public static final int expire_date = 772145306;
  /**
   * The four fail_ fields occupy 772145251 to 772145254, but their numbers run in the order icon,
   * tips, ignore, retry, not in the order listed here.
   */
  public static final int fail_button_ignore = 772145253;
  public static final int fail_button_retry = 772145254;
  public static final int fail_icon = 772145251;
  public static final int fail_tips = 772145252;
  public static final int failed_msg = 772145242;
  /**
   * The feed_detail_comment_ fields span 772145178 to 772145184. Their numbers run in the order
   * panel, edit, emotion, divider, submit, bottom divider, emotion container.
   */
  public static final int feed_detail_comment_bottom_divider = 772145183;
  public static final int feed_detail_comment_divider = 772145181;
  public static final int feed_detail_comment_edit = 772145179;
  public static final int feed_detail_comment_emotion = 772145180;
  public static final int feed_detail_comment_emotion_container = 772145184;
  public static final int feed_detail_comment_panel = 772145178;
  public static final int feed_detail_comment_submit = 772145182;
  public static final int feed_detail_community_name = 772145172;
  public static final int feed_detail_header = 772145268;
  public static final int feed_detail_header_into_layout = 772145170;
  public static final int feed_detail_in_btn = 772145171;
  public static final int feed_detail_layout = 772145174;
  public static final int feed_detail_list = 772145185;
  /**
   * The subitem_r_ fields take 772145271 to 772145276, and the subitem_rp_ fields take 772145277
   * to 772145279. The two prefixes therefore form adjacent blocks of numbers.
   */
  public static final int feed_detail_list_subitem_r_avatar = 772145272;
  public static final int feed_detail_list_subitem_r_content = 772145274;
  public static final int feed_detail_list_subitem_r_date = 772145275;
  public static final int feed_detail_list_subitem_r_divider = 772145276;
  public static final int feed_detail_list_subitem_r_image = 772145271;
  public static final int feed_detail_list_subitem_r_name = 772145273;
  public static final int feed_detail_list_subitem_rp_container = 772145278;
  public static final int feed_detail_list_subitem_rp_divider = 772145279;
  public static final int feed_detail_list_subitem_rp_image = 772145277;
  public static final int feed_detail_title = 772145175;
  public static final int first_line = 772145228;
  /**
   * The float_ fields do not form one block. float_view_img_id and float_view_txt_id are 772145156
   * and 772145157, several others lie between 772145189 and 772145216, and float_msg_item_ll
   * through float_action_arrow run 772145375 to 772145379.
   */
  public static final int float_action_arrow = 772145379;
  public static final int float_avatarIcon = 772145190;
  public static final int float_circle_view = 772145377;
  public static final int float_content_rl = 772145211;
  public static final int float_item_view = 772145376;
  public static final int float_list_horizontal = 772145214;
  public static final int float_list_vertical = 772145216;
  public static final int float_msg_item_ll = 772145375;
  public static final int float_text = 772145191;
  public static final int float_text_click = 772145378;
  public static final int float_view = 772145189;
  public static final int float_view_img_id = 772145156;
  public static final int float_view_txt_id = 772145157;
  public static final int footer_end_view_line = 772145239;
  public static final int footer_end_view_line_left = 772145240;
  public static final int footer_end_view_line_right = 772145241;
  public static final int framework_pullrefresh_loading = 772145365;
  public static final int framework_pullrefresh_progress = 772145366;
  public static final int framework_pullrefresh_text = 772145367;
  public static final int friend_circle_layout = 772145168;
  public static final int group_account_info = 772145199;
  public static final int group_avatar = 772145200;
  public static final int group_box_list = 772145162;
  public static final int group_box_msg = 772145166;
  public static final int group_box_search = 772145164;
  public static final int group_box_title_bar = 772145161;
  public static final int group_cover = 772145280;
  public static final int group_feeds_list = 772145186;
  public static final int group_guide_link = 772145207;
  public static final int group_intro = 772145204;
  public static final int group_intro_ll = 772145203;
  public static final int group_join_progress = 772145283;
  public static final int group_join_sts_text = 772145282;
  public static final int group_joined_sts_rl = 772145281;
  public static final int group_msg_layout = 772145165;
  public static final int group_name = 772145201;
  public static final int group_subscribe = 772145311;
  /**
   * The group_subscribe fields run 772145310 to 772145317, starting with group_subscribeLL. Names
   * with and without an underscore after subscribe are distinct constants, for example
   * group_subscribeRL (772145313) and group_subscribe_bt (772145317).
   */
  public static final int group_subscribeLL = 772145310;
  public static final int group_subscribeRL = 772145313;
  public static final int group_subscribe_bt = 772145317;
  public static final int group_subscribe_divider = 772145316;
  public static final int group_subscribe_progress = 772145315;
  public static final int group_subscribe_text = 772145312;
  public static final int group_subscribe_title = 772145314;
  public static final int group_suspend_prompt = 772145248;
  public static final int group_suspended_sts = 772145247;
  public static final int group_title = 772145318;
  public static final int group_title_bar = 772145188;
  public static final int has_comment_no = 772145334;
  public static final int has_read_no = 772145333;
  public static final int header_click = 772145258;
  public static final int header_tips = 772145260;
  public static final int header_tips_image = 772145262;
  public static final int header_unread_text = 772145346;
  public static final int header_user_image = 772145259;
  public static final int icon = 772145225;
  public static final int iconLayout = 772145224;
  public static final int img_shutdown = 772145213;
  public static final int input_tip = 772145286;
  public static final int invite_bt = 772145324;
  public static final int invite_logo_bg = 772145321;
  public static final int invite_logo_ll = 772145323;
  public static final int invite_logo_rl = 772145319;
  public static final int invite_logo_view = 772145322;
  public static final int item_date = 772145229;
  public static final int item_memo = 772145232;
  public static final int item_name = 772145230;
  public static final int iv_icon = 772145299;
  public static final int iv_menu = 772145297;
  public static final int iv_qrcode = 772145304;
  public static final int joinedlist_empty_error = 772145196;
  /**
   * left holds 772145152, the lowest value here and 11782 × 65536. right, bottom and all follow at
   * 772145153 to 772145155, although they sit far apart in the listing.
   */
  public static final int left = 772145152;
  public static final int letter_or_complain = 772145362;
  public static final int list_empty = 772145370;
  /**
   * list_more_loading, list_more_default and list_end_has_no_more are adjacent at 772145235 to
   * 772145237. list_more_fail and list_more_text sit far off at 772145368 and 772145369, so a
   * shared prefix does not mean adjacent numbers.
   */
  public static final int list_end_has_no_more = 772145237;
  public static final int list_more_default = 772145236;
  public static final int list_more_fail = 772145368;
  public static final int list_more_loading = 772145235;
  public static final int list_more_text = 772145369;
  public static final int ll_name_and_icon = 772145303;
  public static final int ll_qrcode = 772145302;
  public static final int logo_rl = 772145320;
  public static final int lv = 772145298;
  public static final int member_list = 772145222;
  public static final int member_list_avatar = 772145337;
  public static final int member_list_item = 772145336;
  public static final int member_list_name = 772145338;
  public static final int member_list_pull_refresh = 772145221;
  public static final int member_list_root = 772145219;
  public static final int member_list_title_bar = 772145220;
  public static final int menu_divider = 772145295;
  public static final int menu_divider_line = 772145256;
  public static final int menu_icon = 772145263;
  public static final int menu_name = 772145264;
  public static final int menus_grid_view = 772145192;
  public static final int msg_item = 772145169;
  public static final int myjoined_headview_searchbar = 772145267;
  public static final int myjoined_list = 772145194;
  public static final int myjoined_list_avatar = 772145342;
  public static final int myjoined_list_item = 772145341;
  public static final int myjoined_list_name = 772145343;
  public static final int myjoined_list_title_bar = 772145193;
  public static final int myjoined_search_bar = 772145195;
  public static final int no_groups_default = 772145347;
  public static final int no_reply_text = 772145328;
  public static final int not_disturb_icon = 772145234;
  public static final int option_user_item_main = 772145348;
  public static final int option_user_list = 772145353;
  public static final int option_user_title = 772145352;
  /**
   * The profile_ fields fill 772145354 to 772145363, except for 772145362, which belongs to
   * letter_or_complain. A name search on the prefix therefore misses one value inside that run.
   */
  public static final int profile_best = 772145360;
  public static final int profile_close = 772145354;
  public static final int profile_divider_horizontal = 772145361;
  public static final int profile_divider_vertical = 772145363;
  public static final int profile_icon = 772145356;
  public static final int profile_location = 772145358;
  public static final int profile_logo = 772145355;
  public static final int profile_name = 772145357;
  public static final int profile_praise = 772145359;
  public static final int progress = 772145327;
  public static final int published_content = 772145261;
  public static final int publishend_empty_view = 772145255;
  public static final int quit_group = 772145249;
  public static final int red_dot_alert = 772145226;
  public static final int reply_container = 772145270;
  public static final int right = 772145153;
  public static final int rl_buttons = 772145289;
  public static final int rl_input = 772145285;
  public static final int rl_whole = 772145284;
  public static final int save_button = 772145307;
  public static final int search_feed = 772145364;
  public static final int search_icon = 772145371;
  public static final int search_input_box = 772145372;
  public static final int second_line = 772145231;
  public static final int second_right_icons = 772145233;
  public static final int setting_content = 772145198;
  public static final int share_container = 772145373;
  public static final int short_cut = 772145202;
  public static final int stick_empty_view = 772145308;
  public static final int stick_list = 772145309;
  public static final int stickfeed_digest = 772145265;
  public static final int stickfeed_divider = 772145266;
  public static final int suspend_title_bar = 772145246;
  public static final int swipe = 772145374;
  /**
   * The three tag_ fields take 772145158 to 772145160. They come just after the two float_view_
   * fields and just before group_box_title_bar at 772145161.
   */
  public static final int tag_img_uri = 772145158;
  public static final int tag_object = 772145159;
  public static final int tag_position = 772145160;
  public static final int tail_panel = 772145176;
  public static final int text = 772145292;
  public static final int text_info = 772145340;
  public static final int text_online_users = 772145212;
  public static final int text_zone = 772145339;
  /**
   * title, title_bar and titlebar are three different constants: 772145245, 772145301 and
   * 772145197. The underscore decides which one a reference gets.
   */
  public static final int title = 772145245;
  public static final int title_bar = 772145301;
  public static final int titlebar = 772145197;
  public static final int topic_banner = 772145332;
  public static final int topic_intro = 772145335;
  public static final int topic_listView = 772145210;
  public static final int topic_rl = 772145208;
  public static final int topic_titleBar = 772145209;
  public static final int tvUserName = 772145350;
  public static final int tv_join_tips = 772145305;
  public static final int tv_left_count = 772145287;
  public static final int tv_left_title = 772145296;
  public static final int tv_name = 772145300;
  public static final int unread_rl = 772145345;
  /**
   * user_identity holds 772145382, the highest value in the class. user_logo_view and wall_logo_rl
   * sit just below it at 772145381 and 772145380.
   */
  public static final int user_identity = 772145382;
  public static final int user_list_divider = 772145351;
  public static final int user_logo_view = 772145381;
  public static final int viewStub_no_groups = 772145187;
  public static final int view_earlier_comments = 772145325;
  public static final int view_earlier_progress = 772145326;
  public static final int view_end_text_view = 772145238;
  public static final int wall_default_txt = 772145217;
  /**
   * wall_logo_rl is listed last by name but numbered 772145380, two below the maximum. The end of
   * the listing is therefore not the end of the range.
   */
  public static final int wall_logo_rl = 772145380;
}
