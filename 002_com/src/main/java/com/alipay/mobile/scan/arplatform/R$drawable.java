package com.alipay.mobile.scan.arplatform;

/**
 * Drawable ids with type byte 0x02. Entries run from 0x0000 to 0x0035 without gaps, which gives 54
 * ids. Names such as switch_camera, torch_on and torch_off also exist in R$id or R$string with
 * different values. The class a caller picks therefore decides which resource it gets.
 */
public final class R$drawable {
		public static final int ar_introduce_default=0x28020000;
		public static final int ar_introduce_dlg_bg=0x28020001;
		public static final int ar_preview_bg=0x28020002;
		public static final int ar_round_icon_bg=0x28020003;
		public static final int ar_share_btn_bg_border=0x28020004;
		public static final int ar_share_btn_bg_inner=0x28020005;
		public static final int ar_watermark=0x28020006;
		public static final int ar_watermark_preview=0x28020007;
		public static final int avatar_default=0x28020008;
		public static final int banner_tips_bg=0x28020009;
		public static final int btn_gold_active=0x2802000a;
		public static final int btn_gold_normal=0x2802000b;
		public static final int button_round_corner_backgroud=0x2802000c;
		public static final int card_action_btn_gold_selector=0x2802000d;
		public static final int content_round_corner_background=0x2802000e;
		public static final int face_lost_tip_bg=0x2802000f;
		public static final int flower_recognize_bg=0x28020010;
		public static final int flower_tips_arrow=0x28020011;
		public static final int flower_tips_bg=0x28020012;
		public static final int flower_tips_icon=0x28020013;
		public static final int gesture_banner_bg=0x28020014;
		public static final int gesture_tips_bg=0x28020015;
		public static final int icon_close=0x28020016;
		public static final int icon_close_guide=0x28020017;
		public static final int icon_end=0x28020018;
		public static final int icon_more_titlebar=0x28020019;
		public static final int icon_pet_titlebar=0x2802001a;
		public static final int icon_play=0x2802001b;
		public static final int icon_play_share=0x2802001c;
		public static final int life_bg_tips=0x2802001d;
		public static final int life_bt_follow=0x2802001e;
		public static final int life_bt_follow_disabled=0x2802001f;
		public static final int life_checkbox_checked=0x28020020;
		public static final int life_checkbox_normal=0x28020021;
		public static final int life_follow_btn=0x28020022;
		public static final int life_follow_checkbox=0x28020023;
		public static final int life_icon_add=0x28020024;
		public static final int life_icon_succeed=0x28020025;
		public static final int progressbar_bg=0x28020026;
		public static final int recommend_tips_bg=0x28020027;
		public static final int recommend_tips_icon=0x28020028;
		public static final int record_icon=0x28020029;
		public static final int red_point_bg=0x2802002a;
		public static final int shot_and_record_guide=0x2802002b;
		public static final int shot_icon=0x2802002c;
		public static final int switch_camera=0x2802002d;
		public static final int title_bar_back_btn_white=0x2802002e;
		public static final int title_bar_back_btn_white_selector=0x2802002f;
		public static final int title_bar_back_press_white=0x28020030;
		public static final int title_bar_close_btn_white=0x28020031;
		public static final int top_banner_bg=0x28020032;
		public static final int torch_off=0x28020033;
		public static final int torch_on=0x28020034;
		public static final int year_banner_bg=0x28020035;
	}
