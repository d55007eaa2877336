package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Animation resource IDs. These are compile-time constants, so javac copies each value into every
 * caller. Changing a number here without rebuilding the callers leaves them using the old one.
 */
public final class R$anim {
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
