package com.alipay.mobile.socialcardwidget;

/**
 * View and tag IDs have type 0x02. delete_card_tag is 0x65020000 and progress is 0x65020101, so
 * there are 258 entries. They are not numbered in name order: action_root is 8, divider is 9,
 * action is 10. All values have top byte 0x65. View.setTag(int, Object) rejects keys whose top
 * byte is below 2, so any of these is accepted as such a key.
 */
public final class R$id {
    public static final int action = 1694629898;
    /**
     * Entries 0 to 7 are delete_card_tag, view_source_index, none, mail_phone_url, html, all,
     * card_save_tag and tag_layout_helper_bg, in that order. numbering continues here at 8.
     */
    public static final int action_root = 1694629896;
    public static final int all = 1694629893;
    public static final int article_action = 1694629920;
    public static final int article_container = 1694629909;
    public static final int article_content = 1694629918;
    public static final int article_image = 1694629911;
    public static final int article_image_container = 1694629910;
    public static final int article_logo = 1694629916;
    public static final int article_play = 1694629914;
    public static final int article_praise_divider = 1694629919;
    public static final int article_recommend = 1694629922;
    public static final int article_status_bar = 1694629913;
    public static final int article_text_container = 1694629915;
    public static final int article_title = 1694629917;
    public static final int article_words = 1694629908;
    /**
     * background (0x65020100) and progress (0x65020101) are the last two entries, after the 0xFF
     * of sub_title.
     */
    public static final int background = 1694630144;
    public static final int bottom_divider = 1694630058;
    public static final int bottom_info = 1694629944;
    public static final int bottom_info_right = 1694630059;
    public static final int bottom_panel = 1694630057;
    public static final int box_zone = 1694629976;
    public static final int btn_option = 1694630044;
    public static final int btn_remove = 1694630025;
    public static final int buy_list = 1694630017;
    public static final int card_save_tag = 1694629894;
    public static final int category_big_image_action = 1694630083;
    public static final int category_big_image_image = 1694630080;
    public static final int category_big_image_root = 1694630079;
    public static final int category_big_image_sub_title = 1694630082;
    public static final int category_big_image_title = 1694630081;
    public static final int cell_recommend = 1694630133;
    public static final int cell_recommend_content = 1694630138;
    public static final int cell_recommend_logo = 1694630135;
    public static final int cell_recommend_name = 1694630137;
    public static final int cell_recommend_panel = 1694630134;
    public static final int cell_recommend_text_area = 1694630136;
    public static final int center_img = 1694629945;
    public static final int color_box_container = 1694629929;
    public static final int comments_more = 1694630086;
    /**
     * This ID (0x650200BD) is unrelated to R$layout.common_text (0x65040027). Inflate with the
     * layout field and find the view with this one.
     */
    public static final int common_text = 1694630077;
    public static final int common_text_btn = 1694630078;
    public static final int compare_middle_panel = 1694629941;
    public static final int compare_middle_text = 1694629943;
    public static final int compare_top_text = 1694629942;
    public static final int contact_panel = 1694630038;
    public static final int content = 1694629953;
    public static final int content_view = 1694630007;
    public static final int default_template_divider = 1694629946;
    public static final int default_template_pair_layout = 1694629950;
    public static final int default_template_top_layout = 1694629947;
    public static final int delete_card_tag = 1694629888;
    public static final int desc = 1694629960;
    /**
     * desc1, desc2 and desc3 are consecutive, 0x6502005E to 0x65020060. desc is a separate entry
     * at 0x65020048.
     */
    public static final int desc1 = 1694629982;
    public static final int desc2 = 1694629983;
    public static final int desc3 = 1694629984;
    public static final int details = 1694629900;
    public static final int details_divider = 1694629899;
    public static final int divider = 1694629897;
    public static final int economics_bg = 1694630088;
    public static final int economics_bottom_content = 1694630091;
    public static final int economics_middle_content = 1694630090;
    public static final int economics_middle_content_hidden = 1694630092;
    public static final int economics_top_content = 1694630089;
    public static final int ext_ctrl = 1694629988;
    public static final int ext_icon = 1694629903;
    public static final int ext_status = 1694629987;
    public static final int extralInfo = 1694629912;
    public static final int fb_image = 1694630094;
    public static final int fb_text = 1694630093;
    public static final int flt_text = 1694629940;
    public static final int footer_end_view_line_left = 1694629994;
    public static final int footer_end_view_line_right = 1694629995;
    public static final int grade = 1694629961;
    public static final int horizontal_list = 1694629964;
    public static final int html = 1694629892;
    public static final int icon_video = 1694630140;
    public static final int img = 1694629954;
    public static final int imgLogo = 1694630026;
    public static final int img_bk = 1694630139;
    public static final int img_content = 1694630019;
    public static final int img_cover = 1694629955;
    public static final int img_more = 1694630020;
    public static final int img_top = 1694629998;
    public static final int info_area = 1694630065;
    public static final int information_bar_content = 1694629967;
    public static final int information_bar_icon = 1694629965;
    public static final int information_bar_title = 1694629966;
    public static final int internal_content = 1694629972;
    public static final int internal_image = 1694629968;
    public static final int internal_tag = 1694629971;
    public static final int internal_title = 1694629970;
    /**
     * item1 to item6 are consecutive, 0x65020071 to 0x65020076. item1 + i gives item(i+1) only for
     * i from 0 to 5.
     */
    public static final int item1 = 1694630001;
    public static final int item2 = 1694630002;
    public static final int item3 = 1694630003;
    public static final int item4 = 1694630004;
    public static final int item5 = 1694630005;
    public static final int item6 = 1694630006;
    public static final int iv_btn_img = 1694630045;
    public static final int iv_envelope_cover = 1694630132;
    public static final int iv_head = 1694630037;
    public static final int iv_play = 1694630063;
    public static final int iv_real_name = 1694630042;
    public static final int iv_red_envelope = 1694630131;
    public static final int iv_red_envelope_full = 1694630130;
    /**
     * lImg, lTitle and lDesc are 0x650200E0 to 0x650200E2, and rDesc follows at 0x650200E3. Their
     * order is not name order.
     */
    public static final int lDesc = 1694630114;
    public static final int lImg = 1694630112;
    public static final int lTitle = 1694630113;
    public static final int left_component = 1694629951;
    public static final int left_content = 1694629932;
    public static final int left_icon = 1694630054;
    public static final int left_image = 1694629930;
    public static final int left_title = 1694629931;
    public static final int life_record_image_images = 1694630096;
    public static final int life_record_image_topbar = 1694630095;
    public static final int life_record_link_linkbox = 1694630098;
    public static final int life_record_link_topbar = 1694630097;
    public static final int life_record_puretext_text = 1694630100;
    public static final int life_record_puretext_topbar = 1694630099;
    public static final int life_serve_component_down = 1694630103;
    public static final int life_serve_component_image = 1694630104;
    public static final int life_serve_component_sub_title = 1694630110;
    public static final int life_serve_component_sub_title_container = 1694630108;
    public static final int life_serve_component_sub_title_logo = 1694630109;
    public static final int life_serve_component_sub_title_tail = 1694630111;
    public static final int life_serve_component_title = 1694630107;
    public static final int life_serve_component_title_container = 1694630105;
    public static final int life_serve_component_title_label = 1694630106;
    public static final int life_serve_component_up = 1694630102;
    public static final int line = 1694629985;
    public static final int linkAction = 1694629928;
    public static final int link_action_view = 1694629973;
    public static final int link_box_content = 1694629981;
    public static final int link_box_image = 1694629977;
    public static final int link_box_title = 1694629980;
    public static final int list_end_has_more = 1694629991;
    public static final int list_end_has_no_more = 1694629992;
    public static final int list_more_loading = 1694629990;
    /**
     * llBottomPanel (0x65020046) and ll_bottom_panel (0x65020090) are different IDs. findViewById
     * with one returns null for a view that carries only the other.
     */
    public static final int llBottomPanel = 1694629958;
    public static final int llCommentsPanel = 1694630087;
    public static final int llContainer = 1694630085;
    public static final int ll_bottom_panel = 1694630032;
    public static final int ll_content_panel = 1694629969;
    public static final int ll_img_container = 1694630031;
    public static final int ll_mid = 1694630000;
    public static final int ll_text_panel = 1694630021;
    public static final int ll_top = 1694629999;
    public static final int mail_phone_url = 1694629891;
    public static final int main_title = 1694630142;
    public static final int middle_container = 1694630072;
    public static final int middle_disc = 1694630076;
    public static final int middle_star = 1694630075;
    public static final int middle_stub = 1694629926;
    public static final int middle_sub_title = 1694630074;
    public static final int middle_title = 1694630073;
    public static final int name_area = 1694630040;
    public static final int no_data_icon = 1694630008;
    public static final int none = 1694629890;
    public static final int notice_bar_component = 1694630101;
    public static final int notice_bar_perfix = 1694630120;
    public static final int notice_bar_suffix = 1694630121;
    public static final int notification_msg_box = 1694630118;
    public static final int notification_msg_image = 1694630116;
    public static final int notification_new_msg_dot = 1694630119;
    public static final int notification_title = 1694630117;
    public static final int notify_info = 1694630016;
    public static final int notify_status = 1694630015;
    public static final int notify_title = 1694630013;
    public static final int notify_title_left_img = 1694630012;
    public static final int notify_title_right_img = 1694630014;
    public static final int pl_img = 1694630062;
    public static final int play_icon = 1694629978;
    public static final int praise_icon = 1694629902;
    public static final int praise_rl = 1694629901;
    public static final int praise_username = 1694629904;
    public static final int progress = 1694630145;
    public static final int public_platform_follow_btn = 1694630122;
    public static final int public_platform_follow_progress = 1694630124;
    public static final int public_platform_follow_tv = 1694630123;
    public static final int publish_comment = 1694629975;
    public static final int published_button = 1694630011;
    public static final int rDesc = 1694630115;
    public static final int recommend_list = 1694630036;
    public static final int recommendation_image = 1694630125;
    public static final int recommendation_sub_title = 1694630128;
    public static final int recommendation_sub_title_logo = 1694630127;
    public static final int recommendation_third_title = 1694630129;
    public static final int recommendation_top_content = 1694630126;
    public static final int retry_button = 1694630010;
    public static final int reward_icon = 1694629906;
    public static final int reward_rl = 1694629905;
    public static final int reward_username = 1694629907;
    public static final int right_code = 1694629937;
    public static final int right_code_icon = 1694629936;
    public static final int right_component = 1694629952;
    public static final int right_container = 1694629933;
    public static final int right_content = 1694629938;
    public static final int right_icon = 1694630056;
    public static final int right_sub_content = 1694629939;
    public static final int right_text_container = 1694629934;
    public static final int right_title = 1694629935;
    public static final int rlAudio = 1694629963;
    public static final int rl_container = 1694630018;
    public static final int rl_photo = 1694630061;
    public static final int simple_text = 1694630047;
    public static final int simple_top_bar2_title_text = 1694630049;
    public static final int simple_top_bar3_right_text = 1694630052;
    public static final int simple_top_bar3_title_image = 1694630050;
    public static final int simple_top_bar3_title_text = 1694630051;
    public static final int simple_top_bar_right_image = 1694630048;
    public static final int simple_top_bar_title_image = 1694629948;
    public static final int simple_top_bar_title_text = 1694629949;
    public static final int stackup_left_panel = 1694630053;
    public static final int stackup_right_panel = 1694630055;
    /**
     * subTitle (0x6502004A) and sub_title (0x650200FF) are different IDs, as are tvBottomDes and
     * tvBottomDesc. A lookup must use the exact field the layout assigns.
     */
    public static final int subTitle = 1694629962;
    public static final int sub_title = 1694630143;
    public static final int tag_layout_helper_bg = 1694629895;
    public static final int text_zone = 1694629979;
    public static final int tip_text = 1694630009;
    public static final int title = 1694629959;
    public static final int topBar = 1694629927;
    public static final int top_bar_follow = 1694630071;
    public static final int top_bar_img_bg = 1694629923;
    public static final int top_bar_img_mask = 1694629924;
    public static final int top_bar_logo = 1694630066;
    public static final int top_bar_menu = 1694630070;
    public static final int top_bar_name = 1694630068;
    public static final int top_bar_text_area = 1694630067;
    public static final int top_bar_time = 1694630069;
    public static final int top_bar_top_title = 1694630064;
    public static final int top_divider = 1694630084;
    public static final int top_img = 1694630141;
    public static final int tvBottomDes = 1694629925;
    public static final int tvBottomDesc = 1694630023;
    public static final int tvBottomTitle = 1694630022;
    public static final int tvComment = 1694630034;
    public static final int tvContent = 1694630030;
    public static final int tvDate = 1694630029;
    public static final int tvImageDesc = 1694629957;
    public static final int tvImageTitle = 1694629956;
    public static final int tvPraise = 1694630033;
    public static final int tvReward = 1694630035;
    public static final int tvSubTitle = 1694630028;
    public static final int tvTitle = 1694630027;
    public static final int tv_btn_text = 1694629921;
    public static final int tv_desc = 1694630043;
    public static final int tv_jump_button = 1694630024;
    public static final int tv_more = 1694630046;
    public static final int tv_name = 1694630041;
    public static final int tv_phone_contact = 1694630039;
    public static final int tv_text = 1694630060;
    public static final int txt_subtitle = 1694629997;
    public static final int txt_title = 1694629996;
    public static final int update_bottom_line = 1694629989;
    public static final int update_top_line = 1694629974;
    public static final int view_end_text_view = 1694629993;
    public static final int view_source_index = 1694629889;
    public static final int wait_no_zone = 1694629986;
}
