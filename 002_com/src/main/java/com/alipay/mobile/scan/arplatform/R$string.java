package com.alipay.mobile.scan.arplatform;

/**
 * String ids with type byte 0x08. Entries run from 0x0000 to 0x0056 without gaps, which gives 87
 * ids. Names such as confirm, cancel, record, screenshot, switch_camera and torch_on also appear
 * in R$id or R$drawable with other values. Passing, say, R$id.confirm where a string id is
 * expected does not reach this string. Names are kept exactly as spelled, and callers bind to
 * those spellings.
 */
public final class R$string {
		public static final int animation_download_failed=0x28080000;
		public static final int animation_not_supported=0x28080001;
		public static final int animation_render_failed=0x28080002;
		public static final int ar_map_text=0x28080003;
		public static final int ask_discard_coupon=0x28080004;
		public static final int ask_no=0x28080005;
		public static final int ask_ok=0x28080006;
		public static final int banner_tips=0x28080007;
		public static final int cam_error_ok=0x28080008;
		public static final int camera_error_help=0x28080009;
		public static final int camera_error_i_know=0x2808000a;
		public static final int camera_loading_tip=0x2808000b;
		public static final int camera_open_error=0x2808000c;
		public static final int cancel=0x2808000d;
		public static final int click_close=0x2808000e;
		public static final int click_screen_continue=0x2808000f;
		public static final int close_page=0x28080010;
		public static final int close_text=0x28080011;
		public static final int coca_intorduction=0x28080012;
		public static final int common_error_tips=0x28080013;
		public static final int common_exception_text=0x28080014;
		public static final int confirm=0x28080015;
		public static final int confirm_download=0x28080016;
		public static final int continue_download=0x28080017;
		public static final int continue_search=0x28080018;
		public static final int coupon_found=0x28080019;
		public static final int cover_default_content=0x2808001a;
		public static final int cover_default_title=0x2808001b;
		public static final int dialog_known_text=0x2808001c;
		public static final int dont=0x2808001d;
		public static final int doo=0x2808001e;
		public static final int download_fail=0x2808001f;
		public static final int download_resource_notice=0x28080020;
		public static final int find_gift_continue_find=0x28080021;
		public static final int find_gift_result_already_received=0x28080022;
		public static final int find_gift_result_exhausted=0x28080023;
		public static final int find_gift_result_expired=0x28080024;
		public static final int focus_object_scan=0x28080025;
		public static final int happy_again=0x28080026;
		public static final int lbs_close=0x28080027;
		public static final int limit_message=0x28080028;
		public static final int loading_txt=0x28080029;
		public static final int location_search_coupon=0x2808002a;
		public static final int mengbao_entrance=0x2808002b;
		public static final int more_entrance=0x2808002c;
		public static final int ok=0x2808002d;
		public static final int preview_fail=0x2808002e;
		public static final int preview_timeout=0x2808002f;
		public static final int qq_not_installed=0x28080030;
		public static final int recognizing=0x28080031;
		public static final int record=0x28080032;
		public static final int record_tips=0x28080033;
		public static final int recording=0x28080034;
		public static final int resource_download_fail=0x28080035;
		public static final int retry=0x28080036;
		public static final int save_fail=0x28080037;
		public static final int scan_no_result=0x28080038;
		public static final int scan_state_working=0x28080039;
		public static final int scan_tips=0x2808003a;
		public static final int screencap_saved=0x2808003b;
		public static final int screencap_time_too_short=0x2808003c;
		public static final int screenshot=0x2808003d;
		public static final int screenshot_saved=0x2808003e;
		public static final int search_coupon_quickly=0x2808003f;
		public static final int share=0x28080040;
		public static final int share_error_tips=0x28080041;
		public static final int share_text=0x28080042;
		public static final int switch_camera=0x28080043;
		public static final int switch_to_back_facing_camera=0x28080044;
		public static final int switch_to_front_facing_camera=0x28080045;
		public static final int thanks_fiends=0x28080046;
		public static final int torch_off=0x28080047;
		public static final int torch_on=0x28080048;
		public static final int try_again=0x28080049;
		public static final int update=0x2808004a;
		public static final int upload_error=0x2808004b;
		public static final int upload_img_error=0x2808004c;
		public static final int version_update_hint=0x2808004d;
		public static final int video_upload_failed=0x2808004e;
		public static final int video_upload_success=0x2808004f;
		public static final int video_uploading=0x28080050;
		public static final int wechat_not_installed=0x28080051;
		public static final int working=0x28080052;
		public static final int working_error=0x28080053;
		public static final int yes=0x28080054;
		public static final int your_name=0x28080055;
		public static final int yuan=0x28080056;
	}
