package com.alipay.android.phone.o2o.comment.ui;

/**
 * Layout ids for LayoutInflater.inflate or setContentView. Entries run from 0x00
 * (activity_all_list) to 0x28 (view_craftsman_show) in name order. A layout must declare every
 * R$id its caller looks up, or findViewById returns null.
 */
public final class R$layout {
  public static final int activity_all_list = 0x77030000;
  public static final int activity_craftsman_rec = 0x77030001;
  public static final int activity_my_comment = 0x77030002;
  public static final int activity_my_comment_details = 0x77030003;
  public static final int activity_my_message = 0x77030004;
  public static final int activity_my_order = 0x77030005;
  public static final int activity_my_order_item = 0x77030006;
  public static final int activity_my_order_layout = 0x77030007;
  /**
   * The crasftsman spelling is this resource's own name. It is a separate layout from
   * item_craftsman and view_craftsman_show.
   */
  public static final int comment_crasftsman_layout = 0x77030008;
  public static final int comment_dishes_layout = 0x77030009;
  public static final int comment_list_error_item = 0x7703000a;
  public static final int comment_list_local = 0x7703000b;
  public static final int comment_list_tag_header = 0x7703000c;
  public static final int comment_result = 0x7703000d;
  public static final int comment_submit = 0x7703000e;
  public static final int comment_upload_image = 0x7703000f;
  public static final int comment_widget_layout = 0x77030010;
  public static final int dialog_activity_content = 0x77030011;
  public static final int dialog_anonymous_share_amount = 0x77030012;
  public static final int dialog_submit_back_content = 0x77030013;
  public static final int dynamic_activity_my_comment_details = 0x77030014;
  public static final int dynamic_comment_list = 0x77030015;
  public static final int item_comment = 0x77030016;
  public static final int item_craftsman = 0x77030017;
  public static final int item_detail_comment = 0x77030018;
  public static final int kb_view_personal_advertisement = 0x77030019;
  public static final int layout_editview = 0x7703001a;
  public static final int list_item_comment_result_ad = 0x7703001b;
  public static final int list_item_comment_result_more = 0x7703001c;
  public static final int list_item_comment_result_success = 0x7703001d;
  public static final int list_item_comment_result_text = 0x7703001e;
  public static final int list_item_my_comment_tips = 0x7703001f;
  public static final int list_item_my_message = 0x77030020;
  public static final int list_item_my_more = 0x77030021;
  public static final int list_item_my_order = 0x77030022;
  public static final int shop_dish_album = 0x77030023;
  public static final int shop_dish_album_select = 0x77030024;
  public static final int view_comment_recent_tips_pop = 0x77030025;
  public static final int view_comment_sub_rating = 0x77030026;
  public static final int view_comment_submit = 0x77030027;
  public static final int view_craftsman_show = 0x77030028;
}
