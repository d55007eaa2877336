package com.alipay.mobile.scan.arplatform;

/**
 * Dimension ids with type byte 0x07. Entries run from 0x0000 to 0x002c without gaps, which gives
 * 45 ids for 45 fields. The int is only an id and carries no size. The actual size is resolved
 * from resources at runtime.
 */
public final class R$dimen {
		public static final int ar_map_icon_margin_down=0x28070000;
		public static final int ar_map_margin_down=0x28070001;
		public static final int ar_map_margin_right=0x28070002;
		public static final int ar_map_size=0x28070003;
		public static final int ar_map_text_size=0x28070004;
		public static final int ar_map_width=0x28070005;
		public static final int ar_record_button_bottom_margin=0x28070006;
		public static final int ar_record_button_gap=0x28070007;
		public static final int ar_record_button_size=0x28070008;
		public static final int ar_record_progress_stroke=0x28070009;
		public static final int circular_view_width=0x2807000a;
		public static final int coca_bottom_margin=0x2807000b;
		public static final int coca_click_height=0x2807000c;
		public static final int coca_coupon_open_size=0x2807000d;
		public static final int coca_coupon_yuan_size=0x2807000e;
		public static final int coca_tip_height=0x2807000f;
		public static final int coca_tip_len=0x28070010;
		public static final int coca_tip_margin_top=0x28070011;
		public static final int coca_tip_padding=0x28070012;
		public static final int coca_tip_size=0x28070013;
		public static final int coca_tip_title_size=0x28070014;
		public static final int coupon_text_len=0x28070015;
		public static final int coupon_text_size=0x28070016;
		public static final int di_sniff_popup_ad_cover_height=0x28070017;
		public static final int di_sniff_popup_bottom_place_holder_height=0x28070018;
		public static final int di_sniff_popup_main_zone_height=0x28070019;
		public static final int di_sniff_popup_width=0x2807001a;
		public static final int dialog_btn_margin=0x2807001b;
		public static final int intro_dialog_text_size=0x2807001c;
		public static final int offscreen_dimen=0x2807001d;
		public static final int progess_bar_size=0x2807001e;
		public static final int red_point_size=0x2807001f;
		public static final int scan_titlebar_height=0x28070020;
		public static final int scan_view_angle_offset=0x28070021;
		public static final int share_button_height=0x28070022;
		public static final int share_button_text_size=0x28070023;
		public static final int share_button_width=0x28070024;
		public static final int tip_view_len=0x28070025;
		public static final int tips_margin_down=0x28070026;
		public static final int title_text_size=0x28070027;
		public static final int title_view_height=0x28070028;
		public static final int title_view_icon_size=0x28070029;
		public static final int title_view_text_icon_padding=0x2807002a;
		public static final int title_view_top_margin=0x2807002b;
		public static final int title_view_width=0x2807002c;
	}
