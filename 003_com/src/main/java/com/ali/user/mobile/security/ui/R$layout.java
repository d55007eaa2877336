package com.ali.user.mobile.security.ui;

/**
 * Layout IDs use type byte 0x03 with entries 0x0000 to 0x001d, and here the declaration order
 * matches value order. Adding a layout name that sorts earlier shifts every later entry when
 * resources are rebuilt. A raw ID value stored elsewhere instead of read from this field would
 * then name a different layout.
 */
public final class R$layout {
	public static final int activity_avatar_crop_image = 0x79030000;
	public static final int activity_exist_user = 0x79030001;
	public static final int activity_guide = 0x79030002;
	public static final int activity_login = 0x79030003;
	public static final int activity_manual_sms = 0x79030004;
	public static final int activity_pure_phone = 0x79030005;
	public static final int activity_read_sms = 0x79030006;
	public static final int activity_reg_pwd = 0x79030007;
	public static final int activity_register_region = 0x79030008;
	public static final int activity_register_success = 0x79030009;
	public static final int activity_six_password = 0x7903000a;
	public static final int activity_taobao_sso_login = 0x7903000b;
	public static final int au_inputbox = 0x7903000c;
	public static final int checkbox_with_link_text = 0x7903000d;
	public static final int clip_window_view = 0x7903000e;
	public static final int dialog_network = 0x7903000f;
	public static final int image_cropper_view = 0x79030010;
	public static final int layout_face_login = 0x79030011;
	public static final int layout_fast_login = 0x79030012;
	public static final int layout_login_head = 0x79030013;
	public static final int layout_login_input = 0x79030014;
	public static final int layout_phone_input_box = 0x79030015;
	public static final int layout_sms_login = 0x79030016;
	public static final int layout_trust_login = 0x79030017;
	public static final int layout_used_login = 0x79030018;
	public static final int region = 0x79030019;
	public static final int security_recent_filter_item = 0x7903001a;
	public static final int view_box = 0x7903001b;
	public static final int view_box_input = 0x7903001c;
	public static final int view_exist_user_tag = 0x7903001d;
}
