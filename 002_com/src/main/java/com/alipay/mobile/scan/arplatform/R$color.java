package com.alipay.mobile.scan.arplatform;

/**
 * Fields are listed by name, not by value. life_follow_text_color is 0x28060010, while the entries
 * after it run from 0x0a to 0x0f. Always look ids up by field name, never by position. Because
 * they are static final ints, callers compile the value in, so every reader must be recompiled if
 * one changes.
 */
public final class R$color {
		public static final int ar_map_text_color=0x28060000;
		public static final int button_text_color=0x28060001;
		public static final int coca_coupon_open_color=0x28060002;
		public static final int coca_coupon_protocal_text_color=0x28060003;
		public static final int coca_tip_color=0x28060004;
		public static final int col_gold=0x28060005;
		public static final int col_gold_hover=0x28060006;
		public static final int col_place_holder=0x28060007;
		public static final int life_follow_btn_color=0x28060008;
		public static final int life_follow_btn_disabled_color=0x28060009;
		public static final int life_follow_text_color=0x28060010;
		public static final int monitor_bg_color=0x2806000a;
		public static final int red_point_color=0x2806000b;
		public static final int scan_ray_view_border_color=0x2806000c;
		public static final int scan_titlebar_bg_color=0x2806000d;
		public static final int scan_titlebar_trans_bg_color=0x2806000e;
		public static final int text_color_disabled=0x2806000f;
	}
