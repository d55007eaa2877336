package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout resource IDs, type byte 0x03, entries 0x00 to 0x4e. Pass them to setContentView or
 * LayoutInflater.inflate. Views inside are then found with R$id constants, and a lookup returns
 * null when the chosen layout does not contain that ID. Inflating the same ID twice builds two
 * independent view trees.
 */
public final class R$layout {
	/**
	 * Boolean.FALSE unboxes to false, so the call never runs.
	 */
	public R$layout()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  public static final int activity_v2_base_list = 0x40030000;
  public static final int activity_v2_offers_main = 0x40030001;
  public static final int alipass_more_info = 0x40030002;
  public static final int alipass_network_error_view = 0x40030003;
  public static final int coupon_field_item = 0x40030004;
  public static final int empty_layout = 0x40030005;
  public static final int kb_alipass_detail = 0x40030006;
  public static final int kb_alipass_tag_item = 0x40030007;
  public static final int kb_card_btn_wrap = 0x40030008;
  public static final int kb_card_detail = 0x40030009;
  public static final int kb_card_detail_tq_tableview_item = 0x4003000a;
  public static final int kb_card_header = 0x4003000b;
  public static final int kb_detail_operation_layout = 0x4003000c;
  public static final int kb_hyqy_footer_item = 0x4003000d;
  public static final int kb_hyqy_item = 0x4003000e;
  public static final int kb_hyqy_list = 0x4003000f;
  public static final int kb_hyqy_sub_item = 0x40030010;
  public static final int kb_list_activity = 0x40030011;
  public static final int kb_list_category_item = 0x40030012;
  public static final int kb_list_empty_layout = 0x40030013;
  public static final int kb_list_exclusive_item = 0x40030014;
  public static final int kb_list_exclusive_single_info = 0x40030015;
  public static final int kb_list_guide_layout = 0x40030016;
  public static final int kb_list_header_item = 0x40030017;
  public static final int kb_list_idcard_item = 0x40030018;
  public static final int kb_list_pass_item = 0x40030019;
  public static final int kb_list_presentable_tip_item = 0x4003001a;
  public static final int kb_popupwin = 0x4003001b;
  public static final int kb_popupwin_five = 0x4003001c;
  public static final int kb_popupwin_wrap = 0x4003001d;
  public static final int kb_privilege_view = 0x4003001e;
  public static final int kb_store_info_item = 0x4003001f;
  public static final int kb_store_info_layout = 0x40030020;
  public static final int list_footer = 0x40030021;
  public static final int list_footer_failed = 0x40030022;
  public static final int main_alipass_list = 0x40030023;
  public static final int member_first_detail = 0x40030024;
  public static final int member_first_detail_item = 0x40030025;
  public static final int member_first_detail_text_list_item = 0x40030026;
  public static final int member_image_barcode = 0x40030027;
  public static final int member_image_qrcode = 0x40030028;
  public static final int more_info_item = 0x40030029;
  public static final int present_status = 0x4003002a;
  public static final int present_tips_dialog = 0x4003002b;
  public static final int show_image_for_details = 0x4003002c;
  /**
   * The frontview layouts are distinct resources. Code that picks one must use the matching
   * constant, because their values differ only in the entry byte, 0x2d to 0x3c.
   */
  public static final int sub_alipass_boardingpass_frontview = 0x4003002d;
  public static final int sub_alipass_coupon_frontview = 0x4003002e;
  public static final int sub_alipass_discount_frontview = 0x4003002f;
  public static final int sub_alipass_eventticket_frontview = 0x40030030;
  public static final int sub_alipass_header = 0x40030031;
  public static final int sub_alipass_life_frontview = 0x40030032;
  public static final int sub_alipass_movie_frontview = 0x40030033;
  public static final int sub_alipass_operation_barcode = 0x40030034;
  public static final int sub_alipass_operation_image = 0x40030035;
  public static final int sub_alipass_operation_link = 0x40030036;
  public static final int sub_alipass_operation_qrcode = 0x40030037;
  public static final int sub_alipass_operation_stamp = 0x40030038;
  public static final int sub_alipass_operation_text = 0x40030039;
  public static final int sub_alipass_operation_text_layout = 0x4003003a;
  public static final int sub_alipass_red_pocket_frontview = 0x4003003b;
  public static final int sub_alipass_ticket2_frontview = 0x4003003c;
  public static final int sub_footview_load_past_pass = 0x4003003d;
  public static final int sub_list_item_date_info = 0x4003003e;
  public static final int sub_list_item_membercard_info = 0x4003003f;
  public static final int sub_list_item_membercard_obtainable = 0x40030040;
  public static final int sub_list_item_pass_info = 0x40030041;
  public static final int sub_list_item_received_pass_info = 0x40030042;
  public static final int sub_membercard_header = 0x40030043;
  public static final int sub_membercard_no_card = 0x40030044;
  public static final int sub_operation_m_barcode = 0x40030045;
  public static final int suitable_stores = 0x40030046;
  public static final int suitable_stores_list_header = 0x40030047;
  public static final int ticket_field_item = 0x40030048;
  public static final int view_card_section = 0x40030049;
  public static final int view_entry_list = 0x4003004a;
  public static final int view_extra_item = 0x4003004b;
  public static final int view_two_entry = 0x4003004c;
  public static final int view_v2_card_item = 0x4003004d;
  /**
   * Highest layout entry. A new layout constant must not repeat a value already in this class.
   */
  public static final int view_v2_section_header = 0x4003004e;
}
