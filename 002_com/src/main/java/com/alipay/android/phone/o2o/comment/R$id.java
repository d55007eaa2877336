package com.alipay.android.phone.o2o.comment;

/**
 * View ids use type 0x09 and run with no gaps from 0x77090000 (title_bar) to 0x770900D5
 * (tv_comment_submit_btn), 214 entries. Each value must stay unique, because a view lookup matches
 * on the int alone and two names sharing one would resolve to the same view.
 */
public final class R$id {
    /**
     * Values here are not in name order. activity_title is 0x83, activity_content 0x84 and
     * activity_action 0x85, so the order of these lines says nothing about value order.
     */
    public static final int activity_action = 1997078660;
    public static final int activity_content = 1997078661;
    public static final int activity_title = 1997078659;
    public static final int ad_operating = 1997078677;
    public static final int ad_wrap = 1997078531;
    public static final int album_main = 1997078585;
    public static final int anonymousPublish = 1997078610;
    public static final int anonymousPublishIcon = 1997078609;
    /**
     * Some names also exist in other types with different values. arrow_comment_submit_right,
     * comment_amount, comment_source, dish_photo and tag_more each appear here and in R$drawable,
     * R$string or R$color. The type byte keeps them apart, so passing the id from the wrong class
     * reaches a different resource or none.
     */
    public static final int arrow_comment_submit_right = 1997078739;
    public static final int bottom_space = 1997078598;
    public static final int bt_submit_reply = 1997078683;
    public static final int btn_comment = 1997078716;
    public static final int btn_comment_layout = 1997078712;
    public static final int btn_my_comment = 1997078691;
    public static final int btn_share_comment = 1997078690;
    public static final int camera_gif = 1997078619;
    public static final int cdp_icon = 1997078693;
    public static final int cdp_title = 1997078694;
    public static final int cdp_wrap = 1997078692;
    public static final int commentTv = 1997078665;
    public static final int comment_amount = 1997078626;
    public static final int comment_anonymous_pic = 1997078662;
    public static final int comment_arch_space = 1997078649;
    public static final int comment_author_info_line = 1997078631;
    public static final int comment_award = 1997078654;
    public static final int comment_award_click_area = 1997078657;
    public static final int comment_award_icon = 1997078655;
    public static final int comment_award_value = 1997078656;
    public static final int comment_bottom_line = 1997078658;
    public static final int comment_content = 1997078633;
    public static final int comment_details = 1997078544;
    public static final int comment_details_content = 1997078543;
    public static final int comment_details_error = 1997078554;
    public static final int comment_dishes_list = 1997078573;
    public static final int comment_dishes_list_wrap = 1997078572;
    public static final int comment_dishes_title = 1997078568;
    public static final int comment_error = 1997078542;
    public static final int comment_for_shop = 1997078646;
    public static final int comment_for_shop_click_area = 1997078647;
    public static final int comment_img_num = 1997078640;
    public static final int comment_img_view = 1997078639;
    public static final int comment_info_area = 1997078590;
    public static final int comment_label = 1997078625;
    public static final int comment_listview = 1997078576;
    public static final int comment_name = 1997078624;
    public static final int comment_panel = 1997078678;
    public static final int comment_praise = 1997078650;
    public static final int comment_praise_click_area = 1997078653;
    public static final int comment_praise_icon = 1997078651;
    public static final int comment_praise_value = 1997078652;
    public static final int comment_product_name = 1997078641;
    public static final int comment_question_content = 1997078632;
    public static final int comment_rating = 1997078627;
    public static final int comment_rating_text = 1997078629;
    public static final int comment_recommend_menu_all = 1997078637;
    public static final int comment_recommend_menu_short = 1997078636;
    public static final int comment_replay = 1997078648;
    public static final int comment_score = 1997078579;
    public static final int comment_smile = 1997078628;
    public static final int comment_smile_item = 1997078595;
    public static final int comment_source = 1997078630;
    public static final int comment_subInfo = 1997078623;
    public static final int comment_switch_tab = 1997078583;
    public static final int comment_switch_tab_bottom_line = 1997078584;
    public static final int comment_switch_tab_top_line = 1997078582;
    public static final int comment_tag = 1997078635;
    public static final int comment_tag_layout = 1997078581;
    public static final int comment_time = 1997078622;
    public static final int comment_unfold_content = 1997078638;
    public static final int comment_user_icon = 1997078621;
    public static final int craftsman_avatar_container = 1997078644;
    public static final int craftsman_check = 1997078667;
    public static final int craftsman_logo = 1997078666;
    public static final int craftsman_name = 1997078668;
    public static final int craftsman_show = 1997078645;
    public static final int craftsman_title = 1997078643;
    public static final int craftsmans_avatar = 1997078642;
    public static final int dishPraiseIcon = 1997078724;
    public static final int dish_info = 1997078720;
    public static final int dish_list = 1997078717;
    public static final int dish_name = 1997078722;
    public static final int dish_photo = 1997078719;
    public static final int dish_price = 1997078723;
    public static final int dish_wap = 1997078718;
    public static final int dishes_bottom = 1997078608;
    public static final int dishes_top = 1997078604;
    public static final int divide_line = 1997078679;
    public static final int empty_view = 1997078538;
    public static final int error_flowTipView = 1997078575;
    public static final int et_comment_content = 1997078606;
    public static final int feed_detail_comment_bottom_divider = 1997078684;
    public static final int feed_detail_comment_divider = 1997078682;
    public static final int feed_detail_comment_edit = 1997078681;
    public static final int feed_detail_comment_panel = 1997078680;
    public static final int flow_tag = 1997078615;
    public static final int flowtipview = 1997078617;
    public static final int frameLayout = 1997078536;
    public static final int goods_list = 1997078559;
    public static final int grid_craftsman = 1997078537;
    public static final int image_gride_view = 1997078618;
    public static final int image_tips = 1997078620;
    public static final int iv_coment_details_award = 1997078546;
    public static final int iv_coment_details_praise = 1997078549;
    public static final int iv_coment_details_reply = 1997078552;
    public static final int iv_comment_arrow = 1997078571;
    public static final int iv_comment_craftsman_arrow = 1997078566;
    public static final int iv_comment_submit_award = 1997078737;
    public static final int iv_comment_tips = 1997078696;
    public static final int iv_dish_praise_wrap = 1997078721;
    public static final int iv_portrait = 1997078711;
    public static final int iv_success_icon = 1997078687;
    public static final int jian_jiao = 1997078602;
    public static final int keyBoardActivityTips = 1997078616;
    public static final int keyBoardFlowTag = 1997078613;
    public static final int layout_comment_details_award = 1997078545;
    public static final int layout_comment_details_praise = 1997078548;
    public static final int layout_comment_details_reply = 1997078551;
    public static final int layout_comment_product = 1997078599;
    public static final int layout_comment_wrap = 1997078664;
    public static final int layout_content = 1997078669;
    public static final int layout_no_network = 1997078574;
    public static final int layout_order_survey = 1997078708;
    public static final int line_dish = 1997078726;
    public static final int line_view_message = 1997078707;
    public static final int line_view_order = 1997078710;
    public static final int ll_comment_submit = 1997078740;
    public static final int ll_comment_submit_desc = 1997078736;
    public static final int ll_rating = 1997078728;
    public static final int long_comment_content = 1997078634;
    public static final int main_wrap = 1997078699;
    public static final int message_context = 1997078703;
    public static final int message_desc = 1997078702;
    public static final int message_error = 1997078556;
    public static final int message_time = 1997078701;
    public static final int more_btn = 1997078686;
    public static final int more_wrap = 1997078685;
    public static final int msgFlag = 1997078529;
    public static final int mylinearLayout = 1997078589;
    public static final int nsv_comment_error = 1997078541;
    public static final int order_error = 1997078560;
    /**
     * These are adjacent values: pay_widget_discount_more_pop 0xCB, _pop_mask 0xCC, _anim 0xCD,
     * pop_scroll 0xCE and _content 0xCF. The adjacency is not tied to their names.
     */
    public static final int pay_widget_discount_more_anim = 1997078733;
    public static final int pay_widget_discount_more_content = 1997078735;
    public static final int pay_widget_discount_more_pop = 1997078731;
    public static final int pay_widget_discount_more_pop_mask = 1997078732;
    public static final int personal_portrait = 1997078715;
    public static final int personal_portrait_layout = 1997078695;
    public static final int pop_image = 1997078727;
    public static final int pop_scroll = 1997078734;
    public static final int progressBar = 1997078611;
    public static final int publish_btn = 1997078614;
    public static final int publish_btn_wrap = 1997078612;
    public static final int pull_refresh_view = 1997078539;
    public static final int ratingBar = 1997078578;
    public static final int rcv_comment = 1997078540;
    public static final int rcv_comment_result = 1997078586;
    public static final int rcv_order = 1997078558;
    public static final int recyclerView = 1997078555;
    public static final int replay_name = 1997078700;
    public static final int rg = 1997078730;
    public static final int rl_container = 1997078587;
    public static final int score_line = 1997078580;
    public static final int scrollView = 1997078588;
    public static final int scrollableLayout = 1997078530;
    public static final int secpage = 1997078603;
    public static final int share_mount_tips = 1997078663;
    public static final int shop_img = 1997078592;
    public static final int shop_info = 1997078591;
    public static final int shop_name = 1997078593;
    public static final int smile_tag = 1997078594;
    public static final int tab_goods = 1997078562;
    public static final int tab_line = 1997078535;
    /**
     * tab_radio_1 is 0x77090005 and tab_radio_2 is 0x77090006. Only the constants themselves are
     * fixed points; the step of 1 between them is not guaranteed.
     */
    public static final int tab_radio_1 = 1997078533;
    public static final int tab_radio_2 = 1997078534;
    public static final int tab_radio_wrap = 1997078532;
    public static final int tab_segment = 1997078557;
    public static final int tab_shop = 1997078561;
    public static final int tag_more = 1997078597;
    public static final int tags_container = 1997078596;
    public static final int textView = 1997078577;
    public static final int title_bar = 1997078528;
    public static final int tv_comment = 1997078673;
    public static final int tv_comment_craftsman = 1997078567;
    public static final int tv_comment_craftsman_title = 1997078565;
    public static final int tv_comment_detail_reply = 1997078553;
    public static final int tv_comment_details_award = 1997078547;
    public static final int tv_comment_details_praise = 1997078550;
    public static final int tv_comment_dishes = 1997078570;
    public static final int tv_comment_dishes_title = 1997078569;
    public static final int tv_comment_product = 1997078601;
    public static final int tv_comment_product_title = 1997078600;
    public static final int tv_comment_submit_btn = 1997078741;
    public static final int tv_comment_submit_desc = 1997078738;
    public static final int tv_comment_tips = 1997078697;
    public static final int tv_content = 1997078676;
    public static final int tv_desc = 1997078714;
    public static final int tv_dish_praise = 1997078725;
    public static final int tv_headIcon = 1997078670;
    public static final int tv_order_survey_title = 1997078709;
    public static final int tv_rating_desc = 1997078729;
    public static final int tv_shop_name = 1997078713;
    public static final int tv_success_desc = 1997078688;
    public static final int tv_success_tips = 1997078689;
    public static final int tv_time = 1997078675;
    public static final int tv_title_layout = 1997078671;
    /**
     * tv_user1 (0x90) and tv_user2 (0x92) are not adjacent, because tv_comment (0x91) sits between
     * them.
     */
    public static final int tv_user1 = 1997078672;
    public static final int tv_user2 = 1997078674;
    /**
     * upload_top (0x4D) and upload_bottom (0x4F) bracket et_comment_content (0x4E). dishes_top
     * (0x4C) and dishes_bottom (0x50) bracket all three, so no _top/_bottom pair differs by a
     * fixed step.
     */
    public static final int upload_bottom = 1997078607;
    public static final int upload_top = 1997078605;
    public static final int user_face = 1997078698;
    public static final int viewPager = 1997078564;
    public static final int voucher_btn = 1997078706;
    public static final int voucher_title = 1997078705;
    public static final int voucher_wrap = 1997078704;
    public static final int wait_comment_divide = 1997078563;
}
