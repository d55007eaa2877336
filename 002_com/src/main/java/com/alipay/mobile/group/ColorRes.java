/*
 * Gives fixed int values to 52 names, many of them color names such as white and list_divider, as
 * static fields of a final class that callers read as ColorRes.name without creating an instance.
 * Each field is static final with a literal initializer, which makes it a compile-time constant:
 * javac copies the number into every class that reads it, so changing a value here reaches those
 * classes only after they are recompiled. The values carry no computation; they are plain
 * literals.
 */
package com.alipay.mobile.group;

public final class ColorRes
{
  /**
   * The first value, 772079616, is 11781 × 65536, and later lines count up by one. Together the 52
   * fields take each number from 772079616 to 772079667 exactly once, so any of them can share one
   * switch as distinct case labels.
   */
  public static final int button_select = 772079616;
  public static final int card_list_bg = 772079617;
  public static final int colorWhite = 772079618;
  public static final int detail_subitem_divider = 772079619;
  public static final int float_transparent = 772079620;
  public static final int footer_bg = 772079621;
  public static final int group_box_bg = 772079622;
  public static final int group_box_bizremind_color = 772079623;
  public static final int group_box_date_color = 772079624;
  public static final int group_box_empty_color = 772079625;
  public static final int group_box_item_name_color = 772079626;
  public static final int group_box_memo_color = 772079627;
  public static final int group_description_text_color = 772079628;
  public static final int group_detail_community_name_color = 772079629;
  public static final int group_detail_into_btn_color = 772079630;
  public static final int header_back = 772079631;
  public static final int header_divider = 772079632;
  public static final int home_feed_text_pressed = 772079633;
  public static final int item_norm_bg = 772079634;
  public static final int item_press_bg = 772079635;
  /**
   * This field sits here by name but holds the top value, 772079667, one past white. The fields
   * are ordered by name, not by number, so reading the last line gives 772079666, not the true
   * maximum.
   */
  public static final int life_btn_text_color = 772079667;
  public static final int life_item_pressed = 772079636;
  public static final int list_divider = 772079637;
  public static final int list_item_top_bg_color = 772079638;
  public static final int list_line_color = 772079639;
  public static final int list_selected = 772079640;
  public static final int myjoiend_card_text_color = 772079641;
  public static final int myjoiend_list_serach_color = 772079642;
  public static final int myjoiend_space_color = 772079643;
  public static final int myjoined_card_title_color = 772079644;
  public static final int no_groups_information_text_color = 772079645;
  public static final int on_group_default_bg_color = 772079646;
  public static final int option_str_color = 772079647;
  public static final int option_str_pressed_color = 772079648;
  public static final int profile_white_bg = 772079649;
  public static final int public_home_default_click_color = 772079650;
  public static final int public_home_default_divider_line_color = 772079651;
  public static final int public_home_default_item_color = 772079652;
  public static final int remind_message_bottom_text_loading = 772079653;
  public static final int searchbar_iconView_color = 772079654;
  public static final int searchbar_textview_color = 772079655;
  public static final int searchbar_white_color = 772079656;
  public static final int share_to_groups_block_text_color = 772079657;
  public static final int social_searchTextColor = 772079658;
  public static final int social_searchTextColorHT = 772079659;
  public static final int social_search_Blue = 772079660;
  public static final int social_search_BlueHT = 772079661;
  public static final int stick_press = 772079662;
  public static final int suspend_red_text = 772079663;
  public static final int tl_life_personal_bg = 772079664;
  public static final int user_list_divider = 772079665;
  /**
   * white and colorWhite are separate constants, 772079666 and 772079618, so code comparing an int
   * against one of them does not match the other.
   */
  public static final int white = 772079666;
}
