package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Drawable resource IDs. The numbers have gaps: 553779201 is followed by 553779203, and 553779211
 * by 553779213. No ID may be worked out by adding one to a neighbour.
 */
public final class R$drawable {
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
