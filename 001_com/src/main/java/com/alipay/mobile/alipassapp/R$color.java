package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Color resource IDs: byte 0x40 is the package, 0x07 is the type, and the low bytes are the entry,
 * running from 0x00 to 0x43. A value here is not an ARGB color. Passing white (0x40070041)
 * straight to setTextColor draws whatever those bits spell, not white, so resolve it first with
 * Resources.getColor. These are compile-time constants, so Java copies them into every class that
 * reads them. A changed value only takes effect in callers that are recompiled.
 */
public final class R$color {
	/**
	 * Boolean.FALSE unboxes to false, so the call inside never runs.
	 */
	public R$color()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  public static final int AppBackgroundColor = 0x40070000;
  public static final int TextColorBlack = 0x40070001;
  public static final int TextColorGray = 0x40070002;
  public static final int alipass_header_bottom_bg = 0x40070003;
  public static final int alipass_header_desc = 0x40070004;
  public static final int alipass_header_discount_prevalid = 0x40070005;
  public static final int alipass_header_presenting = 0x40070006;
  public static final int alipass_presenteable_list_header_text = 0x40070007;
  public static final int backview_value_text_color = 0x40070008;
  /**
   * Suffixes such as _10 and _30 are only part of the names. Any alpha or shade lives in the color
   * resource, not in these IDs.
   */
  public static final int black = 0x40070009;
  public static final int black_10 = 0x4007000a;
  public static final int black_30 = 0x4007000b;
  public static final int buy_blue_btn_color = 0x4007000c;
  public static final int card_detail_title = 0x4007000d;
  public static final int card_item_text_gray = 0x4007000e;
  public static final int cms_text_color = 0x4007000f;
  public static final int col_default_card_bg = 0x40070010;
  public static final int detail_background_gray = 0x40070011;
  public static final int detail_text_gray = 0x40070012;
  public static final int dialog_bg_color = 0x40070013;
  public static final int gray_80 = 0x40070014;
  public static final int grey_33 = 0x40070015;
  public static final int grey_88 = 0x40070016;
  public static final int grey_99 = 0x40070017;
  public static final int grey_cc = 0x40070018;
  public static final int grey_f9 = 0x40070019;
  public static final int kb_activity_bg = 0x4007001a;
  public static final int kb_dash_line = 0x4007001b;
  public static final int kb_exclusive_dashed = 0x4007001c;
  public static final int kb_list_item_bg_border = 0x4007001d;
  public static final int kb_list_item_desc_text_card = 0x4007001e;
  public static final int kb_list_item_desc_text_pass = 0x4007001f;
  public static final int kb_list_item_title_text_normal1 = 0x40070020;
  public static final int kb_list_item_title_text_normal2 = 0x40070021;
  public static final int kb_list_item_title_text_presenting1 = 0x40070022;
  public static final int kb_list_item_title_text_presenting2 = 0x40070023;
  public static final int kb_pass_detail_action_button_invalid_bg = 0x40070024;
  public static final int kb_pass_detail_action_button_invalid_text = 0x40070025;
  public static final int kb_pass_detail_action_button_valid_text = 0x40070026;
  public static final int kb_pass_detail_titlebar_leftline = 0x40070027;
  public static final int kb_pass_white_dashed = 0x40070028;
  public static final int kb_table_view_bg_normal = 0x40070029;
  public static final int kb_table_view_bg_pressed = 0x4007002a;
  public static final int kb_text_label = 0x4007002b;
  public static final int kb_text_value = 0x4007002c;
  public static final int line_color = 0x4007002d;
  public static final int loading_text_color = 0x4007002e;
  public static final int membercard_layout_first = 0x4007002f;
  public static final int membercard_layout_first_alttext = 0x40070030;
  public static final int membercard_tableView_value = 0x40070031;
  public static final int movie_bg_stroke = 0x40070032;
  public static final int orange_f9 = 0x40070033;
  public static final int pop_menu_item_bg = 0x40070034;
  public static final int pop_menu_item_bg_pressed = 0x40070035;
  public static final int red_pocket_bg = 0x40070036;
  public static final int red_pocket_second_logo_text = 0x40070037;
  public static final int red_pocket_valid_period = 0x40070038;
  public static final int shop_list_down = 0x40070039;
  public static final int shop_list_up = 0x4007003a;
  public static final int text_gray = 0x4007003b;
  public static final int text_on_image = 0x4007003c;
  /**
   * Even transparent has a nonzero ID. A check against 0 for "no resource" never matches a
   * constant in this file.
   */
  public static final int transparent = 0x4007003d;
  public static final int travelAltCharColor = 0x4007003e;
  public static final int travelBgColor = 0x4007003f;
  public static final int url_text_color = 0x40070040;
  public static final int white = 0x40070041;
  public static final int white_80 = 0x40070042;
  public static final int white_90 = 0x40070043;
}
