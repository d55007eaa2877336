package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension resource IDs, type byte 0x06, entries 0x00 to 0x67. The int is never a size. Read it
 * through getDimension or getDimensionPixelSize, which apply the screen density.
 */
public final class R$dimen {
	/**
	 * Boolean.FALSE unboxes to false, so this body never runs.
	 */
	public R$dimen()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  /**
   * This line comes before entry 0x00 below. A constant is identified by its value, not its
   * position, so reordering lines changes nothing, but editing a value points it at another
   * resource.
   */
  public static final int boarding_primary_img_size = 0x40060001;
  public static final int guide_dot_padding = 0x40060000;
  public static final int alipass_listview_padding_top = 0x40060002;
  public static final int default_left_margin = 0x40060003;
  public static final int default_right_margin = 0x40060004;
  public static final int default_top_margin = 0x40060005;
  public static final int di_card_item_corner_radius = 0x40060006;
  public static final int di_card_item_height = 0x40060007;
  public static final int di_card_logo_border_width = 0x40060008;
  public static final int di_card_logo_width = 0x40060009;
  public static final int di_section_height_no_support_item = 0x4006000a;
  public static final int di_section_height_with_support_item = 0x4006000b;
  public static final int di_section_logo_height = 0x4006000c;
  public static final int di_section_logo_width = 0x4006000d;
  public static final int di_section_padding = 0x4006000e;
  public static final int di_top_rounded_image_view_radius = 0x4006000f;
  public static final int field_text_horizontal_gap = 0x40060010;
  public static final int frontview_layout_padding = 0x40060011;
  public static final int frontview_movie_field_cell_corner = 0x40060012;
  public static final int header_logotext_size = 0x40060013;
  public static final int kb_detail_action_button_height = 0x40060014;
  public static final int kb_detail_action_button_leftMargin = 0x40060015;
  public static final int kb_detail_action_button_rightMargin = 0x40060016;
  public static final int kb_detail_action_button_topMargin = 0x40060017;
  public static final int kb_detail_action_button_width = 0x40060018;
  public static final int kb_detail_content_layout_circle_radius = 0x40060019;
  public static final int kb_detail_content_layout_margin_left = 0x4006001a;
  public static final int kb_detail_content_layout_margin_right = 0x4006001b;
  public static final int kb_detail_logo_size = 0x4006001c;
  public static final int kb_exclusive_arrow_height = 0x4006001d;
  public static final int kb_exclusive_arrow_width = 0x4006001e;
  public static final int kb_exclusive_logo_height = 0x4006001f;
  public static final int kb_exclusive_logo_width = 0x40060020;
  public static final int kb_exclusive_new_height = 0x40060021;
  public static final int kb_exclusive_new_width = 0x40060022;
  public static final int kb_flow_layout_remove_default_padding = 0x40060023;
  public static final int kb_list_exclusive_flipper_height = 0x40060024;
  public static final int kb_list_exclusive_flipper_margin = 0x40060025;
  public static final int kb_list_exclusive_item_height = 0x40060026;
  public static final int kb_list_item_bg_border_width = 0x40060027;
  public static final int kb_list_item_bg_corner = 0x40060028;
  public static final int kb_list_item_height = 0x40060029;
  public static final int loading_text_size = 0x4006002a;
  public static final int membercard_listview_padding_top = 0x4006002b;
  public static final int mime_notused_badge_view_margin = 0x4006002c;
  /**
   * px_0 is the ID 0x4006002d, not zero. Likewise px_10 is 0x4006002e, not 10. Only the resolved
   * resource holds the size.
   */
  public static final int px_0 = 0x4006002d;
  public static final int px_10 = 0x4006002e;
  public static final int px_100 = 0x4006002f;
  public static final int px_1020px = 0x40060030;
  public static final int px_108 = 0x40060031;
  public static final int px_118 = 0x40060032;
  public static final int px_12 = 0x40060033;
  public static final int px_120 = 0x40060034;
  public static final int px_128 = 0x40060035;
  public static final int px_144 = 0x40060036;
  public static final int px_15 = 0x40060037;
  public static final int px_160 = 0x40060038;
  public static final int px_18 = 0x40060039;
  public static final int px_180 = 0x4006003a;
  public static final int px_183 = 0x4006003b;
  public static final int px_20 = 0x4006003c;
  public static final int px_210 = 0x4006003d;
  public static final int px_22 = 0x4006003e;
  public static final int px_220 = 0x4006003f;
  public static final int px_222 = 0x40060040;
  public static final int px_238 = 0x40060041;
  public static final int px_24 = 0x40060042;
  public static final int px_240 = 0x40060043;
  public static final int px_243 = 0x40060044;
  public static final int px_28 = 0x40060045;
  public static final int px_3 = 0x40060046;
  public static final int px_30 = 0x40060047;
  public static final int px_33 = 0x40060048;
  public static final int px_36 = 0x40060049;
  public static final int px_38 = 0x4006004a;
  public static final int px_4 = 0x4006004b;
  public static final int px_40 = 0x4006004c;
  public static final int px_42 = 0x4006004d;
  public static final int px_427 = 0x4006004e;
  public static final int px_44 = 0x4006004f;
  public static final int px_45 = 0x40060050;
  public static final int px_48 = 0x40060051;
  public static final int px_50 = 0x40060052;
  public static final int px_51 = 0x40060053;
  public static final int px_54 = 0x40060054;
  public static final int px_588 = 0x40060055;
  public static final int px_60 = 0x40060056;
  public static final int px_62 = 0x40060057;
  public static final int px_643 = 0x40060058;
  public static final int px_66 = 0x40060059;
  public static final int px_68 = 0x4006005a;
  public static final int px_7 = 0x4006005b;
  public static final int px_72 = 0x4006005c;
  public static final int px_74 = 0x4006005d;
  public static final int px_76 = 0x4006005e;
  public static final int px_8 = 0x4006005f;
  public static final int px_80 = 0x40060060;
  public static final int px_85 = 0x40060061;
  public static final int px_88 = 0x40060062;
  public static final int px_90 = 0x40060063;
  /**
   * For text sizes, take getDimension and call setTextSize(TypedValue.COMPLEX_UNIT_PX, value). The
   * one-argument setTextSize treats its float as sp.
   */
  public static final int textsize_20px = 0x40060064;
  public static final int textsize_22px = 0x40060065;
  public static final int ts_132 = 0x40060066;
  public static final int ts_48 = 0x40060067;
}
