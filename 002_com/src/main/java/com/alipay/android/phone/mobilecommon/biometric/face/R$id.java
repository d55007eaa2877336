package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * View IDs, matched by equality against the IDs given in layouts. These fields are static final
 * ints, so they can serve as switch case labels, and javac copies their values into each caller.
 * Declaration order means nothing here: FILL is 554172417 and STROKE is 554172416, one lower,
 * though FILL is listed first.
 */
public final class R$id {
	public static final int FILL = 554172417;
	public static final int STROKE = 554172416;
	public static final int bio_framework_container = 554172465;
	public static final int btn_ok = 554172511;
	public static final int btn_x = 554172466;
	public static final int camera_surfaceview = 554172521;
	public static final int dialog_button_container = 554172440;
	public static final int dialog_cancel = 554172441;
	public static final int dialog_cancel_text = 554172442;
	public static final int dialog_msg = 554172437;
	public static final int dialog_msg_2 = 554172438;
	public static final int dialog_msg_icons = 554172439;
	public static final int dialog_ok = 554172444;
	public static final int dialog_ok_text = 554172445;
	public static final int dialog_split = 554172443;
	public static final int dialog_title = 554172436;
	public static final int dialog_view = 554172463;
	public static final int face_big_square = 554172515;
	public static final int face_circle_algothm_info = 554172494;
	public static final int face_circle_blink_count = 554172506;
	public static final int face_circle_bottom_brand = 554172497;
	public static final int face_circle_bottom_image = 554172492;
	public static final int face_circle_bottom_other = 554172496;
	public static final int face_circle_bottom_tip = 554172493;
	public static final int face_circle_device_angle = 554172509;
	public static final int face_circle_device_light = 554172508;
	public static final int face_circle_eye_left_occlusion = 554172504;
	public static final int face_circle_eye_right_occlusion = 554172505;
	public static final int face_circle_face_distance = 554172459;
	public static final int face_circle_face_eye_det = 554172502;
	public static final int face_circle_face_gaussian = 554172454;
	public static final int face_circle_face_integrity = 554172455;
	public static final int face_circle_face_left_eye_occlusion = 554172457;
	public static final int face_circle_face_light = 554172451;
	public static final int face_circle_face_live_score = 554172448;
	public static final int face_circle_face_location = 554172501;
	public static final int face_circle_face_motion = 554172456;
	public static final int face_circle_face_pitch = 554172452;
	public static final int face_circle_face_process = 554172499;
	public static final int face_circle_face_process2 = 554172500;
	public static final int face_circle_face_quality = 554172447;
	public static final int face_circle_face_rectWidth = 554172450;
	public static final int face_circle_face_right_eye_occlusion = 554172458;
	public static final int face_circle_face_size = 554172449;
	public static final int face_circle_face_yaw = 554172453;
	public static final int face_circle_framelayout = 554172483;
	public static final int face_circle_guassian_background = 554172485;
	public static final int face_circle_has_face = 554172446;
	public static final int face_circle_mouth_count = 554172507;
	public static final int face_circle_mouth_occlusion = 554172503;
	public static final int face_circle_nav_webView = 554172482;
	public static final int face_circle_pattern_algorithm_info = 554172498;
	public static final int face_circle_pattern_component = 554172510;
	public static final int face_circle_reset = 554172461;
	public static final int face_circle_round_inner = 554172489;
	public static final int face_circle_round_outer_bak = 554172491;
	public static final int face_circle_round_processbar = 554172490;
	public static final int face_circle_surfaceview = 554172484;
	public static final int face_circle_titlebar = 554172495;
	public static final int face_circle_top_container = 554172487;
	public static final int face_circle_top_tip = 554172488;
	public static final int face_circle_wave = 554172486;
	public static final int face_detect_action = 554172523;
	public static final int face_detect_cover = 554172528;
	/**
	 * face_detect_flash_1 to _3 are 554172525 to 554172527, with face_detect_flash_container at
	 * 554172524 just below them. Finding a flash view by offset from the container would still tie
	 * code to a numbering that only this file fixes.
	 */
	public static final int face_detect_flash_1 = 554172525;
	public static final int face_detect_flash_2 = 554172526;
	public static final int face_detect_flash_3 = 554172527;
	public static final int face_detect_flash_container = 554172524;
	public static final int face_detect_upload = 554172522;
	public static final int face_little_square = 554172516;
	public static final int facedectect_pattern = 554172549;
	/**
	 * foreImage1, foreImage2 and foreImage3 are three apart (554172542, 554172545, 554172548),
	 * because grayImageN and start_content_N sit between them. A loop over the three must list the
	 * constants rather than step by one.
	 */
	public static final int foreImage1 = 554172542;
	public static final int foreImage2 = 554172545;
	public static final int foreImage3 = 554172548;
	public static final int grayImage1 = 554172541;
	public static final int grayImage2 = 554172544;
	public static final int grayImage3 = 554172547;
	/**
	 * live_frame_1 and live_frame_2 happen to be adjacent (554172513, 554172514), but other
	 * numbered groups in this class are not. Adjacency is not a rule to build on.
	 */
	public static final int live_frame_1 = 554172513;
	public static final int live_frame_2 = 554172514;
	public static final int nav_description = 554172519;
	public static final int nav_start = 554172518;
	public static final int quality_frame = 554172512;
	public static final int reg_req_code_gif_view = 554172464;
	public static final int rl_dialog_content = 554172435;
	public static final int simple_action_capturerect = 554172517;
	public static final int simple_action_capturerect_title = 554172564;
	public static final int simple_action_container = 554172563;
	public static final int simple_action_icon = 554172535;
	public static final int simple_action_prompt = 554172533;
	 public static final int simple_action_tip = 554172536;
	public static final int simple_action_titlebar = 554172529;
	public static final int simple_face_ani = 554172556;
	public static final int simple_face_preview = 554172554;
	public static final int simple_mine = 554172537;

	public static final int simple_people_thin = 554172532;
	public static final int simple_people_thin_center_region = 554172550;
	public static final int simple_people_thin_center_region_cover = 554172551;
	public static final int simple_people_thin_center_region_left = 554172552;
	public static final int simple_people_thin_center_region_right = 554172553;
	public static final int simple_people_thin_region = 554172531;
	public static final int simple_process = 554172557;
	public static final int simple_process_text = 554172555;
	public static final int simple_shotcut = 554172530;
	public static final int simple_stars = 554172539;
	public static final int simple_time = 554172538;
	public static final int simple_tips = 554172534;
	public static final int smile_machine_code = 554172462;
	public static final int smile_version_name = 554172460;
	public static final int start_content_1 = 554172540;
	public static final int start_content_2 = 554172543;
	public static final int start_content_3 = 554172546;
	public static final int title = 554172467;
	public static final int title_bar_back_button = 554172561;
	public static final int title_bar_sound_button = 554172562;
	public static final int title_bar_title = 554172559;
	public static final int title_bar_title_second = 554172560;
	public static final int title_bar_top_ll = 554172558;
}
