package com.alipay.android.phone.o2o.comment.ui;

/**
 * String resource ids, not text. Resolve them with getString, or pass them to an int overload such
 * as TextView.setText(int). Concatenating one into a message yields its number instead. For
 * example, comment_success (0x77070032) prints as 1996947506.
 */
public final class R$string {
  /**
   * Entries run from 0x00 to 0x9c = 156 in name order. Adding a string shifts the id of every
   * later name, so numbers stored outside the running process go stale.
   */
  public static final int activity_tips = 0x77070000;
  public static final int anonymous_publish_tips = 0x77070001;
  public static final int award_money = 0x77070002;
  public static final int collect_shop_empty = 0x77070003;
  public static final int collect_shop_to_lorrezo = 0x77070004;
  public static final int comment_amount = 0x77070005;
  public static final int comment_award = 0x77070006;
  public static final int comment_award_anonymous = 0x77070007;
  public static final int comment_award_done = 0x77070008;
  public static final int comment_award_fail = 0x77070009;
  public static final int comment_award_self = 0x7707000a;
  public static final int comment_award_success = 0x7707000b;
  public static final int comment_continue = 0x7707000c;
  public static final int comment_delete_fail = 0x7707000d;
  public static final int comment_delete_success = 0x7707000e;
  public static final int comment_iknow = 0x7707000f;
  public static final int comment_image_num = 0x77070010;
  public static final int comment_like_fail = 0x77070011;
  public static final int comment_like_success = 0x77070012;
  public static final int comment_list_score_title = 0x77070013;
  public static final int comment_list_title_num = 0x77070014;
  public static final int comment_no_name = 0x77070015;
  public static final int comment_num_total = 0x77070016;
  public static final int comment_pop_image_tips = 0x77070017;
  public static final int comment_praise = 0x77070018;
  public static final int comment_protocol = 0x77070019;
  public static final int comment_publish_continue = 0x7707001a;
  public static final int comment_recommend_craftsman = 0x7707001b;
  public static final int comment_recommend_dishes = 0x7707001c;
  public static final int comment_recommend_dishes_render = 0x7707001d;
  public static final int comment_recommend_menu = 0x7707001e;
  public static final int comment_replay_content = 0x7707001f;
  public static final int comment_reply = 0x77070020;
  public static final int comment_result_finish = 0x77070021;
  public static final int comment_result_share_comment = 0x77070022;
  public static final int comment_result_tips_default = 0x77070023;
  public static final int comment_result_to_mycomment = 0x77070024;
  public static final int comment_setting = 0x77070025;
  public static final int comment_sub_rating = 0x77070026;
  public static final int comment_submit_content_default_hint = 0x77070027;
  public static final int comment_submit_content_hint = 0x77070028;
  public static final int comment_submit_content_hint_no_pic = 0x77070029;
  public static final int comment_submit_content_hint_ok = 0x7707002a;
  public static final int comment_submit_content_less_tips = 0x7707002b;
  public static final int comment_submit_content_max_length_hint = 0x7707002c;
  public static final int comment_submit_craftsman = 0x7707002d;
  public static final int comment_submit_dishes = 0x7707002e;
  public static final int comment_submit_fail = 0x7707002f;
  public static final int comment_submit_product = 0x77070030;
  public static final int comment_submit_title = 0x77070031;
  public static final int comment_success = 0x77070032;
  public static final int comment_title = 0x77070033;
  public static final int comment_un_rating = 0x77070034;
  public static final int comment_unfold_close = 0x77070035;
  public static final int comment_unfold_open = 0x77070036;
  public static final int comment_unlike_fail = 0x77070037;
  public static final int comment_unlike_success = 0x77070038;
  public static final int comment_upload_fail_num = 0x77070039;
  public static final int comment_upload_guide = 0x7707003a;
  public static final int comment_upload_img = 0x7707003b;
  public static final int comment_upload_num_limit = 0x7707003c;
  public static final int comment_upload_retry = 0x7707003d;
  public static final int copy_to_share = 0x7707003e;
  public static final int craftsman_default_tips = 0x7707003f;
  public static final int craftsman_empty = 0x77070040;
  public static final int craftsman_recommend_title = 0x77070041;
  public static final int craftsman_too_much = 0x77070042;
  public static final int dialog_submit_back_content_tips = 0x77070043;
  public static final int dialog_submit_back_left_btn = 0x77070044;
  public static final int dialog_submit_back_right_btn = 0x77070045;
  public static final int dish_empty = 0x77070046;
  public static final int dish_photo = 0x77070047;
  public static final int empty_comment = 0x77070048;
  public static final int ensure = 0x77070049;
  public static final int error_params = 0x7707004a;
  public static final int error_tip = 0x7707004b;
  /**
   * Ids follow alphabetical names, so hint_tree (0x4d) sits between hint_one (0x4c) and hint_two
   * (0x4e). Picking one by adding an index to hint_one gives one, tree, two, in that order.
   */
  public static final int hint_one = 0x7707004c;
  public static final int hint_tree = 0x7707004d;
  public static final int hint_two = 0x7707004e;
  public static final int img_empty = 0x7707004f;
  public static final int kb_cancel = 0x77070050;
  public static final int kb_comment_sync_tips = 0x77070051;
  public static final int kb_comment_sync_title = 0x77070052;
  public static final int kb_confirm = 0x77070053;
  public static final int kb_delete = 0x77070054;
  public static final int kb_delete_comment_single = 0x77070055;
  public static final int kb_delete_message_all = 0x77070056;
  public static final int kb_more = 0x77070057;
  public static final int kb_personal_alipass = 0x77070058;
  public static final int kb_personal_comment = 0x77070059;
  public static final int kb_personal_comment_details = 0x7707005a;
  public static final int kb_personal_comment_details_award_or_praise = 0x7707005b;
  public static final int kb_personal_comment_details_reply = 0x7707005c;
  public static final int kb_personal_comment_num = 0x7707005d;
  public static final int kb_personal_comment_tips = 0x7707005e;
  public static final int kb_personal_info = 0x7707005f;
  public static final int kb_personal_message = 0x77070060;
  public static final int kb_personal_message_clear_all = 0x77070061;
  public static final int kb_personal_not_comment_shop = 0x77070062;
  public static final int kb_personal_not_comment_shop_bracket = 0x77070063;
  public static final int kb_personal_order = 0x77070064;
  public static final int kb_personal_shop = 0x77070065;
  public static final int kn_order_btn_comment = 0x77070066;
  public static final int lorrezo_delete_fail = 0x77070067;
  public static final int lorrezo_delete_success = 0x77070068;
  /**
   * getString returns the variant for the current locale, while the id stays the same across all
   * translations.
   */
  public static final int lorrezo_empty = 0x77070069;
  public static final int message_award = 0x7707006a;
  public static final int message_btn_receive = 0x7707006b;
  public static final int message_btn_use = 0x7707006c;
  public static final int message_empty = 0x7707006d;
  public static final int message_praise = 0x7707006e;
  public static final int message_replay = 0x7707006f;
  public static final int message_replay_delicate = 0x77070070;
  public static final int message_replay_voucher = 0x77070071;
  public static final int message_shop = 0x77070072;
  public static final int more_wait_comment = 0x77070073;
  public static final int msgType_4 = 0x77070074;
  public static final int my_comment_to_share = 0x77070075;
  public static final int mykoubei = 0x77070076;
  public static final int net_error = 0x77070077;
  public static final int network_error_default_tips = 0x77070078;
  public static final int new_commenter = 0x77070079;
  public static final int not_comment_goods_empty = 0x7707007a;
  public static final int not_comment_shop_empty = 0x7707007b;
  public static final int not_selected = 0x7707007c;
  public static final int old_commenter = 0x7707007d;
  public static final int order_comment_tab_goods = 0x7707007e;
  public static final int order_comment_tab_shop = 0x7707007f;
  public static final int order_empty = 0x77070080;
  public static final int personal_comment_empty = 0x77070081;
  public static final int publish = 0x77070082;
  public static final int publish_comment = 0x77070083;
  public static final int publish_no_name = 0x77070084;
  public static final int result_success_cdp = 0x77070085;
  public static final int selected = 0x77070086;
  public static final int share = 0x77070087;
  public static final int shop_detail_recommend_title = 0x77070088;
  public static final int shop_dish_recommend = 0x77070089;
  public static final int shop_dish_recommend_max = 0x7707008a;
  public static final int shop_dish_recommend_ten_thousand = 0x7707008b;
  public static final int shop_dishes_alubm_save = 0x7707008c;
  public static final int shop_score = 0x7707008d;
  public static final int submit_dialog_btn_forgive = 0x7707008e;
  public static final int submit_dialog_empty_score = 0x7707008f;
  public static final int submit_dialog_empty_score_sub = 0x77070090;
  public static final int submit_dialog_known = 0x77070091;
  public static final int submit_dialog_submit = 0x77070092;
  public static final int submit_dialog_tag_limit = 0x77070093;
  public static final int submit_dialog_write_again = 0x77070094;
  public static final int submit_forget = 0x77070095;
  public static final int submit_upload_img_limit = 0x77070096;
  public static final int synchronize_social = 0x77070097;
  public static final int system_error_msg = 0x77070098;
  /**
   * tag_more also names a view in R$id (0x77090045). The two types differ and are not
   * interchangeable.
   */
  public static final int tag_more = 0x77070099;
  public static final int try_once_again = 0x7707009a;
  public static final int update_image_tips = 0x7707009b;
  public static final int user_certify_content = 0x7707009c;
}
