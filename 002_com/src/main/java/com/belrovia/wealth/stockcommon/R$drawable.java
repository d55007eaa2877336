package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable resource ids: thirty consecutive values from 1895956480 to 1895956509, in alphabetical
 * order of name. As with every constant here, callers compile the number in, so a renumbered id
 * reaches them only after they are rebuilt.
 */
public final class R$drawable {
    public static final int af_loading_alert = 1895956480;
    public static final int af_loading_cry = 1895956481;
    public static final int af_loading_error = 1895956482;
    public static final int af_loading_ok = 1895956483;
    public static final int af_scene_error1 = 1895956484;
    public static final int af_scene_error2 = 1895956485;
    public static final int af_scene_error3 = 1895956486;
    public static final int af_white_round_rect = 1895956487;
    public static final int alert_close = 1895956488;
    public static final int btn_retry = 1895956489;
    public static final int btn_retry_black = 1895956490;
    public static final int btn_retry_normal = 1895956491;
    public static final int btn_retry_pressed = 1895956492;
    public static final int btn_retry_pressed_black = 1895956493;
    public static final int framework_pull_arrow_down = 1895956494;
    public static final int loading_dialog_bg = 1895956495;
    public static final int logo_no_content = 1895956496;
    public static final int logo_page_not_found = 1895956497;
    public static final int logo_service_down = 1895956498;
    public static final int logo_user_not_found = 1895956499;
    public static final int pull_refresh_logo = 1895956500;
    public static final int pullrefresh_progress = 1895956501;
    public static final int seek_thumb = 1895956502;
    public static final int selector_button_kitkat = 1895956503;
    public static final int selector_button_lollipop = 1895956504;
    public static final int selector_button_standard = 1895956505;
    public static final int title_progress_bar = 1895956506;
    public static final int toast_bg = 1895956507;
    public static final int toast_favorite = 1895956508;
    public static final int toast_success = 1895956509;

    /**
     * The branch never executes because Boolean.FALSE unboxes to false. It only keeps a
     * ClassVerifier reference in this class.
     */
    public R$drawable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
