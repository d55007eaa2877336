package com.alipay.android.phone.o2o.comment.ui;

/**
 * View ids in the 0x09 type block run from title_bar at 0x77090000 to tv_comment_submit_btn at
 * 0x770900d5 (entry 213). findViewById returns null when the inflated layout declares no view with
 * the given id. Each value is inlined at compile time, like every constant in these classes.
 */
public final class R$id {
  /**
   * Ids do not follow name order: activity_title (0x83) is below activity_action (0x84). Nothing
   * should rely on comparing two ids.
   */
  public static final int activity_action = 0x77090084;
  public static final int activity_content = 0x77090085;
  public static final int activity_title = 0x77090083;
  public static final int ad_operating = 0x77090095;
  public static final int ad_wrap = 0x77090003;
  public static final int album_main = 0x77090039;
  public static final int anonymousPublish = 0x77090052;
  public static final int anonymousPublishIcon = 0x77090051;
  /**
   * This has the same name as R$drawable.arrow_comment_submit_right, but its value differs
   * (0x770900d3 vs 0x77020004). Use it only for view lookups.
   */
  public static final int arrow_comment_submit_right = 0x770900d3;
  public static final int bottom_space = 0x77090046;
  public static final int bt_submit_reply = 0x7709009b;
  public static final int btn_comment = 0x770900bc;
  public static final int btn_comment_layout = 0x770900b8;
  public static final int btn_my_comment = 0x770900a3;
  public static final int btn_share_comment = 0x770900a2;
  public static final int camera_gif = 0x7709005b;
  public static final int cdp_icon = 0x770900a5;
  public static final int cdp_title = 0x770900a6;
  public static final int cdp_wrap = 0x770900a4;
  public static final int commentTv = 0x77090089;
  /**
   * comment_amount also exists in R$string as 0x77070005. TextView.setText(int) given this view id
   * would look for a string under it and throw Resources.NotFoundException.
   */
  public static final int comment_amount = 0x77090062;
  public static final int comment_anonymous_pic = 0x77090086;
  public static final int comment_arch_space = 0x77090079;
  public static final int comment_author_info_line = 0x77090067;
  public static final int comment_award = 0x7709007e;
  public static final int comment_award_click_area = 0x77090081;
  public static final int comment_award_icon = 0x7709007f;
  public static final int comment_award_value = 0x77090080;
  public static final int comment_bottom_line = 0x77090082;
  public static final int comment_content = 0x77090069;
  public static final int comment_details = 0x77090010;
  public static final int comment_details_content = 0x7709000f;
  public static final int comment_details_error = 0x7709001a;
  public static final int comment_dishes_list = 0x7709002d;
  public static final int comment_dishes_list_wrap = 0x7709002c;
  public static final int comment_dishes_title = 0x77090028;
  public static final int comment_error = 0x7709000e;
  public static final int comment_for_shop = 0x77090076;
  public static final int comment_for_shop_click_area = 0x77090077;
  public static final int comment_img_num = 0x77090070;
  public static final int comment_img_view = 0x7709006f;
  public static final int comment_info_area = 0x7709003e;
  public static final int comment_label = 0x77090061;
  public static final int comment_listview = 0x77090030;
  public static final int comment_name = 0x77090060;
  public static final int comment_panel = 0x77090096;
  public static final int comment_praise = 0x7709007a;
  public static final int comment_praise_click_area = 0x7709007d;
  public static final int comment_praise_icon = 0x7709007b;
  public static final int comment_praise_value = 0x7709007c;
  public static final int comment_product_name = 0x77090071;
  public static final int comment_question_content = 0x77090068;
  public static final int comment_rating = 0x77090063;
  public static final int comment_rating_text = 0x77090065;
  public static final int comment_recommend_menu_all = 0x7709006d;
  public static final int comment_recommend_menu_short = 0x7709006c;
  public static final int comment_replay = 0x77090078;
  public static final int comment_score = 0x77090033;
  public static final int comment_smile = 0x77090064;
  public static final int comment_smile_item = 0x77090043;
  public static final int comment_source = 0x77090066;
  public static final int comment_subInfo = 0x7709005f;
  public static final int comment_switch_tab = 0x77090037;
  public static final int comment_switch_tab_bottom_line = 0x77090038;
  public static final int comment_switch_tab_top_line = 0x77090036;
  public static final int comment_tag = 0x7709006b;
  public static final int comment_tag_layout = 0x77090035;
  public static final int comment_time = 0x7709005e;
  public static final int comment_unfold_content = 0x7709006e;
  public static final int comment_user_icon = 0x7709005d;
  public static final int craftsman_avatar_container = 0x77090074;
  public static final int craftsman_check = 0x7709008b;
  public static final int craftsman_logo = 0x7709008a;
  public static final int craftsman_name = 0x7709008c;
  public static final int craftsman_show = 0x77090075;
  public static final int craftsman_title = 0x77090073;
  public static final int craftsmans_avatar = 0x77090072;
  public static final int dishPraiseIcon = 0x770900c4;
  public static final int dish_info = 0x770900c0;
  public static final int dish_list = 0x770900bd;
  public static final int dish_name = 0x770900c2;
  /**
   * dish_photo also exists in R$string (0x77070047). Keep the two apart.
   */
  public static final int dish_photo = 0x770900bf;
  public static final int dish_price = 0x770900c3;
  public static final int dish_wap = 0x770900be;
  public static final int dishes_bottom = 0x77090050;
  public static final int dishes_top = 0x7709004c;
  public static final int divide_line = 0x77090097;
  public static final int empty_view = 0x7709000a;
  public static final int error_flowTipView = 0x7709002f;
  public static final int et_comment_content = 0x7709004e;
  public static final int feed_detail_comment_bottom_divider = 0x7709009c;
  public static final int feed_detail_comment_divider = 0x7709009a;
  public static final int feed_detail_comment_edit = 0x77090099;
  public static final int feed_detail_comment_panel = 0x77090098;
  public static final int flow_tag = 0x77090057;
  public static final int flowtipview = 0x77090059;
  public static final int frameLayout = 0x77090008;
  public static final int goods_list = 0x7709001f;
  public static final int grid_craftsman = 0x77090009;
  public static final int image_gride_view = 0x7709005a;
  public static final int image_tips = 0x7709005c;
  public static final int iv_coment_details_award = 0x77090012;
  public static final int iv_coment_details_praise = 0x77090015;
  public static final int iv_coment_details_reply = 0x77090018;
  public static final int iv_comment_arrow = 0x7709002b;
  public static final int iv_comment_craftsman_arrow = 0x77090026;
  public static final int iv_comment_submit_award = 0x770900d1;
  public static final int iv_comment_tips = 0x770900a8;
  public static final int iv_dish_praise_wrap = 0x770900c1;
  public static final int iv_portrait = 0x770900b7;
  public static final int iv_success_icon = 0x7709009f;
  public static final int jian_jiao = 0x7709004a;
  public static final int keyBoardActivityTips = 0x77090058;
  public static final int keyBoardFlowTag = 0x77090055;
  public static final int layout_comment_details_award = 0x77090011;
  public static final int layout_comment_details_praise = 0x77090014;
  public static final int layout_comment_details_reply = 0x77090017;
  public static final int layout_comment_product = 0x77090047;
  public static final int layout_comment_wrap = 0x77090088;
  public static final int layout_content = 0x7709008d;
  public static final int layout_no_network = 0x7709002e;
  public static final int layout_order_survey = 0x770900b4;
  public static final int line_dish = 0x770900c6;
  public static final int line_view_message = 0x770900b3;
  public static final int line_view_order = 0x770900b6;
  public static final int ll_comment_submit = 0x770900d4;
  public static final int ll_comment_submit_desc = 0x770900d0;
  public static final int ll_rating = 0x770900c8;
  public static final int long_comment_content = 0x7709006a;
  public static final int main_wrap = 0x770900ab;
  public static final int message_context = 0x770900af;
  public static final int message_desc = 0x770900ae;
  public static final int message_error = 0x7709001c;
  public static final int message_time = 0x770900ad;
  public static final int more_btn = 0x7709009e;
  public static final int more_wrap = 0x7709009d;
  public static final int msgFlag = 0x77090001;
  public static final int mylinearLayout = 0x7709003d;
  public static final int nsv_comment_error = 0x7709000d;
  public static final int order_error = 0x77090020;
  public static final int pay_widget_discount_more_anim = 0x770900cd;
  public static final int pay_widget_discount_more_content = 0x770900cf;
  public static final int pay_widget_discount_more_pop = 0x770900cb;
  public static final int pay_widget_discount_more_pop_mask = 0x770900cc;
  public static final int personal_portrait = 0x770900bb;
  public static final int personal_portrait_layout = 0x770900a7;
  public static final int pop_image = 0x770900c7;
  public static final int pop_scroll = 0x770900ce;
  public static final int progressBar = 0x77090053;
  public static final int publish_btn = 0x77090056;
  public static final int publish_btn_wrap = 0x77090054;
  public static final int pull_refresh_view = 0x7709000b;
  /**
   * Generic names like ratingBar, recyclerView and textView are still single ids. If several
   * inflated layouts reuse one under a shared parent, findViewById returns whichever view it meets
   * first.
   */
  public static final int ratingBar = 0x77090032;
  public static final int rcv_comment = 0x7709000c;
  public static final int rcv_comment_result = 0x7709003a;
  public static final int rcv_order = 0x7709001e;
  /**
   * Views save and restore their state keyed by id. Two views with this id in one hierarchy would
   * overwrite each other's saved state.
   */
  public static final int recyclerView = 0x7709001b;
  public static final int replay_name = 0x770900ac;
  public static final int rg = 0x770900ca;
  public static final int rl_container = 0x7709003b;
  public static final int score_line = 0x77090034;
  public static final int scrollView = 0x7709003c;
  public static final int scrollableLayout = 0x77090002;
  public static final int secpage = 0x7709004b;
  public static final int share_mount_tips = 0x77090087;
  public static final int shop_img = 0x77090040;
  public static final int shop_info = 0x7709003f;
  public static final int shop_name = 0x77090041;
  public static final int smile_tag = 0x77090042;
  public static final int tab_goods = 0x77090022;
  public static final int tab_line = 0x77090007;
  public static final int tab_radio_1 = 0x77090005;
  public static final int tab_radio_2 = 0x77090006;
  public static final int tab_radio_wrap = 0x77090004;
  public static final int tab_segment = 0x7709001d;
  public static final int tab_shop = 0x77090021;
  /**
   * tag_more also exists in R$string (0x77070099) as a separate resource.
   */
  public static final int tag_more = 0x77090045;
  public static final int tags_container = 0x77090044;
  public static final int textView = 0x77090031;
  public static final int title_bar = 0x77090000;
  public static final int tv_comment = 0x77090091;
  public static final int tv_comment_craftsman = 0x77090027;
  public static final int tv_comment_craftsman_title = 0x77090025;
  public static final int tv_comment_detail_reply = 0x77090019;
  public static final int tv_comment_details_award = 0x77090013;
  public static final int tv_comment_details_praise = 0x77090016;
  public static final int tv_comment_dishes = 0x7709002a;
  public static final int tv_comment_dishes_title = 0x77090029;
  public static final int tv_comment_product = 0x77090049;
  public static final int tv_comment_product_title = 0x77090048;
  public static final int tv_comment_submit_btn = 0x770900d5;
  public static final int tv_comment_submit_desc = 0x770900d2;
  public static final int tv_comment_tips = 0x770900a9;
  public static final int tv_content = 0x77090094;
  public static final int tv_desc = 0x770900ba;
  public static final int tv_dish_praise = 0x770900c5;
  public static final int tv_headIcon = 0x7709008e;
  public static final int tv_order_survey_title = 0x770900b5;
  public static final int tv_rating_desc = 0x770900c9;
  public static final int tv_shop_name = 0x770900b9;
  public static final int tv_success_desc = 0x770900a0;
  public static final int tv_success_tips = 0x770900a1;
  public static final int tv_time = 0x77090093;
  public static final int tv_title_layout = 0x7709008f;
  public static final int tv_user1 = 0x77090090;
  public static final int tv_user2 = 0x77090092;
  public static final int upload_bottom = 0x7709004f;
  public static final int upload_top = 0x7709004d;
  public static final int user_face = 0x770900aa;
  public static final int viewPager = 0x77090024;
  public static final int voucher_btn = 0x770900b2;
  public static final int voucher_title = 0x770900b1;
  public static final int voucher_wrap = 0x770900b0;
  public static final int wait_comment_divide = 0x77090023;
}
