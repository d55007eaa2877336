/*
 * Declares eighty int constants named for dimensions, with the values 453574656 through 453574735
 * assigned one apart in exactly the order the fields are listed. Like the sibling constant
 * classes, each field is a compile-time constant inlined into referencing code, so a changed value
 * reaches callers only after they are recompiled. The first value above the run is 453574736.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class DimenResources
{
  /**
   * Value order matches name order here, so the first field holds the lowest value, 453574656, and
   * each following line adds one.
   */
  public static final int app_stage_circle_layout_height = 453574656;
  public static final int app_stage_grid_item_height = 453574657;
  public static final int app_stage_grid_item_height_totle = 453574658;
  public static final int app_stage_padding_top = 453574659;
  public static final int app_stage_stage_vertical = 453574660;
  public static final int banner_bottom_margin = 453574661;
  public static final int banner_bottom_without_indicator = 453574662;
  public static final int banner_left_margin = 453574663;
  public static final int banner_right_margin = 453574664;
  public static final int banner_top_margin = 453574665;
  public static final int cc_msg_sys_padding = 453574666;
  public static final int chat_item_text_left_right_offset = 453574667;
  public static final int chat_item_text_left_right_padding = 453574668;
  public static final int chat_item_text_top_buttom_padding = 453574669;
  public static final int chat_msg_new_padding = 453574670;
  public static final int chat_msg_padding_bottom = 453574671;
  public static final int chat_msg_time_padding = 453574672;
  public static final int chat_stage_appicon = 453574673;
  public static final int chat_stage_view_totle_height = 453574674;
  public static final int content_img_height = 453574675;
  public static final int content_img_width = 453574676;
  public static final int follow_feed_item_avatar = 453574677;
  public static final int follow_feed_item_summary_image_height = 453574678;
  public static final int follow_feed_item_summary_image_width = 453574679;
  public static final int frequntly_icon = 453574680;
  public static final int indicator_bottom_padding = 453574681;
  public static final int indicator_left_padding = 453574682;
  public static final int indicator_radius = 453574683;
  public static final int indicator_right_padding = 453574684;
  public static final int indicator_top_padding = 453574685;
  public static final int item_signe_img_text_left_margin = 453574686;
  public static final int item_signe_img_text_show_header_left_margin = 453574687;
  /**
   * life_cover_height and life_cover_height_ext are distinct constants, 453574688 and 453574689,
   * not aliases of one another.
   */
  public static final int life_cover_height = 453574688;
  public static final int life_cover_height_ext = 453574689;
  public static final int life_divider_height = 453574690;
  public static final int life_home_chat_btn_width = 453574691;
  public static final int life_home_page_item_width = 453574692;
  public static final int life_home_page_margin = 453574693;
  public static final int life_logo_frame_size = 453574694;
  public static final int life_logo_radius = 453574695;
  public static final int life_logo_size = 453574696;
  public static final int life_menu_divider_height = 453574697;
  public static final int life_menubar_height = 453574698;
  public static final int life_setting_phone_right_margin = 453574699;
  public static final int life_title_max_scroll_height = 453574700;
  public static final int listItemHeight = 453574701;
  public static final int listItemIconHeight = 453574702;
  public static final int listItemIconLeftMargin = 453574703;
  public static final int listItemIconRightMargin = 453574704;
  public static final int listItemIconRound = 453574705;
  public static final int listItemMainTextSize = 453574706;
  public static final int listItemSecendTextSize = 453574707;
  public static final int listItemTextBetween = 453574708;
  public static final int loading_text_size = 453574709;
  public static final int loading_view_height = 453574710;
  public static final int main_menu_drawable_padding = 453574711;
  public static final int main_menu_height = 453574712;
  public static final int ppchat_date_time_font_size = 453574713;
  public static final int ppchat_store_tip_height = 453574714;
  public static final int pplist_default_icon_image_height = 453574715;
  public static final int pub_message_content_margin_bottom = 453574716;
  public static final int pub_message_item_margin = 453574717;
  public static final int publicHomeItemImageOuterWidth = 453574718;
  public static final int publicHomeListImageHeight = 453574719;
  public static final int publicHomeListItemHeight = 453574720;
  public static final int public_home_item_main_text_size = 453574721;
  public static final int public_home_item_right_time_text_size = 453574722;
  public static final int public_home_item_second_text_size = 453574723;
  public static final int related_button_empty_divider_height = 453574724;
  public static final int related_button_scroll_height = 453574725;
  public static final int row_item_image_radius = 453574726;
  public static final int search_loading_view_height = 453574727;
  public static final int sina_withoutmsg_logo_height = 453574728;
  public static final int sina_withoutmsg_logo_width = 453574729;
  public static final int special_image_margin = 453574730;
  /**
   * The tm_ prefixed fields continue the same sequence at 453574731 and 453574732, rather than
   * sharing values with life_cover_height_ext or life_logo_size.
   */
  public static final int tm_life_cover_height_ext = 453574731;
  public static final int tm_life_home_logo_size = 453574732;
  public static final int video_icon_height = 453574733;
  public static final int video_icon_left_margin = 453574734;
  /**
   * video_icon_width holds 453574735, the highest value in the class.
   */
  public static final int video_icon_width = 453574735;
}
