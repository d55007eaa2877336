package com.alipay.android.phone.seauthenticator.iotauth;

public final class R {

    /**
     * No attributes are declared, so this class is empty.
     */
    public static final class attr {
    }

    /**
     * Color resource IDs. The values must match the compiled resource table, so change the resources,
     * not these numbers.
     */
    public static final class color {
    	public static final int keyboard_bg = 0x3f070000;
    	public static final int keyboard_key_normal_bg = 0x3f070001;
    	public static final int keyboard_key_pressed_bg = 0x3f070002;
    	public static final int mini_account_color = 0x3f070003;
    	public static final int mini_back_color_normal = 0x3f070004;
    	public static final int mini_back_color_pressed = 0x3f070005;
    	public static final int mini_button_text_disable = 0x3f070006;
    	public static final int mini_button_text_normal = 0x3f070007;
    	public static final int mini_error_hint_color = 0x3f070008;
    	public static final int mini_error_input = 0x3f070009;
    	public static final int mini_hint_color = 0x3f07000a;
    	public static final int mini_input_hint_color = 0x3f07000b;
    	public static final int mini_list_bg_color = 0x3f07000c;
    	public static final int mini_page_bg_color = 0x3f07000d;
    	public static final int mini_text_black = 0x3f07000e;
    	public static final int mini_text_color_desc = 0x3f07000f;
    	public static final int mini_text_color_gray = 0x3f070010;
    	public static final int mini_text_hint = 0x3f070011;
    	public static final int mini_text_link = 0x3f070012;
    	public static final int mini_text_shadow = 0x3f070013;
    	public static final int mini_text_white = 0x3f070014;
    	public static final int mini_title_bg_color = 0x3f070015;
    	public static final int mini_title_bottom_line = 0x3f070016;
    	public static final int mini_title_spline_color = 0x3f070017;
    	public static final int mini_title_text_color = 0x3f070018;
    	public static final int mini_translucent_bg = 0x3f070019;
    }

    /**
     * Dimension resource IDs tied to the compiled resource table. IDs need not follow name order.
     */
    public static final class dimen {
    	public static final int AU_DIVIDER_SPACE1 = 0x3f060001;
    	public static final int AU_HOTSPACE4 = 0x3f060002;
    	public static final int activity_horizontal_margin = 0x3f060000;
    	public static final int activity_vertical_margin = 0x3f060003;
    	public static final int image_dialog_horizon_space = 0x3f060004;
    	public static final int image_dialog_img_width = 0x3f060005;
    	public static final int image_dialog_top_space = 0x3f060006;
    }

    /**
     * Drawable resource IDs. The values must stay in step with the compiled resources.
     */
    public static final class drawable {
    	public static final int alipay_msp_close = 0x3f020000;
    	public static final int fingerprint_icon = 0x3f020001;
    	public static final int flybird_hdpay_btn_txt = 0x3f020002;
    	public static final int fp_radius_corner = 0x3f020003;
    	public static final int hint_pic = 0x3f020004;
    	public static final int mini_finger = 0x3f020005;
    	public static final int mini_hdpay_btn_press = 0x3f020006;
    	public static final int mini_hdpay_dialog_bg = 0x3f020007;
    	public static final int mini_keyboard_bg = 0x3f020008;
    	public static final int mini_list_devider = 0x3f020009;
    	public static final int mini_page_bg_color = 0x3f02000a;
    	public static final int mini_win_background_draw = 0x3f02000b;
    }

    /**
     * View ID constants used with findViewById. Each value must stay unique and match the compiled
     * layouts.
     */
    public static final class id {
    	public static final int activity_finger_auth_recommend = 0x3f080000;
    	public static final int alipay_msp_hd_dialog_cancel = 0x3f080009;
    	public static final int alipay_msp_hd_dialog_divider = 0x3f08000a;
    	public static final int alipay_msp_hd_dialog_icon = 0x3f080005;
    	public static final int alipay_msp_hd_dialog_loading = 0x3f080006;
    	public static final int alipay_msp_hd_dialog_pwd = 0x3f08000b;
    	public static final int alipay_msp_hd_dialog_spliter = 0x3f080008;
    	public static final int alipay_msp_hd_dialog_tips = 0x3f080007;
    	public static final int fp_fullview_dialog_cancel = 0x3f08000d;
    	public static final int fp_fullview_dialog_close = 0x3f08000c;
    	public static final int fp_fullview_dialog_tips = 0x3f08000e;
    	public static final int fp_normal_auth_btn_cancel = 0x3f080011;
    	public static final int fp_normal_auth_icon_reason = 0x3f08000f;
    	public static final int fp_normal_auth_title_reason = 0x3f080010;
    	public static final int highLightText = 0x3f080003;
    	public static final int hint_pic = 0x3f080001;
    	public static final int openFPay = 0x3f080002;
    	public static final int titlebar = 0x3f080004;
    }

    /**
     * Layout resource IDs. They change whenever the layouts are rebuilt.
     */
    public static final class layout {
    	public static final int activity_finger_auth_recommend = 0x3f030000;
    	public static final int flybird_hdpay_dialog_layout = 0x3f030001;
    	public static final int fp_fullview_dialog_layout = 0x3f030002;
    	public static final int fp_normal_auth_layout = 0x3f030003;
    }

    /**
     * String resource IDs. Values come from the compiled resource table.
     */
    public static final class string {
    	public static final int fp_auth_cancel = 0x3f040000;
    	public static final int fp_auth_failure = 0x3f040001;
    	public static final int fp_auth_not_match = 0x3f040002;
    	public static final int fp_auth_over_count = 0x3f040003;
    	public static final int fp_auth_processing = 0x3f040004;
    	public static final int fp_auth_start_title = 0x3f040005;
    	public static final int fp_auth_succ_uploading = 0x3f040006;
    	public static final int fp_auth_success = 0x3f040007;
    	public static final int fp_auth_timeout = 0x3f040008;
    	public static final int fp_auth_title_reset_pwd = 0x3f040009;
    }

    /**
     * Style resource IDs tied to the compiled resource table.
     */
    public static final class style {
    	public static final int AppThemeNew = 0x3f050000;
    	public static final int TransparentNoAnimationTheme = 0x3f050001;
    }
}
