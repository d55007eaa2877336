package com.alipay.android.phone.o2o.comment;

/**
 * String type 0x07 runs from activity_tips at 0x77070000 to user_certify_content at 0x7707009C,
 * 157 entries in name order with no gaps. Adding a name shifts every later value, so an int from
 * this class is meaningful only against the resource table built with it.
 */
public final class R$string {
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
