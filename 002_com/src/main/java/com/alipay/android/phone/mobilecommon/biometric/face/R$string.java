package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * String resource IDs, resolved against the current locale when looked up. The values do not
 * follow name order: face_circle_adjust_blink is 553975871, while the next name,
 * face_circle_adjust_face, is 553975808, the lowest value in the class. Sorting or range checks on
 * these numbers say nothing about the names.
 */
public final class R$string {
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
