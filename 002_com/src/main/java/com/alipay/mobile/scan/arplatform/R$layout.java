package com.alipay.mobile.scan.arplatform;

/**
 * Layout ids with type byte 0x03. Entries run from 0x0000 to 0x0016 without gaps, one for each of
 * the 23 fields. Several layouts share a name with a view id, but the values stay distinct.
 */
public final class R$layout {
		public static final int anchor_view=0x28030000;
		public static final int ar_banner_view=0x28030001;
		public static final int ar_confirm_view=0x28030002;
		public static final int ar_custom_confirm_view=0x28030003;
		public static final int ar_introduce_dlg=0x28030004;
		public static final int ar_progress_view=0x28030005;
		public static final int ar_scan_view=0x28030006;
		public static final int ar_share_dialog=0x28030007;
		public static final int ar_share_view=0x28030008;
		public static final int ar_video_upload_dialog=0x28030009;
		public static final int blur_view=0x2803000a;
		public static final int circular_progress_bar=0x2803000b;
		public static final int flower_tip_text=0x2803000c;
		public static final int life_follow_bar=0x2803000d;
		public static final int loading_layout=0x2803000e;
		public static final int monitor_view=0x2803000f;
		public static final int recommend_tip_text=0x28030010;
		public static final int scan_character_view=0x28030011;
		public static final int scan_title_bar=0x28030012;
		public static final int share_view=0x28030013;
		public static final int shot_and_record_view=0x28030014;
		public static final int top_banner_tip_text=0x28030015;
		public static final int watermark_view=0x28030016;
	}
