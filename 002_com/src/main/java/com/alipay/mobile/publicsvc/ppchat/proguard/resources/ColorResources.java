/*
 * Declares sixty-nine int constants named for colors, whose values fill the range 453443584 to
 * 453443652 with no gaps or repeats. As static final fields with literal values, they are
 * compile-time constants copied into any class that uses them, so editing a value here requires
 * recompiling those classes. Giving a field a value already in the range would make two names
 * carry the same number.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class ColorResources
{
  public static final int add_button_bg_border_color = 453443584;
  /**
   * add_button_text_color is out of sequence at 453443651, just below life_btn_text_color; the
   * names are sorted alphabetically while the values are not.
   */
  public static final int add_button_text_color = 453443651;
  public static final int background_color_while = 453443585;
  public static final int bg_feeds_content_bg = 453443586;
  public static final int bg_feeds_title_touch = 453443587;
  public static final int chat_appname_default = 453443588;
  public static final int chat_link_text_color = 453443589;
  public static final int chat_msg_date_text = 453443590;
  public static final int chat_msg_edit_focus = 453443591;
  public static final int chat_msg_edit_normal = 453443592;
  public static final int chat_pic_menu_bg_default_color = 453443593;
  public static final int chat_pic_menu_bg_pressed_color = 453443594;
  public static final int chat_pic_menu_text_color = 453443595;
  public static final int chat_stage_bg = 453443596;
  public static final int chatpp_input_divider_bottom = 453443597;
  /**
   * colorWhite and white are separate constants with different values, 453443598 and 453443650, so
   * one cannot stand in for the other.
   */
  public static final int colorWhite = 453443598;
  public static final int color_bbbbbb = 453443599;
  public static final int default_blue = 453443600;
  public static final int follow_feed_summary_desc = 453443601;
  public static final int follow_feed_summary_tag = 453443602;
  public static final int follow_feed_summary_title = 453443603;
  public static final int follow_sts = 453443604;
  public static final int function_setting_function_description_text_color = 453443605;
  public static final int function_setting_function_name_color = 453443606;
  public static final int function_setting_function_off = 453443607;
  public static final int function_setting_function_on = 453443608;
  public static final int image_default_color = 453443609;
  public static final int indicator_fill_color = 453443610;
  public static final int indicator_page_color = 453443611;
  /**
   * life_btn_text_color holds 453443652, the largest value in the class, even though it falls in
   * the middle of the name order; the neighbouring fields continue at 453443611 and 453443612.
   */
  public static final int life_btn_text_color = 453443652;
  public static final int life_divider = 453443612;
  public static final int life_item_pressed = 453443613;
  public static final int line_devider = 453443614;
  public static final int listItemDriverColor = 453443615;
  public static final int list_background_gray = 453443616;
  public static final int list_divider_bold_gray = 453443617;
  public static final int loading_text_color = 453443618;
  public static final int main_menu_alpha = 453443619;
  public static final int main_menu_separator_color = 453443620;
  public static final int main_menu_text_color = 453443621;
  public static final int normal_text_black = 453443622;
  public static final int popup_menu_divider = 453443623;
  public static final int pp_list_divider_color = 453443624;
  public static final int pub_account_date = 453443625;
  public static final int pub_menu_item_bg_default = 453443626;
  public static final int pub_menu_item_bg_pressed = 453443627;
  public static final int pub_setting_divider = 453443628;
  public static final int public_home_default_click_color = 453443629;
  public static final int public_home_default_divider_line_color = 453443630;
  public static final int public_home_default_item_color = 453443631;
  public static final int public_home_item_main_text_color = 453443632;
  public static final int public_home_item_second_text_color = 453443633;
  public static final int public_home_top_click_color = 453443634;
  public static final int public_home_top_item_color = 453443635;
  public static final int public_list_add_button_click_color = 453443636;
  public static final int public_list_add_button_default_color = 453443637;
  public static final int public_list_add_button_text_color = 453443638;
  public static final int resule_item_click_color = 453443639;
  public static final int resule_item_default_color = 453443640;
  public static final int service_remind_body_text_color = 453443641;
  public static final int service_remind_button_color = 453443642;
  public static final int sina_no_info_text = 453443643;
  public static final int store_tip_discount_red = 453443644;
  public static final int third_party_background = 453443645;
  public static final int to_view_buuon_text_color = 453443646;
  public static final int trade_background_color = 453443647;
  public static final int trade_item_gray_text = 453443648;
  public static final int trade_item_light_gray_text = 453443649;
  /**
   * white holds 453443650, the last value of the unbroken run that starts with
   * background_color_while at 453443585.
   */
  public static final int white = 453443650;
}
