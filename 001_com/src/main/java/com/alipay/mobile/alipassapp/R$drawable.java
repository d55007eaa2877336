package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable resource IDs, type byte 0x02, entries 0x00 to 0x5f. Load them with getDrawable or
 * setImageResource. The int is not an image or a color.
 */
public final class R$drawable {
	/**
	 * Boolean.FALSE unboxes to false, so the call never runs.
	 */
	public R$drawable()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  public static final int add_ticket_btn = 0x40020000;
  public static final int add_ticket_btn_font = 0x40020001;
  public static final int alipass_button_common_bg = 0x40020002;
  public static final int alipass_circle_shape = 0x40020003;
  public static final int alipass_guide_coupon = 0x40020004;
  public static final int alipass_headview_divide = 0x40020005;
  public static final int all_suitable = 0x40020006;
  /**
   * R$id also has an arrow, with the value 0x40080047. Importing the wrong nested class still
   * compiles, but looking up a drawable with the id value throws Resources.NotFoundException.
   */
  public static final int arrow = 0x40020007;
  public static final int barcode_loading = 0x40020008;
  public static final int benefits_textview_bg = 0x40020009;
  public static final int bottom_bg = 0x4002000a;
  public static final int bp_cardnumber_detail_textcode = 0x4002000b;
  public static final int bp_membercard_no_card = 0x4002000c;
  public static final int card_head_bg_corner = 0x4002000d;
  public static final int card_header_bg = 0x4002000e;
  public static final int card_img_corner = 0x4002000f;
  public static final int cms_notice = 0x40020010;
  public static final int corner_bg = 0x40020011;
  public static final int corner_bottom_bg = 0x40020012;
  public static final int corner_top_bg = 0x40020013;
  public static final int default_avatar = 0x40020014;
  public static final int default_card_bg = 0x40020015;
  public static final int default_lorrezo = 0x40020016;
  public static final int default_logo = 0x40020017;
  public static final int default_redbag = 0x40020018;
  public static final int detail_map = 0x40020019;
  public static final int detail_tel = 0x4002001a;
  public static final int detail_textcode_repeat = 0x4002001b;
  public static final int disable_phone = 0x4002001c;
  public static final int discount_phone = 0x4002001d;
  public static final int dr_card_item_default_bg = 0x4002001e;
  public static final int dr_card_item_default_bg_1 = 0x4002001f;
  public static final int dr_card_item_default_bg_2 = 0x40020020;
  public static final int dr_red_dot_bg = 0x40020021;
  public static final int dr_section_round_corner_bg = 0x40020022;
  public static final int gray_map = 0x40020023;
  public static final int gray_tel = 0x40020024;
  public static final int guide_dot_jet_black = 0x40020025;
  public static final int header_bottom_bg_with_corner = 0x40020026;
  public static final int ic_arrow = 0x40020027;
  public static final int ic_benefit_bg = 0x40020028;
  public static final int ic_card_expired = 0x40020029;
  public static final int ic_card_mask = 0x4002002a;
  public static final int ic_card_section = 0x4002002b;
  public static final int ic_cert_section = 0x4002002c;
  public static final int ic_color_card_mask = 0x4002002d;
  public static final int ic_expired_pass = 0x4002002e;
  public static final int ic_expired_ticket = 0x4002002f;
  public static final int ic_extra_entry = 0x40020030;
  public static final int ic_new_card_hint = 0x40020031;
  public static final int ic_pass_section = 0x40020032;
  public static final int ic_ticket_section = 0x40020033;
  public static final int idcard = 0x40020034;
  public static final int image_loading = 0x40020035;
  public static final int kb_card_benifit_pressed = 0x40020036;
  public static final int kb_exclusive_logo = 0x40020037;
  public static final int kb_list_guide = 0x40020038;
  public static final int kb_list_invalid = 0x40020039;
  public static final int kb_table_view_corner_selector = 0x4002003a;
  public static final int kb_table_view_selector = 0x4002003b;
  public static final int list_item_circular_bg = 0x4002003c;
  public static final int list_item_off_tag = 0x4002003d;
  public static final int member_card_add_button_new = 0x4002003e;
  public static final int member_card_desc_separator_line = 0x4002003f;
  public static final int member_card_detail_show_9 = 0x40020040;
  public static final int membercard_desc_divide_repeat = 0x40020041;
  public static final int membercard_round_invalid = 0x40020042;
  public static final int oper_loading_img = 0x40020043;
  public static final int orange_rect_bg_with_corner = 0x40020044;
  public static final int page_indicator_black = 0x40020045;
  public static final int page_indicator_white = 0x40020046;
  public static final int qrcode_loading = 0x40020047;
  public static final int rect_backgroud_with_corner = 0x40020048;
  public static final int rect_background_with_transparent_corner = 0x40020049;
  public static final int rect_grey = 0x4002004a;
  public static final int rect_transparent = 0x4002004b;
  public static final int share_pop_shape = 0x4002004c;
  public static final int share_pop_shape_bottom = 0x4002004d;
  public static final int share_pop_shape_bottom_grey = 0x4002004e;
  public static final int share_pop_shape_bottom_white = 0x4002004f;
  public static final int shops_item_bg = 0x40020050;
  public static final int status_been_received = 0x40020051;
  public static final int status_expired = 0x40020052;
  public static final int status_presented = 0x40020053;
  public static final int status_presenting = 0x40020054;
  public static final int status_timeout = 0x40020055;
  public static final int status_used = 0x40020056;
  /**
   * Same name clash as arrow: R$id.store_map is 0x40080099, while this one is 0x40020057.
   */
  public static final int store_map = 0x40020057;
  public static final int store_map_invalid = 0x40020058;
  public static final int table_item_bottom_normal = 0x40020059;
  public static final int ticket_dividing_line = 0x4002005a;
  public static final int titlebar_btn = 0x4002005b;
  public static final int top_bg = 0x4002005c;
  public static final int transparent_white_border_btn = 0x4002005d;
  public static final int vip_discount_new = 0x4002005e;
  public static final int white_rect_bg_with_corner = 0x4002005f;
}
