package com.alipay.android.phone.o2o.comment.ui;

/**
 * Every value splits into the 0x77 package byte, the 0x02 drawable type byte and a 16-bit entry
 * index. For example, arrow_black is entry 0 and turn_right_red_arrow is entry 0x69 = 105. As
 * static final ints these are inlined into callers at compile time, so a changed value only
 * reaches classes recompiled against it. The value must also match the packaged resource table.
 */
public final class R$drawable {
  /**
   * Entries 0x00 to 0x0a are scattered among the names. From arrow_down (0x0b) on, the ids rise
   * with the names. Don't infer an id from its position in this list.
   */
  public static final int arrow_black = 0x77020000;
  /**
   * This shares its name with R$id.arrow_comment_submit_right (0x770900d3), but it is a different
   * resource. The two constants are not interchangeable.
   */
  public static final int arrow_comment_submit_right = 0x77020004;
  public static final int arrow_down = 0x7702000b;
  public static final int award_detail = 0x7702000c;
  public static final int bad = 0x77020007;
  public static final int big_star_rating_bar = 0x7702000d;
  public static final int btn_bg_orange = 0x7702000e;
  public static final int btn_bg_orange_ht = 0x7702000f;
  public static final int button_selector = 0x77020010;
  public static final int comment_bonus_icon = 0x77020011;
  public static final int comment_craftsman_show_selector = 0x77020012;
  public static final int comment_delete_icon = 0x77020013;
  public static final int comment_dialog_attetion = 0x77020006;
  public static final int comment_dialog_bg_full = 0x77020001;
  public static final int comment_dialog_label = 0x77020014;
  public static final int comment_dialog_share_amount_tips = 0x77020015;
  public static final int comment_dialog_tips_pic = 0x77020016;
  public static final int comment_entry_bg = 0x77020017;
  public static final int comment_item_selector = 0x77020018;
  public static final int comment_label_bg = 0x77020019;
  public static final int comment_label_right = 0x7702001a;
  public static final int comment_message_voucher = 0x7702001b;
  public static final int comment_more_detail_arrow = 0x7702001c;
  public static final int comment_num_bg = 0x7702001d;
  public static final int comment_out_mine = 0x7702001e;
  public static final int comment_product_bg = 0x7702001f;
  public static final int comment_question_award = 0x77020020;
  public static final int comment_question_left = 0x77020021;
  public static final int comment_question_unaward = 0x77020022;
  public static final int comment_question_wrap = 0x77020023;
  public static final int comment_reply_icon_red = 0x77020024;
  public static final int comment_secretary_icon = 0x77020025;
  public static final int comment_sub_ratingbar_drawable = 0x77020026;
  public static final int comment_sub_rb_selected = 0x77020027;
  public static final int comment_sub_rb_unselected = 0x77020028;
  public static final int comment_submit_award = 0x77020029;
  public static final int comment_submit_button = 0x7702002a;
  public static final int comment_submit_button_press = 0x7702002b;
  public static final int comment_submit_nor_bg = 0x7702002c;
  public static final int comment_tab_bg = 0x7702002d;
  public static final int comment_tab_line_bg = 0x7702002e;
  public static final int comment_tips_bg = 0x7702002f;
  public static final int comment_widget_award = 0x77020030;
  public static final int comment_widget_btn_bg = 0x77020031;
  public static final int comment_widget_btn_bg_pressed = 0x77020032;
  public static final int comment_widget_done_btn_bg = 0x77020033;
  public static final int comment_widget_done_btn_bg_pressed = 0x77020034;
  public static final int comment_widget_layout_bg = 0x77020035;
  public static final int comment_widget_reply_bg = 0x77020036;
  public static final int comment_widget_shop = 0x77020037;
  public static final int comment_widget_unaward = 0x77020038;
  public static final int common = 0x77020008;
  public static final int craftsman_check_normal = 0x77020039;
  public static final int craftsman_check_press = 0x7702003a;
  public static final int dialog_circle_background = 0x77020003;
  public static final int dialog_red_background = 0x77020002;
  public static final int dialog_white_background = 0x77020005;
  public static final int drawable_reply_btn_color = 0x7702003b;
  /**
   * frame_switch_1 to frame_switch_6 hold the consecutive ids 0x3c to 0x41. Stepping through them
   * by adding to the first id relies on that run staying unbroken.
   */
  public static final int frame_switch_1 = 0x7702003c;
  public static final int frame_switch_2 = 0x7702003d;
  public static final int frame_switch_3 = 0x7702003e;
  public static final int frame_switch_4 = 0x7702003f;
  public static final int frame_switch_5 = 0x77020040;
  public static final int frame_switch_6 = 0x77020041;
  public static final int icon_comment_bule = 0x77020042;
  public static final int icon_comment_grey = 0x77020043;
  public static final int icon_message = 0x77020044;
  public static final int icon_message_black = 0x77020045;
  public static final int icon_praise_bule = 0x77020046;
  public static final int icon_praise_grey = 0x77020047;
  public static final int icon_voucher = 0x77020048;
  public static final int inputbox = 0x77020049;
  public static final int jianjiao = 0x7702004a;
  public static final int jianjiao_red = 0x7702004b;
  public static final int kb_order_btn_bg = 0x7702004c;
  public static final int kb_view_order_item_bg = 0x7702004d;
  public static final int kb_view_order_item_first = 0x7702004e;
  public static final int label_title_select = 0x7702004f;
  public static final int lable_title_bg = 0x77020050;
  public static final int message_details = 0x77020051;
  public static final int order_survey_divider = 0x77020052;
  public static final int personal_common_item_selector = 0x77020053;
  public static final int personal_label_left = 0x77020054;
  public static final int personal_label_right = 0x77020055;
  public static final int pop_image_bg = 0x77020056;
  public static final int prise_detail = 0x77020057;
  public static final int publish_key_board_tips = 0x77020058;
  public static final int question_item_ask = 0x77020059;
  public static final int question_refresh = 0x7702005a;
  public static final int recommend = 0x7702000a;
  public static final int result_success_more = 0x7702005b;
  public static final int satisfy = 0x77020009;
  public static final int shape_commentitem_hightlight = 0x7702005c;
  public static final int shape_commentitem_hightlight_click = 0x7702005d;
  public static final int shop_detail_active_bg = 0x7702005e;
  public static final int shop_detail_btn = 0x7702005f;
  public static final int star_big_bg = 0x77020060;
  public static final int star_big_bg_select = 0x77020061;
  public static final int star_rating_bar = 0x77020062;
  public static final int submit_bg = 0x77020063;
  public static final int submit_comment_dishes_bg = 0x77020064;
  public static final int submit_comment_right_button = 0x77020065;
  public static final int submit_comment_tag_bg = 0x77020066;
  public static final int submit_image_tips = 0x77020067;
  public static final int tab_text_color = 0x77020068;
  public static final int turn_right_red_arrow = 0x77020069;
}
