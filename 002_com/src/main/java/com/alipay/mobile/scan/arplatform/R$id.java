package com.alipay.mobile.scan.arplatform;

/**
 * View ids with type byte 0x0a. Values do not follow name order: anchor_view is 0x280a0000 but
 * back_press is 0x280a0038. anchor_view also names a layout (0x28030000). The two never share a
 * value because their type bytes differ, so a view id cannot stand in for a layout id.
 */
public final class R$id {
		public static final int anchor_view=0x280a0000;
		public static final int back_press=0x280a0038;
		public static final int blur_view_stub=0x280a001d;
		public static final int bottom_container=0x280a0041;
		public static final int bottom_ll=0x280a0023;
		public static final int button_text_view=0x280a000a;
		public static final int cancel=0x280a0024;
		public static final int circular_progress_bar=0x280a0026;
		public static final int circular_progress_bar_view_stub=0x280a0042;
		public static final int close=0x280a0047;
		public static final int close_image_view=0x280a0005;
		public static final int confirm=0x280a0025;
		public static final int content=0x280a0004;
		public static final int content_image_view=0x280a0008;
		public static final int content_text_view=0x280a0009;
		public static final int custom_image_view=0x280a000e;
		public static final int flower_tip=0x280a0027;
		public static final int flower_tip_view_stub=0x280a0019;
		public static final int go_to_card_text_view=0x280a000c;
		public static final int life_bar_add=0x280a002a;
		public static final int life_bar_label=0x280a0029;
		public static final int life_bar_name=0x280a0028;
		public static final int life_bar_success=0x280a002b;
		public static final int life_follow_checkbox=0x280a000b;
		public static final int loading_icon_view=0x280a002c;
		public static final int main_view=0x280a0003;
		public static final int mengbao=0x280a003b;
		public static final int more=0x280a003c;
		public static final int play=0x280a0020;
		public static final int preview=0x280a001f;
		public static final int progress_bar=0x280a0022;
		public static final int progress_num=0x280a0014;
		public static final int progress_view=0x280a0013;
		public static final int recommend_banner=0x280a0034;
		public static final int recommend_icon=0x280a0035;
		public static final int recommend_tip_view_stub=0x280a001a;
		public static final int recommend_title=0x280a0036;
		public static final int record=0x280a0045;
		public static final int record_stop_btn=0x280a0043;
		public static final int root=0x280a0002;
		public static final int scan_animation_view=0x280a0015;
		public static final int scan_character_view_stub=0x280a0016;
		public static final int scan_no_result=0x280a0037;
		public static final int scan_tip=0x280a0017;
		public static final int scan_title_bar=0x280a001e;
		public static final int screenshot=0x280a0044;
		public static final int sepatator_1=0x280a0007;
		public static final int share_view_stub=0x280a001c;
		public static final int shot_and_record_guide=0x280a0046;
		public static final int shot_btn=0x280a0040;
		public static final int switch_camera=0x280a0039;
		public static final int thumbnail=0x280a003d;
		public static final int thumbnail2=0x280a003e;
		public static final int tips_content=0x280a0011;
		public static final int tips_img=0x280a000f;
		public static final int tips_positive_btn=0x280a0012;
		public static final int tips_title=0x280a0010;
		public static final int title=0x280a0021;
		public static final int title_image_view=0x280a000d;
		public static final int title_text_view=0x280a0006;
		public static final int top_banner=0x280a0001;
		public static final int top_banner_tip=0x280a0048;
		public static final int top_banner_view_stub=0x280a0018;
		public static final int torch=0x280a003a;
		public static final int tv_cpu=0x280a0032;
		public static final int tv_fps=0x280a0031;
		public static final int tv_memory=0x280a0033;
		public static final int tv_par_down_cost=0x280a002e;
		public static final int tv_par_load_cost=0x280a0030;
		public static final int tv_par_size=0x280a002d;
		public static final int tv_par_unpack_cost=0x280a002f;
		public static final int video_icon=0x280a003f;
		public static final int water_mark_view_stub=0x280a001b;
	}
