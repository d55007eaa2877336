package com.alipay.android.phone.o2o.comment;

public final class R {

    /**
     * Each value packs package, type and entry as 0xPPTTEEEE: 1996750848 is 0x77040000, so package
     * 0x77, type 0x04, entry 0.
     */
    public static final class array {
        public static final int submit_score_list = 1996750848;
    }

    /**
     * These values are repeated inside the R$styleable arrays, so a change here must be matched there.
     */
    public static final class attr {
        public static final int grid_margin = 1996554240;
        public static final int item_color = 1996554241;
        public static final int item_selector_color = 1996554242;
    }

    /**
     * Color type 0x05 runs from cell_normal at 0x77050000 to white at 0x77050019, 26 entries with no
     * gaps. These are compile-time constants that javac inlines into callers, so a changed value
     * reaches only classes compiled afterwards.
     */
    public static final class color {
        public static final int cell_normal = 1996816384;
        public static final int comment_full_dialog_bg = 1996816385;
        public static final int comment_link_color = 1996816386;
        public static final int comment_operator_color = 1996816387;
        public static final int comment_operator_color_done = 1996816388;
        public static final int comment_score_color = 1996816389;
        public static final int comment_show_bg = 1996816390;
        public static final int comment_source = 1996816391;
        public static final int comment_tips = 1996816392;
        public static final int core_text = 1996816393;
        public static final int core_title = 1996816394;
        public static final int default_bg = 1996816395;
        public static final int detail_desc = 1996816396;
        public static final int detail_discount = 1996816397;
        public static final int detail_text = 1996816398;
        public static final int down_main_txt_color = 1996816399;
        public static final int global_bg = 1996816400;
        public static final int grey_33 = 1996816401;
        public static final int grey_99 = 1996816402;
        public static final int grey_cc = 1996816403;
        public static final int grey_f5 = 1996816404;
        public static final int line_color = 1996816405;
        public static final int new_gold = 1996816406;
        public static final int textColorHT = 1996816407;
        public static final int transparent = 1996816408;
        public static final int white = 1996816409;
    }

    /**
     * 1996881920 is 0x77060000: package 0x77, type 0x06, entry 0.
     */
    public static final class dimen {
        public static final int comment_recent_image_pop = 1996881920;
    }

    /**
     * Drawable type 0x02 has 106 entries with no gaps, from 0x77020000 to 0x77020069
     * (turn_right_red_arrow).
     */
    public static final class drawable {
        public static final int arrow_black = 1996619776;
        /**
         * Entries 0x00 to 0x0B are not in name order. arrow_comment_submit_right is entry 4 while
         * arrow_down is entry 11, so refer to each drawable by its constant and never assume
         * alphabetical numbering.
         */
        public static final int arrow_comment_submit_right = 1996619780;
        public static final int arrow_down = 1996619787;
        public static final int award_detail = 1996619788;
        /**
         * bad = 1996619783 = 0x77020007. From award_detail (entry 12) onward the entries follow name
         * order.
         */
        public static final int bad = 1996619783;
        public static final int big_star_rating_bar = 1996619789;
        public static final int btn_bg_orange = 1996619790;
        public static final int btn_bg_orange_ht = 1996619791;
        public static final int button_selector = 1996619792;
        public static final int comment_bonus_icon = 1996619793;
        public static final int comment_craftsman_show_selector = 1996619794;
        public static final int comment_delete_icon = 1996619795;
        public static final int comment_dialog_attetion = 1996619782;
        public static final int comment_dialog_bg_full = 1996619777;
        public static final int comment_dialog_label = 1996619796;
        public static final int comment_dialog_share_amount_tips = 1996619797;
        public static final int comment_dialog_tips_pic = 1996619798;
        public static final int comment_entry_bg = 1996619799;
        public static final int comment_item_selector = 1996619800;
        public static final int comment_label_bg = 1996619801;
        public static final int comment_label_right = 1996619802;
        public static final int comment_message_voucher = 1996619803;
        public static final int comment_more_detail_arrow = 1996619804;
        public static final int comment_num_bg = 1996619805;
        public static final int comment_out_mine = 1996619806;
        public static final int comment_product_bg = 1996619807;
        public static final int comment_question_award = 1996619808;
        public static final int comment_question_left = 1996619809;
        public static final int comment_question_unaward = 1996619810;
        public static final int comment_question_wrap = 1996619811;
        public static final int comment_reply_icon_red = 1996619812;
        public static final int comment_secretary_icon = 1996619813;
        public static final int comment_sub_ratingbar_drawable = 1996619814;
        public static final int comment_sub_rb_selected = 1996619815;
        public static final int comment_sub_rb_unselected = 1996619816;
        public static final int comment_submit_award = 1996619817;
        public static final int comment_submit_button = 1996619818;
        public static final int comment_submit_button_press = 1996619819;
        public static final int comment_submit_nor_bg = 1996619820;
        public static final int comment_tab_bg = 1996619821;
        public static final int comment_tab_line_bg = 1996619822;
        public static final int comment_tips_bg = 1996619823;
        public static final int comment_widget_award = 1996619824;
        public static final int comment_widget_btn_bg = 1996619825;
        public static final int comment_widget_btn_bg_pressed = 1996619826;
        public static final int comment_widget_done_btn_bg = 1996619827;
        public static final int comment_widget_done_btn_bg_pressed = 1996619828;
        public static final int comment_widget_layout_bg = 1996619829;
        public static final int comment_widget_reply_bg = 1996619830;
        public static final int comment_widget_shop = 1996619831;
        public static final int comment_widget_unaward = 1996619832;
        public static final int common = 1996619784;
        public static final int craftsman_check_normal = 1996619833;
        public static final int craftsman_check_press = 1996619834;
        public static final int dialog_circle_background = 1996619779;
        public static final int dialog_red_background = 1996619778;
        public static final int dialog_white_background = 1996619781;
        public static final int drawable_reply_btn_color = 1996619835;
        /**
         * frame_switch_1 to frame_switch_6 are consecutive, 0x7702003C to 0x77020041, only because of
         * name order. Arithmetic on frame_switch_1 would break if a name sorting between them were
         * added.
         */
        public static final int frame_switch_1 = 1996619836;
        public static final int frame_switch_2 = 1996619837;
        public static final int frame_switch_3 = 1996619838;
        public static final int frame_switch_4 = 1996619839;
        public static final int frame_switch_5 = 1996619840;
        public static final int frame_switch_6 = 1996619841;
        public static final int icon_comment_bule = 1996619842;
        public static final int icon_comment_grey = 1996619843;
        public static final int icon_message = 1996619844;
        public static final int icon_message_black = 1996619845;
        public static final int icon_praise_bule = 1996619846;
        public static final int icon_praise_grey = 1996619847;
        public static final int icon_voucher = 1996619848;
        public static final int inputbox = 1996619849;
        public static final int jianjiao = 1996619850;
        public static final int jianjiao_red = 1996619851;
        public static final int kb_order_btn_bg = 1996619852;
        public static final int kb_view_order_item_bg = 1996619853;
        public static final int kb_view_order_item_first = 1996619854;
        public static final int label_title_select = 1996619855;
        public static final int lable_title_bg = 1996619856;
        public static final int message_details = 1996619857;
        public static final int order_survey_divider = 1996619858;
        public static final int personal_common_item_selector = 1996619859;
        public static final int personal_label_left = 1996619860;
        public static final int personal_label_right = 1996619861;
        public static final int pop_image_bg = 1996619862;
        public static final int prise_detail = 1996619863;
        public static final int publish_key_board_tips = 1996619864;
        public static final int question_item_ask = 1996619865;
        public static final int question_refresh = 1996619866;
        public static final int recommend = 1996619786;
        public static final int result_success_more = 1996619867;
        public static final int satisfy = 1996619785;
        public static final int shape_commentitem_hightlight = 1996619868;
        public static final int shape_commentitem_hightlight_click = 1996619869;
        public static final int shop_detail_active_bg = 1996619870;
        public static final int shop_detail_btn = 1996619871;
        public static final int star_big_bg = 1996619872;
        public static final int star_big_bg_select = 1996619873;
        public static final int star_rating_bar = 1996619874;
        public static final int submit_bg = 1996619875;
        public static final int submit_comment_dishes_bg = 1996619876;
        public static final int submit_comment_right_button = 1996619877;
        public static final int submit_comment_tag_bg = 1996619878;
        public static final int submit_image_tips = 1996619879;
        public static final int tab_text_color = 1996619880;
        public static final int turn_right_red_arrow = 1996619881;
    }

    /**
     * View ids use type 0x09 and run with no gaps from 0x77090000 (title_bar) to 0x770900D5
     * (tv_comment_submit_btn), 214 entries. Each value must stay unique, because a view lookup matches
     * on the int alone and two names sharing one would resolve to the same view.
     */
    public static final class id {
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

    /**
     * Layout type 0x03 runs from activity_all_list at 0x77030000 to view_craftsman_show at 0x77030028,
     * 41 entries in name order with no gaps. The values are inlined into callers at compile time.
     */
    public static final class layout {
        public static final int activity_all_list = 1996685312;
        public static final int activity_craftsman_rec = 1996685313;
        public static final int activity_my_comment = 1996685314;
        public static final int activity_my_comment_details = 1996685315;
        public static final int activity_my_message = 1996685316;
        public static final int activity_my_order = 1996685317;
        public static final int activity_my_order_item = 1996685318;
        public static final int activity_my_order_layout = 1996685319;
        public static final int comment_crasftsman_layout = 1996685320;
        public static final int comment_dishes_layout = 1996685321;
        public static final int comment_list_error_item = 1996685322;
        public static final int comment_list_local = 1996685323;
        public static final int comment_list_tag_header = 1996685324;
        public static final int comment_result = 1996685325;
        public static final int comment_submit = 1996685326;
        public static final int comment_upload_image = 1996685327;
        public static final int comment_widget_layout = 1996685328;
        public static final int dialog_activity_content = 1996685329;
        public static final int dialog_anonymous_share_amount = 1996685330;
        public static final int dialog_submit_back_content = 1996685331;
        /**
         * dynamic_activity_my_comment_details (0x14) is a separate layout from
         * activity_my_comment_details (0x03), and the two are not interchangeable.
         */
        public static final int dynamic_activity_my_comment_details = 1996685332;
        public static final int dynamic_comment_list = 1996685333;
        public static final int item_comment = 1996685334;
        public static final int item_craftsman = 1996685335;
        public static final int item_detail_comment = 1996685336;
        public static final int kb_view_personal_advertisement = 1996685337;
        public static final int layout_editview = 1996685338;
        public static final int list_item_comment_result_ad = 1996685339;
        public static final int list_item_comment_result_more = 1996685340;
        public static final int list_item_comment_result_success = 1996685341;
        public static final int list_item_comment_result_text = 1996685342;
        public static final int list_item_my_comment_tips = 1996685343;
        public static final int list_item_my_message = 1996685344;
        public static final int list_item_my_more = 1996685345;
        public static final int list_item_my_order = 1996685346;
        public static final int shop_dish_album = 1996685347;
        public static final int shop_dish_album_select = 1996685348;
        public static final int view_comment_recent_tips_pop = 1996685349;
        public static final int view_comment_sub_rating = 1996685350;
        public static final int view_comment_submit = 1996685351;
        public static final int view_craftsman_show = 1996685352;
    }

    /**
     * String type 0x07 runs from activity_tips at 0x77070000 to user_certify_content at 0x7707009C,
     * 157 entries in name order with no gaps. Adding a name shifts every later value, so an int from
     * this class is meaningful only against the resource table built with it.
     */
    public static final class string {
        public static final int activity_tips = 1996947456;
        public static final int anonymous_publish_tips = 1996947457;
        public static final int award_money = 1996947458;
        public static final int collect_shop_empty = 1996947459;
        public static final int collect_shop_to_lorrezo = 1996947460;
        /**
         * This comment_amount is 0x77070005, unrelated to R$id.comment_amount (0x77090062). Passing
         * the id version to a string lookup fails.
         */
        public static final int comment_amount = 1996947461;
        public static final int comment_award = 1996947462;
        public static final int comment_award_anonymous = 1996947463;
        public static final int comment_award_done = 1996947464;
        public static final int comment_award_fail = 1996947465;
        public static final int comment_award_self = 1996947466;
        public static final int comment_award_success = 1996947467;
        public static final int comment_continue = 1996947468;
        public static final int comment_delete_fail = 1996947469;
        public static final int comment_delete_success = 1996947470;
        public static final int comment_iknow = 1996947471;
        public static final int comment_image_num = 1996947472;
        public static final int comment_like_fail = 1996947473;
        public static final int comment_like_success = 1996947474;
        public static final int comment_list_score_title = 1996947475;
        public static final int comment_list_title_num = 1996947476;
        public static final int comment_no_name = 1996947477;
        public static final int comment_num_total = 1996947478;
        public static final int comment_pop_image_tips = 1996947479;
        public static final int comment_praise = 1996947480;
        public static final int comment_protocol = 1996947481;
        public static final int comment_publish_continue = 1996947482;
        public static final int comment_recommend_craftsman = 1996947483;
        public static final int comment_recommend_dishes = 1996947484;
        public static final int comment_recommend_dishes_render = 1996947485;
        public static final int comment_recommend_menu = 1996947486;
        public static final int comment_replay_content = 1996947487;
        public static final int comment_reply = 1996947488;
        public static final int comment_result_finish = 1996947489;
        public static final int comment_result_share_comment = 1996947490;
        public static final int comment_result_tips_default = 1996947491;
        public static final int comment_result_to_mycomment = 1996947492;
        public static final int comment_setting = 1996947493;
        public static final int comment_sub_rating = 1996947494;
        public static final int comment_submit_content_default_hint = 1996947495;
        public static final int comment_submit_content_hint = 1996947496;
        public static final int comment_submit_content_hint_no_pic = 1996947497;
        public static final int comment_submit_content_hint_ok = 1996947498;
        public static final int comment_submit_content_less_tips = 1996947499;
        public static final int comment_submit_content_max_length_hint = 1996947500;
        public static final int comment_submit_craftsman = 1996947501;
        public static final int comment_submit_dishes = 1996947502;
        public static final int comment_submit_fail = 1996947503;
        public static final int comment_submit_product = 1996947504;
        public static final int comment_submit_title = 1996947505;
        public static final int comment_success = 1996947506;
        public static final int comment_title = 1996947507;
        public static final int comment_un_rating = 1996947508;
        public static final int comment_unfold_close = 1996947509;
        public static final int comment_unfold_open = 1996947510;
        public static final int comment_unlike_fail = 1996947511;
        public static final int comment_unlike_success = 1996947512;
        public static final int comment_upload_fail_num = 1996947513;
        public static final int comment_upload_guide = 1996947514;
        public static final int comment_upload_img = 1996947515;
        public static final int comment_upload_num_limit = 1996947516;
        public static final int comment_upload_retry = 1996947517;
        public static final int copy_to_share = 1996947518;
        public static final int craftsman_default_tips = 1996947519;
        public static final int craftsman_empty = 1996947520;
        public static final int craftsman_recommend_title = 1996947521;
        public static final int craftsman_too_much = 1996947522;
        public static final int dialog_submit_back_content_tips = 1996947523;
        public static final int dialog_submit_back_left_btn = 1996947524;
        public static final int dialog_submit_back_right_btn = 1996947525;
        public static final int dish_empty = 1996947526;
        /**
         * dish_photo and tag_more also exist in R$id with different values; use this class for text.
         */
        public static final int dish_photo = 1996947527;
        public static final int empty_comment = 1996947528;
        public static final int ensure = 1996947529;
        public static final int error_params = 1996947530;
        public static final int error_tip = 1996947531;
        /**
         * hint_one, hint_tree and hint_two are 0x4C, 0x4D and 0x4E. That is name order, so hint_tree
         * comes before hint_two.
         */
        public static final int hint_one = 1996947532;
        public static final int hint_tree = 1996947533;
        public static final int hint_two = 1996947534;
        public static final int img_empty = 1996947535;
        public static final int kb_cancel = 1996947536;
        public static final int kb_comment_sync_tips = 1996947537;
        public static final int kb_comment_sync_title = 1996947538;
        public static final int kb_confirm = 1996947539;
        public static final int kb_delete = 1996947540;
        public static final int kb_delete_comment_single = 1996947541;
        public static final int kb_delete_message_all = 1996947542;
        public static final int kb_more = 1996947543;
        public static final int kb_personal_alipass = 1996947544;
        public static final int kb_personal_comment = 1996947545;
        public static final int kb_personal_comment_details = 1996947546;
        public static final int kb_personal_comment_details_award_or_praise = 1996947547;
        public static final int kb_personal_comment_details_reply = 1996947548;
        public static final int kb_personal_comment_num = 1996947549;
        public static final int kb_personal_comment_tips = 1996947550;
        public static final int kb_personal_info = 1996947551;
        public static final int kb_personal_message = 1996947552;
        public static final int kb_personal_message_clear_all = 1996947553;
        public static final int kb_personal_not_comment_shop = 1996947554;
        public static final int kb_personal_not_comment_shop_bracket = 1996947555;
        public static final int kb_personal_order = 1996947556;
        public static final int kb_personal_shop = 1996947557;
        public static final int kn_order_btn_comment = 1996947558;
        public static final int lorrezo_delete_fail = 1996947559;
        public static final int lorrezo_delete_success = 1996947560;
        public static final int lorrezo_empty = 1996947561;
        public static final int message_award = 1996947562;
        public static final int message_btn_receive = 1996947563;
        public static final int message_btn_use = 1996947564;
        public static final int message_empty = 1996947565;
        public static final int message_praise = 1996947566;
        public static final int message_replay = 1996947567;
        public static final int message_replay_delicate = 1996947568;
        public static final int message_replay_voucher = 1996947569;
        public static final int message_shop = 1996947570;
        public static final int more_wait_comment = 1996947571;
        public static final int msgType_4 = 1996947572;
        public static final int my_comment_to_share = 1996947573;
        public static final int mykoubei = 1996947574;
        public static final int net_error = 1996947575;
        public static final int network_error_default_tips = 1996947576;
        public static final int new_commenter = 1996947577;
        public static final int not_comment_goods_empty = 1996947578;
        public static final int not_comment_shop_empty = 1996947579;
        public static final int not_selected = 1996947580;
        public static final int old_commenter = 1996947581;
        public static final int order_comment_tab_goods = 1996947582;
        public static final int order_comment_tab_shop = 1996947583;
        public static final int order_empty = 1996947584;
        public static final int personal_comment_empty = 1996947585;
        public static final int publish = 1996947586;
        public static final int publish_comment = 1996947587;
        public static final int publish_no_name = 1996947588;
        public static final int result_success_cdp = 1996947589;
        public static final int selected = 1996947590;
        public static final int share = 1996947591;
        public static final int shop_detail_recommend_title = 1996947592;
        public static final int shop_dish_recommend = 1996947593;
        public static final int shop_dish_recommend_max = 1996947594;
        public static final int shop_dish_recommend_ten_thousand = 1996947595;
        public static final int shop_dishes_alubm_save = 1996947596;
        public static final int shop_score = 1996947597;
        public static final int submit_dialog_btn_forgive = 1996947598;
        public static final int submit_dialog_empty_score = 1996947599;
        public static final int submit_dialog_empty_score_sub = 1996947600;
        public static final int submit_dialog_known = 1996947601;
        public static final int submit_dialog_submit = 1996947602;
        public static final int submit_dialog_tag_limit = 1996947603;
        public static final int submit_dialog_write_again = 1996947604;
        public static final int submit_forget = 1996947605;
        public static final int submit_upload_img_limit = 1996947606;
        public static final int synchronize_social = 1996947607;
        public static final int system_error_msg = 1996947608;
        public static final int tag_more = 1996947609;
        public static final int try_once_again = 1996947610;
        public static final int update_image_tips = 1996947611;
        public static final int user_certify_content = 1996947612;
    }

    /**
     * Style type 0x08 has eight entries, 0x77080000 (bigStarRatingBar) to 0x77080007 (starRatingBar),
     * in name order.
     */
    public static final class style {
        public static final int bigStarRatingBar = 1997012992;
        public static final int commentSubRatingBar = 1997012993;
        public static final int dialog_comment_compare = 1997012994;
        public static final int mykoubei_comment_choice_publish = 1997012995;
        public static final int mykoubei_comment_details_style1 = 1997012996;
        public static final int mykoubei_comment_details_style2 = 1997012997;
        public static final int mykoubei_personal_relativelayout_line_style = 1997012998;
        public static final int starRatingBar = 1997012999;
    }

    /**
     * Each int[] lists values from R$attr, and each _name index is a position in that array. For
     * example, PraiseListView_item_selector_color = 1 reads 1996554242, so reordering an array without
     * its indices reads the wrong attribute.
     */
    public static final class styleable {
        public static final int[] O2OCommentImgGridLayout = {1996554240};
        public static final int O2OCommentImgGridLayout_grid_margin = 0;
        public static final int[] PraiseListView = {1996554241, 1996554242};
        public static final int PraiseListView_item_color = 0;
        public static final int PraiseListView_item_selector_color = 1;
    }
}
