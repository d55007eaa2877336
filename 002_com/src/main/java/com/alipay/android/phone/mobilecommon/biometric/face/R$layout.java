package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Layout resource IDs for inflation. The values skip numbers (553844744 then 553844747, 553844755
 * then 553844757), so they cannot be walked as a range. Each layout is reached through its own
 * constant.
 */
public final class R$layout {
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
