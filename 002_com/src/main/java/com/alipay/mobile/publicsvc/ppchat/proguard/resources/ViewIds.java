/*
 * Maps hundreds of names to fixed int constants in a final class that has no methods and no state.
 * Each field is static final with a literal initializer, so it is a compile-time constant. Code
 * that reads one gets the number copied in at compile time, so a changed value reaches only the
 * classes compiled again against it. Fields are listed by name, not by value, so lines next to
 * each other seldom hold numbers next to each other. No field can be found from another by
 * arithmetic.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

/**
 * Has only static constants, so callers read them as ViewIds.name and need no instance; being
 * compile-time constants, they can also serve as switch case labels.
 */
public final class ViewIds {
    /**
     * account_body (453509164) comes after both of its top dividers in value: long is 453509162
     * and short is 453509163. The order of the list shows nothing about the order of the numbers.
     */
    public static final int account_body = 453509164;
    public static final int account_body_top_long_divider = 453509162;
    public static final int account_body_top_short_divider = 453509163;
    /**
     * action_bar is 453509566, which lies among the pub_jo_* and pub_set_remark_* values
     * (453509563 to 453509570), far from anything else named action.
     */
    public static final int action_bar = 453509566;
    public static final int activity_life = 453509144;
    public static final int add_button = 453509297;
    public static final int add_text = 453509492;
    public static final int add_third_account = 453509183;
    public static final int advertisement = 453509401;
    /**
     * all (453509123) completes a run with left (453509120), right (453509121) and bottom
     * (453509122), though those four lines sit far apart in this list.
     */
    public static final int all = 453509123;
    /**
     * amount_devider (453509614) directly follows the body_* values (453509608 to 453509613), not
     * the other dividers.
     */
    public static final int amount_devider = 453509614;
    /**
     * app_icon through appname_tv take 453509270 to 453509275, but chat_stage_install_progressbar
     * (453509273) is placed inside that run, between app_state_install_tv (453509272) and app_new
     * (453509274).
     */
    public static final int app_icon = 453509270;
    public static final int app_new = 453509274;
    public static final int app_not_valid = 453509271;
    public static final int app_state_install_tv = 453509272;
    public static final int appname_tv = 453509275;
    public static final int badge = 453509450;
    public static final int bannerImage = 453509246;
    public static final int bg = 453509349;
    /**
     * bill_hole_1 is 453509513 and bill_hole_2 is 453509517. The gap of four holds pub_rich_title,
     * line1 and line2, so the suffix is not an offset from a base.
     */
    public static final int bill_hole_1 = 453509513;
    public static final int bill_hole_2 = 453509517;
    /**
     * Among the body_* values, body_main is the lowest (453509608). The title pair (453509609 and
     * 453509610) comes before body_amount (453509611), so the alphabetical order here does not
     * match the numeric order.
     */
    public static final int body_amount = 453509611;
    public static final int body_content = 453509612;
    public static final int body_extra = 453509613;
    public static final int body_main = 453509608;
    public static final int body_title_name = 453509609;
    public static final int body_title_time = 453509610;
    public static final int bottom = 453509122;
    public static final int bottom_divider = 453509402;
    public static final int bottom_layout = 453509145;
    /**
     * btn_cancel (453509471) and btn_confirm (453509472) are adjacent, while btn_close (453509290)
     * belongs to the clean_* run. Names that share a prefix do not share a range.
     */
    public static final int btn_cancel = 453509471;
    public static final int btn_close = 453509290;
    public static final int btn_confirm = 453509472;
    public static final int business_scope = 453509165;
    /**
     * button (453509358) ends a run that starts at mock_data (453509348) and passes through bg,
     * end_bg, the line and switch names, and tips.
     */
    public static final int button = 453509358;
    public static final int calling_card_bar = 453509551;
    public static final int cancel_select = 453509135;
    public static final int cc_message_list = 453509132;
    public static final int cc_message_title = 453509131;
    /**
     * From 453509520 to 453509530 the chat and pub_chat names interleave.
     * pub_chat_msg_header_left, chat_item_blank_left, chat_status_img, pub_chat_background,
     * chat_img, chat_image_loading, chat_item_blank_right, pub_chat_msg_header_right,
     * chat_status_loading, chat_text and pub_chat_msg_sensitive each take the next number in turn.
     */
    public static final int chat_image_loading = 453509525;
    public static final int chat_img = 453509524;
    public static final int chat_item_blank_left = 453509521;
    public static final int chat_item_blank_right = 453509526;
    public static final int chat_mask_view = 453509197;
    public static final int chat_msg_edit_seprator = 453509265;
    /**
     * The other chat_stage_* values lie from 453509277 to 453509281: layout 277, viewpager 278,
     * empty 279, indicator_layout 280, indicator 281.
     */
    public static final int chat_stage_empty = 453509279;
    public static final int chat_stage_indicator = 453509281;
    public static final int chat_stage_indicator_layout = 453509280;
    public static final int chat_stage_install_progressbar = 453509273;
    public static final int chat_stage_layout = 453509277;
    public static final int chat_stage_viewpager = 453509278;
    public static final int chat_status_img = 453509522;
    public static final int chat_status_loading = 453509528;
    public static final int chat_text = 453509529;
    /**
     * chatpp_mainview (453509623) and chatpp_stage_view (453509628) are five apart.
     * input_parent_layout, menu, pub_svc_chat_inputer and chatpp_msg_input_line_bottom fill
     * 453509624 to 453509627.
     */
    public static final int chatpp_mainview = 453509623;
    public static final int chatpp_msg_input_line_bottom = 453509627;
    public static final int chatpp_stage_view = 453509628;
    /**
     * clean_bt (453509289) sits near the end of the run 453509282 to 453509290. That run starts
     * with select_action and select_num and ends with btn_close. The clean_notify_* values are
     * separate at 453509247 to 453509249.
     */
    public static final int clean_bt = 453509289;
    public static final int clean_chose_list = 453509284;
    public static final int clean_close = 453509286;
    public static final int clean_divider = 453509288;
    public static final int clean_list = 453509287;
    public static final int clean_notify_entry = 453509248;
    public static final int clean_notify_ignore = 453509249;
    public static final int clean_notify_view = 453509247;
    public static final int clean_title = 453509285;
    public static final int click_unread = 453509367;
    public static final int conent_layout = 453509629;
    public static final int contact_merchant_icon = 453509398;
    public static final int contact_merchant_text = 453509400;
    /**
     * contacts_letters_list (453509143) and follow_letters_list (453509335) are separate constants
     * with different values, so one cannot stand in for the other.
     */
    public static final int contacts_letters_list = 453509143;
    public static final int container = 453509448;
    public static final int cover_layout_container = 453509428;
    public static final int cover_menu_divider = 453509422;
    /**
     * From 453509589 to 453509594 the order is detail_name, follow_count, detail_desc,
     * fold_unfold_layout, desc_fold_unfold_switch and fold_unfold_arrow. follow_count sits in this
     * block, not with the follow_* run.
     */
    public static final int desc_fold_unfold_switch = 453509593;
    public static final int detail_desc = 453509591;
    public static final int detail_name = 453509589;
    /**
     * divider (453509597) is unrelated to divider_line (453509324). It lies between
     * rl_account_body_container (453509596) and rl_account_body (453509598).
     */
    public static final int divider = 453509597;
    public static final int divider_line = 453509324;
    public static final int dynamic_icon = 453509403;
    public static final int dynamic_info = 453509404;
    public static final int dynamics_empty_holder = 453509442;
    /**
     * The empty_* values run from layout (453509223) through image, title and stub_view to arrow
     * (453509227). menu_layout_container (453509222) comes just before them.
     */
    public static final int empty_arrow = 453509227;
    public static final int empty_image = 453509224;
    public static final int empty_layout = 453509223;
    public static final int empty_stub_view = 453509226;
    public static final int empty_title = 453509225;
    public static final int end_bg = 453509350;
    public static final int fans_num = 453509444;
    public static final int feed_single_img = 453509384;
    public static final int feed_text = 453509383;
    /**
     * follow_feed_* ads and lists take 453509329 to 453509332. life_service_feed_* takes 453509338
     * to 453509341 in the same order. The parallel is only positional, so do not compute one from
     * the other.
     */
    public static final int feeds_box_ad = 453509329;
    public static final int fl_latest_msg = 453509599;
    /**
     * flow_progressbar (453509195), list_mask (453509196) and chat_mask_view (453509197) are
     * consecutive, though their names share nothing.
     */
    public static final int flow_progressbar = 453509195;
    public static final int fold_unfold_arrow = 453509594;
    public static final int fold_unfold_layout = 453509592;
    public static final int follow_ad_image = 453509308;
    public static final int follow_count = 453509590;
    public static final int follow_feed_item = 453509309;
    public static final int follow_feed_list = 453509330;
    public static final int follow_feed_no_msg = 453509331;
    public static final int follow_feed_related_msg = 453509332;
    /**
     * follow_title_search_bar (453509149), follow_switch_strip (453509150) and
     * follow_fragment_pager (453509151) sit apart from the main follow_* run, which begins at
     * follow_header_container (453509299).
     */
    public static final int follow_fragment_pager = 453509151;
    /**
     * The main follow_* run goes from 453509299 to 453509328. publicIcon, publicName,
     * divider_line, pinyinHeader and section_name (453509322 to 453509326) fall inside it.
     */
    public static final int follow_header_container = 453509299;
    public static final int follow_image_summary = 453509317;
    public static final int follow_letters_list = 453509335;
    public static final int follow_life_list = 453509334;
    public static final int follow_list_container = 453509333;
    /**
     * follow_list_stub_view_subscribe (453509140) ends a low run that begins at image_cut_tag
     * (453509124). Nearly every name in that run also appears in other groups elsewhere.
     */
    public static final int follow_list_stub_view_subscribe = 453509140;
    public static final int follow_msg_summary = 453509318;
    public static final int follow_msg_time = 453509319;
    public static final int follow_progress = 453509415;
    public static final int follow_public_icon = 453509310;
    public static final int follow_public_name = 453509314;
    public static final int follow_rec_add_button = 453509305;
    public static final int follow_rec_add_button_container = 453509304;
    public static final int follow_rec_image = 453509300;
    public static final int follow_rec_more_image = 453509301;
    /**
     * follow_rec_msg_summary (453509327) and follow_rec_msg_time (453509328) are apart from the
     * other follow_rec_* values (453509300 to 453509307). A range check over follow_rec_* would
     * miss them.
     */
    public static final int follow_rec_msg_summary = 453509327;
    public static final int follow_rec_msg_time = 453509328;
    public static final int follow_rec_notice_text = 453509302;
    public static final int follow_rec_progress = 453509306;
    public static final int follow_rec_public_icon = 453509303;
    public static final int follow_rec_public_name = 453509307;
    public static final int follow_right_arrow = 453509311;
    public static final int follow_service_notice = 453509313;
    public static final int follow_service_pull_refresh = 453509336;
    public static final int follow_service_tag_container = 453509320;
    public static final int follow_summary_container = 453509316;
    public static final int follow_switch_strip = 453509150;
    public static final int follow_title_search_bar = 453509149;
    public static final int follow_top_badge = 453509315;
    public static final int follow_unread_badge_view = 453509312;
    /**
     * footer_end_view_line_left (453509258) and footer_end_view_line_right (453509259) follow
     * view_end_text_view (453509257) and the list_* load states (453509251 to 453509256).
     */
    public static final int footer_end_view_line_left = 453509258;
    public static final int footer_end_view_line_right = 453509259;
    public static final int fragmentContainer = 453509479;
    /**
     * framework_pullrefresh_loading, progress and text are 453509604 to 453509606.
     * service_remind_main follows at 453509607.
     */
    public static final int framework_pullrefresh_loading = 453509604;
    public static final int framework_pullrefresh_progress = 453509605;
    public static final int framework_pullrefresh_text = 453509606;
    /**
     * The frequently_* values run from frequently_follow_list (453509337) to
     * frequently_list_horizontal (453509347). frequently_follow_layout (453509342) comes before
     * frequently_follow_icon (453509343).
     */
    public static final int frequently_follow_icon = 453509343;
    public static final int frequently_follow_layout = 453509342;
    public static final int frequently_follow_list = 453509337;
    public static final int frequently_follow_name = 453509344;
    public static final int frequently_list_horizontal = 453509347;
    public static final int frequently_text = 453509346;
    public static final int frequently_view_layout = 453509345;
    /**
     * By value the function_setting_* names run from title_bar (453509532) to function_off
     * (453509544). function_on (453509543) is one below function_off, though it is listed after
     * it.
     */
    public static final int function_setting_back = 453509540;
    public static final int function_setting_clear_message_record = 453509542;
    public static final int function_setting_function_description = 453509538;
    public static final int function_setting_function_image = 453509534;
    public static final int function_setting_function_name = 453509535;
    public static final int function_setting_function_off = 453509544;
    public static final int function_setting_function_on = 453509543;
    public static final int function_setting_network_error = 453509533;
    public static final int function_setting_receive_news_check = 453509541;
    /**
     * function_setting_status_icon (453509537) and function_setting_useable_icon (453509536) swap
     * places compared with their order in this list.
     */
    public static final int function_setting_status_icon = 453509537;
    public static final int function_setting_status_on_linearLayout = 453509539;
    public static final int function_setting_title_bar = 453509532;
    public static final int function_setting_useable_icon = 453509536;
    public static final int grid_item_rl = 453509269;
    public static final int grid_item_root = 453509268;
    public static final int header_container = 453509432;
    public static final int header_unread_text = 453509369;
    public static final int history_message_item_main = 453509370;
    public static final int history_msg = 453509172;
    /**
     * home_apps_grid (453509276) falls between appname_tv (453509275) and chat_stage_layout
     * (453509277).
     */
    public static final int home_apps_grid = 453509276;
    public static final int icon = 453509447;
    public static final int icon_wrap = 453509505;
    public static final int image = 453509457;
    public static final int image_cut_tag = 453509124;
    /**
     * image_item_0 is 453509456 but image_item_1 is 453509459. image (453509457) and title
     * (453509458) sit between them, so image_item_0 + n does not give image_item_n.
     */
    public static final int image_item_0 = 453509456;
    public static final int image_item_1 = 453509459;
    public static final int image_item_2 = 453509460;
    public static final int image_item_3 = 453509461;
    public static final int image_round_tag = 453509125;
    /**
     * The img_* values run from img_from_info_parent (453509467) through img_from_user and
     * img_from_time to img_confirm_op_parent (453509470). thumbnail_parent and thumbnail
     * (453509463, 453509464) come just before them.
     */
    public static final int img_confirm_op_parent = 453509470;
    public static final int img_from_info_parent = 453509467;
    public static final int img_from_time = 453509469;
    public static final int img_from_user = 453509468;
    public static final int info_layout = 453509417;
    /**
     * Going up from switch_input (453509261), the input bar names are switch_input_devider,
     * input_edit_container, input_edit, chat_msg_edit_seprator and input_more_type, then sendBtn
     * (453509267).
     */
    public static final int input_edit = 453509264;
    public static final int input_edit_container = 453509263;
    public static final int input_more_type = 453509266;
    public static final int input_parent_layout = 453509624;
    public static final int item_arrow = 453509171;
    public static final int item_desc = 453509409;
    public static final int item_image_view = 453509407;
    public static final int item_layout = 453509321;
    public static final int item_name = 453509408;
    /**
     * iv_account_body_certified (453509296) lies in a run from iv_logo (453509291) to
     * tv_first_char (453509298), together with tv_name and the ll/tv_account_body names.
     */
    public static final int iv_account_body_certified = 453509296;
    public static final int iv_cover_image = 453509587;
    public static final int iv_logo = 453509291;
    public static final int iv_watermark = 453509588;
    public static final int left = 453509120;
    /**
     * left_kuo_hao (453509419) and right_kuo_hao (453509421) enclose life_category (453509420).
     * Inserting between them would break that adjacency.
     */
    public static final int left_kuo_hao = 453509419;
    public static final int left_line = 453509353;
    public static final int life_category = 453509420;
    public static final int life_certify_icon = 453509426;
    public static final int life_city = 453509424;
    public static final int life_cover = 453509412;
    /**
     * life_credit_services_container (453509166) is followed by the four life_miniprograms_*
     * values (453509167 to 453509170). name_tag comes first and icon_container last.
     */
    public static final int life_credit_services_container = 453509166;
    public static final int life_follow_btn = 453509413;
    public static final int life_follow_checkbox = 453509414;
    public static final int life_home_follow_source = 453509431;
    /**
     * life_home_follow_source_container (453509429) is lower than life_home_follow_source_cancel
     * (453509430), which is lower than life_home_follow_source (453509431).
     */
    public static final int life_home_follow_source_cancel = 453509430;
    public static final int life_home_follow_source_container = 453509429;
    public static final int life_list_view = 453509147;
    public static final int life_logo = 453509423;
    public static final int life_logo_container = 453509427;
    public static final int life_logo_layout = 453509425;
    public static final int life_miniprograms_container = 453509168;
    public static final int life_miniprograms_icon_container = 453509170;
    public static final int life_miniprograms_name_tag = 453509167;
    public static final int life_miniprograms_top_divider = 453509169;
    public static final int life_name = 453509418;
    /**
     * life_service_activity_root (453509152) and life_service_search_bar (453509153) begin a run
     * that goes on through titlebar, setting_content and the pub_* profile names up to pub_desc
     * (453509161).
     */
    public static final int life_service_activity_root = 453509152;
    public static final int life_service_feed_list = 453509339;
    public static final int life_service_feed_no_msg = 453509340;
    public static final int life_service_feed_related_msg = 453509341;
    public static final int life_service_feeds_box_ad = 453509338;
    public static final int life_service_search_bar = 453509153;
    public static final int life_set_unfollow = 453509187;
    public static final int life_title_bar = 453509148;
    public static final int life_top_switch = 453509175;
    /**
     * life_upgrade_confirm (453509441) follows the special_* values (453509433 to 453509440)
     * rather than any life_* value.
     */
    public static final int life_upgrade_confirm = 453509441;
    /**
     * line1 (453509515) and line2 (453509516) are adjacent. The digits count up here but not in
     * other suffix pairs such as bill_hole_1 and bill_hole_2.
     */
    public static final int line1 = 453509515;
    public static final int line2 = 453509516;
    public static final int line_layout = 453509352;
    /**
     * linearLayout1 (453509486) sits among the pp_* values, between pp_tvCategoryItemDesc
     * (453509485) and pp_ivResultPic (453509487).
     */
    public static final int linearLayout1 = 453509486;
    public static final int list = 453509134;
    public static final int listContainer = 453509480;
    public static final int list_empty = 453509255;
    public static final int list_end_has_no_more = 453509256;
    public static final int list_mask = 453509196;
    /**
     * The list_more_* states are loading (453509252), fail (453509253) and text (453509254).
     * loading (453509251) comes just before them.
     */
    public static final int list_more_fail = 453509253;
    public static final int list_more_loading = 453509252;
    public static final int list_more_text = 453509254;
    public static final int list_view = 453509142;
    public static final int ll_account_body = 453509293;
    public static final int ll_hot_service = 453509595;
    public static final int loading = 453509251;
    public static final int loading_view = 453509452;
    public static final int memo = 453509451;
    /**
     * menu (453509625) has no numeric link to menu_icon (453509385), menu_icon_iv (453509410),
     * menu_item (453509549) or menu_tag (453509126).
     */
    public static final int menu = 453509625;
    public static final int menu_icon = 453509385;
    public static final int menu_icon_iv = 453509410;
    /**
     * menu_item_container (453509546) is the lowest of the menu_item_* values. text, icon, item
     * and divider follow at 453509547 to 453509550.
     */
    public static final int menu_item = 453509549;
    public static final int menu_item_container = 453509546;
    public static final int menu_item_divider = 453509550;
    public static final int menu_item_icon = 453509548;
    public static final int menu_item_text = 453509547;
    public static final int menu_layout_container = 453509222;
    public static final int menu_layout_ll = 453509228;
    public static final int menu_name = 453509386;
    public static final int menu_name_tv = 453509411;
    public static final int menu_progress = 453509406;
    public static final int menu_tag = 453509126;
    public static final int menus_grid_view = 453509188;
    /**
     * The message_* names interleave from message_right_fl (453509371) to message_left_time
     * (453509382). Right-side values (371 to 375) come before the left-side ones (376 to 382), and
     * message_user_name and message_remind_content fall within the left block.
     */
    public static final int message_left_account_iv = 453509377;
    public static final int message_left_like_iv = 453509381;
    public static final int message_left_ll = 453509378;
    public static final int message_left_time = 453509382;
    public static final int message_left_whole_ll = 453509376;
    public static final int message_remind_content = 453509380;
    public static final int message_right_fl = 453509371;
    public static final int message_right_image_fl = 453509372;
    public static final int message_right_iv = 453509373;
    public static final int message_right_tv = 453509375;
    public static final int message_right_video_icon = 453509374;
    public static final int message_user_name = 453509379;
    public static final int mock_data = 453509348;
    public static final int msg_dot_red_bubble = 453509507;
    public static final int msg_switch = 453509176;
    public static final int multi_panle_main = 453509455;
    public static final int name = 453509449;
    public static final int name_layout = 453509416;
    public static final int netError = 453509481;
    public static final int new_feature_tips = 453509351;
    public static final int noRecomend = 453509602;
    /**
     * no_chat_empty (453509473) and no_chat_subscribe_empty (453509474) are far from
     * no_chat_stub_view and no_chat_stub_view_subscribe (453509503 and 453509504).
     */
    public static final int no_chat_empty = 453509473;
    public static final int no_chat_stub_view = 453509503;
    public static final int no_chat_stub_view_subscribe = 453509504;
    public static final int no_chat_subscribe_empty = 453509474;
    public static final int no_dynamic_msg = 453509443;
    public static final int nodisturb_icon = 453509512;
    public static final int notFound = 453509482;
    public static final int offline_layout = 453509230;
    /**
     * pager (453509478) lies in a run from viewpagerContainer (453509476) to notFound (453509482),
     * with switchTab, fragmentContainer, listContainer and netError.
     */
    public static final int pager = 453509478;
    public static final int pinyinHeader = 453509325;
    public static final int popwin = 453509630;
    public static final int position_tag = 453509127;
    /**
     * The pp_* values fill 453509483 to 453509494, with linearLayout1 and add_text mixed in.
     * pp_noNetResult (453509190) is far outside that range.
     */
    public static final int pp_addbtn_layout = 453509490;
    public static final int pp_ivCategoryItemPic = 453509483;
    public static final int pp_ivResultPic = 453509487;
    public static final int pp_noNetResult = 453509190;
    public static final int pp_tvAdded = 453509493;
    public static final int pp_tvCategoryItemDesc = 453509485;
    public static final int pp_tvCategoryItemName = 453509484;
    public static final int pp_tvProcess = 453509494;
    public static final int pp_tvResultDesc = 453509489;
    public static final int pp_tvResultName = 453509488;
    public static final int pp_tvToAdd = 453509491;
    /**
     * ppchat_addflow_panel (453509192) is one below ppchat_addflow_header (453509193).
     * ppchat_addfollow_addbutton (453509194) follows.
     */
    public static final int ppchat_addflow_header = 453509193;
    public static final int ppchat_addflow_panel = 453509192;
    public static final int ppchat_addfollow_addbutton = 453509194;
    /**
     * pplistContainer (453509141) and pplist_empty_view_stub (453509139) are low values.
     * pplist_home_empty (453509500) and pplist_empty_recommend_list (453509501) are high values,
     * so the pplist prefix covers two ranges.
     */
    public static final int pplistContainer = 453509141;
    public static final int pplist_empty_recommend_list = 453509501;
    public static final int pplist_empty_view_stub = 453509139;
    public static final int pplist_fragment = 453509220;
    public static final int pplist_home_empty = 453509500;
    public static final int pplist_stub_view_subscribe = 453509219;
    public static final int progressbar_downloading = 453509466;
    public static final int pub_account_info = 453509156;
    public static final int pub_avatar = 453509157;
    /**
     * Settings rows mostly put a value just before its divider: pub_button 200/201, pub_qrcode
     * 202/203, pub_top_switch 204/205, pub_new_message_switch 206/207, pub_vip_switch 208/209.
     * pub_third_account_add_divider (453509212) comes before pub_third_account_add (453509213), so
     * the pattern is not a rule.
     */
    public static final int pub_button = 453509200;
    public static final int pub_button_divider = 453509201;
    public static final int pub_chat_background = 453509523;
    public static final int pub_chat_msg_header_left = 453509520;
    public static final int pub_chat_msg_header_right = 453509527;
    public static final int pub_chat_msg_sensitive = 453509530;
    public static final int pub_chat_msg_time = 453509387;
    public static final int pub_complaint = 453509186;
    public static final int pub_content = 453509199;
    public static final int pub_desc = 453509161;
    public static final int pub_follow_count = 453509159;
    public static final int pub_gap = 453509160;
    public static final int pub_home_fragment = 453509189;
    /**
     * pub_img_txt_title_layout (453509561) sits between row_img (453509560) and
     * pub_title_text_container (453509562).
     */
    public static final int pub_img_txt_title_layout = 453509561;
    /**
     * pub_jo_img (453509396) and pub_jo_des (453509397) are far from pub_jo_title (453509563) and
     * pub_jo_time (453509565). pub_rich_title_icon (453509564) lies between the latter two.
     */
    public static final int pub_jo_des = 453509397;
    public static final int pub_jo_img = 453509396;
    public static final int pub_jo_time = 453509565;
    public static final int pub_jo_title = 453509563;
    public static final int pub_message_common_layout = 453509531;
    /**
     * pub_message_first_item (453509388) is followed by pub_rich_msg_first (453509389) and
     * pub_rich_first_item_layout_time (453509390). The other pub_rich_first_item_layout is at
     * 453509556.
     */
    public static final int pub_message_first_item = 453509388;
    public static final int pub_message_item_layout = 453509394;
    public static final int pub_message_just_one = 453509395;
    /**
     * pub_message_month_devider_layout (453509453) is one below pub_message_month_devider
     * (453509454). pub_monthDivide (453509545) is a separate constant.
     */
    public static final int pub_message_month_devider = 453509454;
    public static final int pub_message_month_devider_layout = 453509453;
    public static final int pub_monthDivide = 453509545;
    public static final int pub_msg_rich_raw_content = 453509559;
    public static final int pub_name = 453509158;
    public static final int pub_network_error = 453509198;
    public static final int pub_new_message_switch = 453509206;
    public static final int pub_new_message_switch_divider = 453509207;
    public static final int pub_qrcode = 453509202;
    public static final int pub_qrcode_divider = 453509203;
    public static final int pub_recall_text = 453509553;
    public static final int pub_remove_third_account = 453509571;
    /**
     * pub_rich_action_layout (453509554) is one below pub_rich_action (453509555).
     * pub_rich_first_item_layout, pub_rich_img, pub_rich_title2 and pub_msg_rich_raw_content
     * follow up to 453509559.
     */
    public static final int pub_rich_action = 453509555;
    public static final int pub_rich_action_layout = 453509554;
    public static final int pub_rich_first_item_layout = 453509556;
    public static final int pub_rich_first_item_layout_time = 453509390;
    public static final int pub_rich_img = 453509557;
    public static final int pub_rich_msg_first = 453509389;
    public static final int pub_rich_multiple_row_layout = 453509391;
    public static final int pub_rich_title = 453509514;
    public static final int pub_rich_title2 = 453509558;
    public static final int pub_rich_title_icon = 453509564;
    public static final int pub_rich_title_line = 453509572;
    /**
     * pub_set_frezee (453509214), pub_set_follow_on (453509215) and pub_set_follow_off (453509216)
     * are consecutive in that order. The reverse listing here does not change the numbers.
     */
    public static final int pub_set_follow_off = 453509216;
    public static final int pub_set_follow_on = 453509215;
    public static final int pub_set_frezee = 453509214;
    public static final int pub_set_remark_edit_text = 453509567;
    public static final int pub_set_remark_name = 453509570;
    public static final int pub_single_img_text_container = 453509392;
    public static final int pub_sv_no_data_layout = 453509601;
    public static final int pub_svc_chat_inputer = 453509626;
    public static final int pub_third_account_add = 453509213;
    public static final int pub_third_account_add_container = 453509211;
    public static final int pub_third_account_add_divider = 453509212;
    public static final int pub_third_account_container = 453509184;
    public static final int pub_third_account_list = 453509210;
    public static final int pub_third_account_name = 453509569;
    public static final int pub_title = 453509221;
    public static final int pub_title_text_container = 453509562;
    /**
     * The pub_todo_* values run header (453509573), title (453509574), content (453509575). The
     * pub_trade_msg_* and pub_trade_no_* values continue from 453509576 to 453509584.
     */
    public static final int pub_todo_content = 453509575;
    public static final int pub_todo_header = 453509573;
    public static final int pub_todo_title = 453509574;
    public static final int pub_top_switch = 453509204;
    public static final int pub_top_switch_divider = 453509205;
    public static final int pub_trade_fragment = 453509568;
    public static final int pub_trade_msg_content_layout = 453509576;
    /**
     * pub_trade_msg_header_left (453509393) is far from pub_trade_msg_header_right (453509584), so
     * the two sides are not a numeric pair.
     */
    public static final int pub_trade_msg_header_left = 453509393;
    public static final int pub_trade_msg_header_right = 453509584;
    public static final int pub_trade_msg_num = 453509578;
    public static final int pub_trade_msg_status = 453509580;
    public static final int pub_trade_msg_time = 453509579;
    public static final int pub_trade_msg_title = 453509577;
    public static final int pub_trade_no_content = 453509581;
    public static final int pub_trade_no_info = 453509583;
    public static final int pub_trade_no_name = 453509582;
    public static final int pub_vip_divider = 453509209;
    public static final int pub_vip_switch = 453509208;
    /**
     * publicIcon (453509322) and publicIcon1 (453509506) are separate constants. The trailing 1 is
     * not an offset.
     */
    public static final int publicIcon = 453509322;
    public static final int publicIcon1 = 453509506;
    public static final int publicName = 453509323;
    public static final int public_home_list = 453509502;
    public static final int publish_button = 453509229;
    public static final int publish_retry_banner = 453509446;
    public static final int pushOverView = 453509250;
    /**
     * qr_code (453509173) and qr_code_view (453509552) are unrelated values. qr_code_view falls
     * between calling_card_bar (453509551) and pub_recall_text (453509553).
     */
    public static final int qr_code = 453509173;
    public static final int qr_code_view = 453509552;
    /**
     * red_dot (453509399) lies between contact_merchant_icon (453509398) and contact_merchant_text
     * (453509400).
     */
    public static final int red_dot = 453509399;
    public static final int remind_message = 453509130;
    public static final int right = 453509121;
    public static final int right_kuo_hao = 453509421;
    public static final int right_line = 453509354;
    public static final int rl_account_body = 453509598;
    public static final int rl_account_body_container = 453509596;
    public static final int rl_cover = 453509586;
    public static final int row_img = 453509560;
    public static final int row_text = 453509518;
    public static final int row_value = 453509519;
    public static final int section_name = 453509326;
    public static final int select_action = 453509282;
    public static final int select_num = 453509283;
    public static final int selection_count = 453509136;
    public static final int sendBtn = 453509267;
    /**
     * service_button (453509620) is the last of the service_* values. The run goes extra_text 615,
     * extra_des 616, header 617, icon 618, name 619.
     */
    public static final int service_button = 453509620;
    public static final int service_extra_des = 453509616;
    public static final int service_extra_text = 453509615;
    public static final int service_header = 453509617;
    public static final int service_icon = 453509618;
    public static final int service_name = 453509619;
    public static final int service_remind_main = 453509607;
    public static final int setting_content = 453509155;
    public static final int setting_content_parent = 453509231;
    /**
     * From setting_location_switch_container (453509178) the order is switch, permission_button,
     * switch_text and permission_notice, ending at 453509182.
     */
    public static final int setting_location_permission_button = 453509180;
    public static final int setting_location_permission_notice = 453509182;
    public static final int setting_location_switch = 453509179;
    public static final int setting_location_switch_container = 453509178;
    public static final int setting_location_switch_text = 453509181;
    /**
     * special_title (453509433) through special_list_view (453509440) run in an order unlike this
     * listing. special_image_mode_layout (434) comes before special_image (435).
     */
    public static final int special_content_bg = 453509436;
    public static final int special_desc = 453509438;
    public static final int special_image = 453509435;
    public static final int special_image_mode_layout = 453509434;
    public static final int special_link = 453509439;
    public static final int special_list_view = 453509440;
    public static final int special_name = 453509437;
    public static final int special_title = 453509433;
    /**
     * store_icon (453509495), store_text_other (453509496) and store_arrow (453509497) are
     * consecutive. store_tip_view (453509191) is apart from them.
     */
    public static final int store_arrow = 453509497;
    public static final int store_icon = 453509495;
    public static final int store_text_other = 453509496;
    public static final int store_tip_view = 453509191;
    public static final int sub_menu_indicator = 453509405;
    public static final int submit = 453509137;
    public static final int subscribe_empty_image = 453509475;
    public static final int subscribe_list_empty_stub = 453509621;
    public static final int sv_life_detail = 453509585;
    public static final int swipe = 453509622;
    public static final int switchTab = 453509477;
    public static final int switch_hand = 453509355;
    public static final int switch_input = 453509261;
    public static final int switch_input_devider = 453509262;
    public static final int switch_tips = 453509356;
    /**
     * table_left_text (453509508), table_right_time (453509509), table_left_text_1 (453509510) and
     * table_left_text_2 (453509511) interleave. table_main_text and table_sub_text (453509498,
     * 453509499) sit elsewhere.
     */
    public static final int table_left_text = 453509508;
    public static final int table_left_text_1 = 453509510;
    public static final int table_left_text_2 = 453509511;
    public static final int table_main_text = 453509498;
    public static final int table_right_time = 453509509;
    public static final int table_sub_text = 453509499;
    public static final int tag_img_uri = 453509128;
    public static final int text_menu_layout_container = 453509146;
    public static final int third_account = 453509185;
    public static final int third_account_layout = 453509174;
    /**
     * third_item_container (453509631), third_name (453509632), third_menu_divider (453509633) and
     * third_menu_list_view (453509634) are consecutive.
     */
    public static final int third_item_container = 453509631;
    public static final int third_menu_divider = 453509633;
    public static final int third_menu_list_view = 453509634;
    public static final int third_name = 453509632;
    public static final int thumbnail = 453509464;
    public static final int thumbnail_parent = 453509463;
    public static final int tips = 453509357;
    /**
     * title (453509458), titleBar (453509217), title_bar (453509138) and titlebar (453509154) are
     * four different constants. Choosing by spelling alone can pick the wrong number.
     */
    public static final int title = 453509458;
    public static final int titleBar = 453509217;
    public static final int title_bar = 453509138;
    public static final int titlebar = 453509154;
    /**
     * The first tmlife_* block runs from tmlife_avatar (453509232) to tmlife_unfollow (453509243).
     * Each block_* value is one below the name it precedes: block_share_token 237 and share_token
     * 238, block_top 239 and top_switch 240, block_complaint 241 and complaint 242.
     */
    public static final int tmlife_avatar = 453509232;
    public static final int tmlife_block_business_info = 453509234;
    public static final int tmlife_block_complaint = 453509241;
    public static final int tmlife_block_share_token = 453509237;
    public static final int tmlife_block_top = 453509239;
    public static final int tmlife_business_address = 453509236;
    public static final int tmlife_business_contact_detail = 453509235;
    public static final int tmlife_complaint = 453509242;
    public static final int tmlife_entry_container = 453509218;
    /**
     * The second tmlife_* block runs from tmlife_followed_header_parent (453509359) to
     * tmlife_icon_container (453509366). It is unrelated to the first block in value.
     */
    public static final int tmlife_followed_account_container = 453509364;
    public static final int tmlife_followed_account_parent = 453509363;
    public static final int tmlife_followed_header = 453509360;
    public static final int tmlife_followed_header_parent = 453509359;
    public static final int tmlife_header_icon = 453509361;
    public static final int tmlife_header_name = 453509362;
    public static final int tmlife_icon_container = 453509366;
    public static final int tmlife_name = 453509233;
    public static final int tmlife_name_tag = 453509365;
    public static final int tmlife_share_token = 453509238;
    public static final int tmlife_top_switch = 453509240;
    public static final int tmlife_unfollow = 453509243;
    public static final int top_tip = 453509133;
    public static final int touch_iamge_view = 453509462;
    public static final int tv_account_body_name = 453509295;
    public static final int tv_account_body_title = 453509294;
    public static final int tv_first_char = 453509298;
    public static final int tv_follow_later = 453509600;
    public static final int tv_name = 453509292;
    public static final int txt_downloading_hint = 453509465;
    /**
     * unread_rl (453509368) lies between click_unread (453509367) and header_unread_text
     * (453509369). unread_tip_layout (453509445) is apart.
     */
    public static final int unread_rl = 453509368;
    public static final int unread_tip_layout = 453509445;
    public static final int url_tag = 453509129;
    public static final int view_end_text_view = 453509257;
    public static final int viewpagerContainer = 453509476;
    public static final int vip_switch = 453509177;
    public static final int welcome_msg = 453509603;
    /**
     * withoutNewsViewStub (453509260) is apart from without_news_img (453509244) and
     * without_news_text (453509245), which are followed by bannerImage (453509246).
     */
    public static final int withoutNewsViewStub = 453509260;
    public static final int without_news_img = 453509244;
    public static final int without_news_text = 453509245;
}
