package com.alipay.android.phone.mobilecommon.biometric.face;

public final class R {

    /**
     * Animation resource IDs. These are compile-time constants, so javac copies each value into every
     * caller. Changing a number here without rebuilding the callers leaves them using the old one.
     */
    public static final class anim {
    	public static final int ani_star_alpha = 553910272;
    	public static final int ani_star_rotate = 553910273;
    	public static final int ani_star_scale = 553910274;
    	public static final int ani_star_trans = 553910275;
    	public static final int face_alpha_in = 553910276;
    	public static final int face_alpha_out = 553910277;
    	public static final int face_alpha_repeater = 553910278;
    	public static final int face_alpha_shotcut = 553910279;
    	public static final int face_rotate = 553910280;
    	public static final int facedetect_trans_in = 553910281;
    	public static final int facedetect_trans_out = 553910282;
    	public static final int facelogin_rotate = 553910283;
    	public static final int loginment_upload_rotate_1 = 553910284;
    	public static final int loginment_upload_rotate_2 = 553910285;
    }

    /**
     * Dimension resource IDs. Each value must match the entry the resource table assigns to that name.
     */
    public static final class dimen {
    	public static final int activity_horizontal_margin =
     554041344;
    	public static final int face_cicle_height = 554041345;
    	public static final int face_cicle_width = 554041346;
    	public static final int face_title_bar_icon_height = 554041347;
    	public static final int face_title_bar_icon_width =
    554041348;
    	public static final int title_bar_icon_height = 554041349;
    	public static final int title_bar_icon_width = 554041350;
    }

    /**
     * Drawable resource IDs. The numbers have gaps: 553779201 is followed by 553779203, and 553779211
     * by 553779213. No ID may be worked out by adding one to a neighbour.
     */
    public static final class drawable {
    	public static final int ani_face_complete = 553779200;
    	public static final int ani_face_little_square = 553779201;
    	public static final int bio_bg_white = 553779203;
    	public static final int bio_custom_dialog_close = 	 553779204;
    	public static final int bio_dialog_loading_anim_progress =
    553779205;
    	public static final int bio_processing = 553779206;
    	public static final int bio_title_bar_cancel = 553779207;
    	public static final int bio_title_bar_sound = 553779208;
    	public static final int bio_title_bar_sound_close = 553779209;
    	public static final int border_white = 553779210;
    	public static final int btn_corner = 553779211;
    	public static final int circle_bg = 553779213;
    	/**
    	 * The face_1_ frames each need their own constant. Their name suffixes do not track the
    	 * values: face_1_00000 is 553779214 and face_1_00024 is 553779215.
    	 */
    	public static final int face_1_00000 = 553779214;
    	public static final int face_1_00024 = 553779215;
    	public static final int face_1_00032 = 553779216;
    	public static final int face_1_00036 = 553779217;
    	public static final int face_1_00054 = 553779218;
    	public static final int face_1_00070 = 553779219;
    	public static final int face_1_00074 = 553779220;
    	public static final int face_1_00084 = 553779221;
    	public static final int face_1_00092 = 553779222;
    	public static final int face_1_00100 = 553779223;
    	public static final int face_big_square_bg = 553779224;
    	public static final int face_circle_people = 553779225;
    	public static final int face_circle_people2 = 553779226;
    	public static final int face_cover_2 = 553779227;
    	public static final int face_cover_center = 553779228;
    	public static final int face_line_blue = 553779229;
    	public static final int face_line_yellow = 553779230;
    	public static final int face_little_square_bg_1 = 553779231;
    	public static final int face_little_square_bg_2 = 553779232;
    	public static final int face_shape_corner = 553779233;
    	public static final int face_title_bar_btn_bg = 553779234;
    	public static final int facedetect_dot_normal = 553779235;
    	public static final int facedetect_dot_pressed = 553779236;
    	public static final int loginment_level_list_sound = 553779244;
    	public static final int nav_people = 553779245;
    	public static final int people_thins = 553779247;
    	public static final int process_bar = 553779248;
    	public static final int shape_corner = 553779251;
    	public static final int simple_action_light = 553779253;
    	public static final int simple_action_warm = 553779254;
    	public static final int simple_process_background =
    553779255;
    	public static final int simple_process_bar = 553779256;
    	public static final int title_bar_text_back_color = 553779258;
    }

    /**
     * View IDs, matched by equality against the IDs given in layouts. These fields are static final
     * ints, so they can serve as switch case labels, and javac copies their values into each caller.
     * Declaration order means nothing here: FILL is 554172417 and STROKE is 554172416, one lower,
     * though FILL is listed first.
     */
    public static final class id {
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

    /**
     * Layout resource IDs for inflation. The values skip numbers (553844744 then 553844747, 553844755
     * then 553844757), so they cannot be walked as a range. Each layout is reached through its own
     * constant.
     */
    public static final class layout {
    	public static final int bio_alert_dialog = 	 553844740;
    	public static final int bio_algorithm_info =	 553844741;
    	public static final int bio_dialog_loading_layout = 	 553844742;
    	public static final int bio_framework_main =  	 553844743;
    	public static final int bio_protocal_dialog =  	 553844744;
    	public static final int face_circle_navigate =  	 553844747;
    	public static final int face_circle_pattern =  	 553844748;
    	public static final int face_circle_pattern_action =  	 553844749;
    	public static final int face_circle_pattern_algorithm_info =  	 553844750;
    	public static final int face_circle_pattern_algorithm_info_item =  	 553844751;
    	public static final int face_circle_pattern_component =  	 553844752;
    	public static final int facedetect_alert_dialog =  	 553844753;
    	public static final int facedetect_test =  	 553844754;
    	public static final int flash_square =  	 553844755;
    	public static final int nav_pattern_component =  	 553844757;
    	public static final int simple_pattern =  	 553844759;
    	public static final int simple_pattern_action =  	 553844760;
    	public static final int simple_pattern_component =  	 553844761;
    	public static final int simple_pattern_cover =  	 553844762;
    	public static final int simple_pattern_upload =  	 553844763;
    	public static final int title_bar =  	 553844764;
    	public static final int web_nav_pattern_component_t =  	 553844765;
    }

    /**
     * String resource IDs, resolved against the current locale when looked up. The values do not
     * follow name order: face_circle_adjust_blink is 553975871, while the next name,
     * face_circle_adjust_face, is 553975808, the lowest value in the class. Sorting or range checks on
     * these numbers say nothing about the names.
     */
    public static final class string {
    	public static final int app_alipay_name_face = 553975856;
    	public static final int app_bank_name = 553975857;
    	public static final int app_other_name = 553975858;
    	public static final int app_praise_name = 553975859;
    	public static final int bio_titlebar_back = 553975860;
    	public static final int bio_titlebar_sound_switch =
    553975861;
    	public static final int define_roundedimageview =
    553975870;
    	public static final int face_circle_adjust_blink = 553975871;
    	public static final int face_circle_adjust_face = 553975808;
    	public static final int face_circle_bottom_brand_text = 553975809;
    	public static final int face_circle_bottom_other_text = 553975810;
    	public static final int face_circle_bottom_text = 553975811;
    	public static final int face_detect_action_blink = 553975872;
    	public static final int face_detect_action_mounth =
    553975873;
    	public static final int face_detect_action_pitch_down_head =
    553975874;
    	public static final int face_detect_action_raise_head =
    553975875;
    	public static final int face_detect_action_suit_thin =
    553975876;
    	public static final int face_detect_action_turn_left =
    553975877;
    	public static final int face_detect_action_turn_right =
    553975878;
    	public static final int face_detect_action_turn_right_or_left =
    553975879;
    	/**
    	 * Many messages come as a base entry plus one ending in _default, and the two IDs are
    	 * unrelated (553975812 and 553975880 here). Each one must be looked up through its own
    	 * constant, never derived from its partner.
    	 */
    	public static final int face_detect_alert_dialog_msg_cancle_text =
    553975812;
    	public static final int face_detect_alert_dialog_msg_cancle_text_default =
    553975880;
    	public static final int face_detect_alert_dialog_msg_ok_text =
    553975813;
    	public static final int face_detect_alert_dialog_msg_ok_text_default =
    553975881;
    	public static final int face_detect_alert_dialog_msg_timeout =
    553975882;
    	public static final int face_detect_camera_configuration_cpu_low_title =
    553975883;
    	public static final int face_detect_camera_configuration_nofront_text =
    553975884;
    	public static final int face_detect_camera_configuration_nofront_title =
    553975885;
    	public static final int face_detect_camera_no_permission_text =
    553975886;
    	public static final int face_detect_camera_no_permission_title =
    553975887;
    	public static final int face_detect_camera_open_permission_text =
    553975888;
    	public static final int face_detect_camera_unconnect_cancle_text =
    553975889;
    	public static final int face_detect_camera_unconnect_ok_text =
    553975814;
    	public static final int face_detect_camera_unconnect_ok_text_default =
    553975890;
    	public static final int face_detect_camera_unconnect_text =
    553975815;
    	public static final int face_detect_camera_unconnect_text_default =
    553975891;
    	public static final int face_detect_camera_unconnect_title =
    553975816;
    	public static final int face_detect_camera_unconnect_title_default =
    553975892;
    	public static final int face_detect_dialog_algorithm_init_error =
    553975817;
    	public static final int face_detect_dialog_algorithm_init_error_default =
    553975893;
    	public static final int face_detect_dialog_btn_cancle =
    553975818;
    	public static final int face_detect_dialog_btn_cancle_default =
    553975894;
    	/**
    	 * Not every base entry has a _default partner. face_detect_dialog_btn_exit has none, so code
    	 * that pairs entries by name cannot assume the second one exists.
    	 */
    	public static final int face_detect_dialog_btn_exit =
    553975819;
    	public static final int face_detect_dialog_btn_ok =
    553975820;
    	public static final int face_detect_dialog_btn_ok_default =
    553975895;
    	public static final int face_detect_dialog_btn_retry =
    553975896;
    	public static final int face_detect_dialog_btn_retry_oncemore =
    553975897;
    	public static final int face_detect_dialog_btn_reupload =
    553975898;
    	public static final int face_detect_dialog_btn_sure =
    553975821;
    	public static final int face_detect_dialog_btn_sure_default =
    553975899;
    	public static final int face_detect_dialog_close_msg =
    553975822;
    	public static final int face_detect_dialog_close_title =
    553975823;
    	public static final int face_detect_dialog_error_unsurpport_os =
    553975900;
    	public static final int face_detect_dialog_face_fail =
    553975901;
    	public static final int face_detect_dialog_face_operation_error_text =
    553975824;
    	public static final int face_detect_dialog_interrupt_error =
    553975825;
    	public static final int face_detect_dialog_interrupt_error_at_login =
    553975826;
    	public static final int face_detect_dialog_interrupt_error_default =
    553975902;
    	public static final int face_detect_dialog_network_error =
    553975827;
    	public static final int face_detect_dialog_network_error_default =
    553975903;
    	public static final int face_detect_dialog_pose_msg =
    553975828;
    	public static final int face_detect_dialog_quality_not_enough_error =
    553975904;
    	public static final int face_detect_dialog_quality_not_enough_error_title =
    553975905;
    	public static final int face_detect_dialog_timeout_error =
    553975829;
    	public static final int face_detect_dialog_timeout_error_default =
    553975906;
    	public static final int face_detect_dialog_timeout_error_title_bak =
    553975907;
    	public static final int face_detect_dialog_unsurpport_msg =
    553975830;
    	public static final int face_detect_identify = 553975908;
    	public static final int face_detect_mine = 553975909;
    	public static final int face_detect_nav_msg_verify_btn_description =
    553975910;
    	public static final int face_detect_nav_msg_verify_btn_text =
    553975911;
    	public static final int face_detect_nav_msg_verify_text =
    553975831;
    	public static final int face_detect_nav_msg_verify_text2 =
    553975912;
    	public static final int face_detect_nav_msg_verify_text_default =
    553975913;
    	public static final int face_detect_nav_msg_verify_title =
    553975914;
    	public static final int face_detect_nav_replace =
    553975915;
    	public static final int face_detect_retry_overtop_text =
    553975916;
    	public static final int face_detect_sample = 553975917;
    	public static final int face_detect_toast_no_dectect_action =
    553975918;
    	public static final int face_detect_toast_not_in_screen =
    553975919;
    	public static final int face_detect_toast_pitch_angle_not_suitable =
    553975920;
    	public static final int face_detect_toast_too_close =
    553975921;
    	public static final int face_detect_toast_too_dark =
    553975922;
    	public static final int face_detect_toast_too_far =
    553975923;
    	public static final int face_detect_toast_too_shake =
    553975924;
    	public static final int face_detect_upload_process_text =
    553975925;
    	public static final int face_detect_windows_close =
    553975926;
    	public static final int face_login_nav_msg_verify_btn_description =
    553975927;
    	public static final int face_titlebar_back = 553975928;
    	public static final int face_titlebar_sound = 553975929;
    	/**
    	 * The nine library_roundedimageview_ entries run consecutively from 553975930 to 553975938.
    	 * They are still separate resources, and adding or removing one would move every later ID in
    	 * this class.
    	 */
    	public static final int library_roundedimageview_author =
    553975930;
    	public static final int library_roundedimageview_authorWebsite =
    553975931;
    	public static final int library_roundedimageview_isOpenSource =
    553975932;
    	public static final int library_roundedimageview_libraryDescription =
    553975933;
    	public static final int library_roundedimageview_libraryName =
    553975934;
    	public static final int library_roundedimageview_libraryVersion =
    553975935;
    	public static final int library_roundedimageview_libraryWebsite =
    553975936;
    	public static final int library_roundedimageview_licenseId =
    553975937;
    	public static final int library_roundedimageview_repositoryLink =
    553975938;
    	public static final int loginment_dialog_btn_go_password =
    553975832;
    	public static final int loginment_dialog_btn_go_password_default =
    553975939;
    	public static final int loginment_dialog_btn_retry =
    553975833;
    	public static final int loginment_dialog_btn_retry_default =
    553975940;
    	public static final int loginment_dialog_error_interrupt =
    553975941;
    	public static final int loginment_dialog_error_no_enough_image =
    553975942;
    	public static final int loginment_dialog_error_no_front_fail_msg1 =
    553975943;
    	public static final int loginment_dialog_error_no_front_fail_msg2 =
    553975944;
    	public static final int loginment_dialog_error_over_top =
    553975945;
    	public static final int loginment_dialog_error_unsurpport_os =
    553975946;
    	public static final int loginment_dialog_error_unsurpport_os_msg2 =
    553975947;
    	public static final int loginment_dialog_error_validate_fail_msg1 =
    553975948;
    	public static final int loginment_dialog_error_validate_fail_msg2 =
    553975949;
    	public static final int loginment_dialog_error_version_msg =
    553975834;
    	public static final int loginment_dialog_error_version_msg2 =
    553975835;
    	public static final int loginment_not_support_tinted_tile_bar_cancel =
    553975950;
    	public static final int loginment_not_support_tinted_tile_bar_ok =
    553975951;
    	public static final int loginment_not_support_tinted_title_bar_tip =
    553975952;
    	/**
    	 * The topText_ entries run 553975836 to 553975843, eight consecutive values between the
    	 * loginment_ and zoloz_ entries. Any mapping from a state to one of these strings should name
    	 * the constant, not add an offset to topText_angle.
    	 */
    	public static final int topText_angle = 553975836;
    	public static final int topText_blink = 553975837;
    	public static final int topText_blur = 553975838;
    	public static final int topText_integrity = 553975839;
    	public static final int topText_light = 553975840;
    	public static final int topText_noface = 553975841;
    	public static final int topText_quality = 553975842;
    	public static final int topText_rectwidth = 553975843;
    	public static final int zoloz_branding = 553975844;
    }

    /**
     * Style and theme resource IDs, passed where a theme or dialog style is expected. The values have
     * gaps, for example 554237957 then 554237960.
     */
    public static final class style {
    	public static final int AppBaseTheme_Face = 554237952 ;
    	public static final int AppTheme_Face = 554237953 ;
    	public static final int ConfirmAlertDialog = 554237954 ;
    	public static final int ConfirmDialog = 554237955;
    	public static final int LoadingDialog = 554237956 ;
    	public static final int bio_custom_dialog_style = 554237957;
    	public static final int face_text_20 = 554237960 ;
    	public static final int face_text_28 = 554237961 ;
    	public static final int text_20 = 554237965 ;
    	public static final int text_28 = 554237969 ;
    }

    /**
     * Each int[] lists the attribute IDs for one styleable. Each scalar is an index into its own
     * array. bio_round_progressBar has 13 entries, so its indices run 0 to 12.
     */
    public static final class styleable {
    	public static final int bio_circle_frrameLayout_bio_facesdk_enabled = 0;

    	public static final int bio_round_progressBar_bio_round_color = 0;

    	public static final int bio_round_progressBar_bio_round_progress_color = 1;

    	public static final int bio_round_progressBar_bio_round_width = 2;

    	public static final int bio_round_progressBar_bio_text_color = 3;

    	public static final int bio_round_progressBar_bio_text_size = 4;

    	public static final int bio_round_progressBar_bio_max = 5;

    	public static final int bio_round_progressBar_bio_start_angle = 6;

    	public static final int bio_round_progressBar_bio_background_color = 7;

    	public static final int bio_round_progressBar_bio_end_angle = 8;

    	public static final int bio_round_progressBar_bio_color_bg_width = 9;

    	public static final int bio_round_progressBar_bio_text_is_displayable = 10;

    	public static final int bio_round_progressBar_bio_progress_shader = 11;

    	public static final int bio_round_progressBar_bio_style = 12;

    	/**
    	 * Indices follow array order, not declaration order. circle has four entries: process_width is
    	 * index 0 and color is index 1, though color is declared first.
    	 */
    	public static final int circle_facesdk_color = 1;

    	public static final int circle_facesdk_interval = 3;

    	public static final int circle_facesdk_process_color = 2;

    	public static final int circle_facesdk_process_width = 0;

    	public static final int circleFrameLayout_facesdk_enabled = 0;
    	public static final int circleImageView_facesdk_border_color = 1;

    	public static final int circleImageView_facesdk_border_width = 0;
    	public static final int faceTitleBar_facesdk_leftButtonIcon =
    2;
    	public static final int faceTitleBar_facesdk_leftText =
    1;
    	public static final int faceTitleBar_facesdk_rightButtonIcon =
    4;
    	public static final int faceTitleBar_facesdk_rightText =
    3;
    	public static final int faceTitleBar_facesdk_showBackButton =
    5;
    	public static final int faceTitleBar_facesdk_showSoundButton =
    6;
    	public static final int faceTitleBar_facesdk_title_color =
    7;
    	public static final int faceTitleBar_facesdk_titleText =
    0;
    	public static final int lineView_facesdk_detect_radius = 0;
    	public static final int[] bio_circle_frrameLayout =
      {553713664};

    	public static final int[] bio_round_progressBar =
     {553713665,553713666,553713667,553713668,553713669,553713670,553713671,553713672,553713673,553713674,553713675,553713676,553713677};

    	public static final int[] circle =
     {553713678,553713679,553713680,553713681};

    	public static final int[] circleFrameLayout =
     {553713682};

    	public static final int[] circleImageView =
     {553713683,553713684};

    	public static final int[] faceTitleBar =
     {553713685,553713686,553713687,553713688,553713689,553713690,553713691,553713692};

    	public static final int[] lineView =
     {553713693};

    	/**
    	 * titleBar and faceTitleBar use the same index values 0 to 7 but list different attribute IDs.
    	 * An index must be used only with its own array.
    	 */
    	public static final int titleBar_bio_leftButtonIcon = 2;

    	public static final int titleBar_bio_leftText = 1;

    	public static final int titleBar_bio_rightButtonIcon = 4;

    	public static final int titleBar_bio_rightText = 3;

    	public static final int titleBar_bio_showBackButton = 5;
    	public static final int titleBar_bio_showSoundButton = 6;
    	public static final int titleBar_bio_title_color = 7;
    	public static final int titleBar_bio_titleText = 0;

    	public static final int[] titleBar =
     {553713694,553713695,553713696,553713697,553713698,553713699,553713700,553713701};
    }
}
