package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable ids share the prefix 0x2F02. The low 16 bits run from 0x00
 * (au_bladeview_pop_round_corner_bg, 788660224) to 0x97 (voice_prompt_amplitude8, 788660375). Ids
 * from 0x82 (au_button_bg_for_dialogbottom) upward are scattered among the names rather than
 * following name order.
 */
public final class R$drawable {
    /**
     * amount_unit is first by name but takes 0x0F, between au_list_item_bg_top (0x0E) and
     * au_progress_dialog_bg (0x10).
     */
    public static final int amount_unit = 788660239;
    public static final int au_bladeview_pop_round_corner_bg = 788660224;
    public static final int au_button_bg_for_ass = 788660225;
    public static final int au_button_bg_for_dialogbottom = 788660354;
    public static final int au_button_bg_for_main = 788660226;
    public static final int au_button_bg_for_main2 = 788660227;
    public static final int au_button_bg_for_sub = 788660228;
    public static final int au_button_bg_for_text = 788660229;
    public static final int au_button_bg_for_text_no_round_corner = 788660230;
    public static final int au_button_bg_for_warn = 788660231;
    public static final int au_card_bg = 788660355;
    public static final int au_cursor_drawable = 788660232;
    public static final int au_dialog_bg = 788660233;
    public static final int au_list_item_bg = 788660234;
    public static final int au_list_item_bg_bottom = 788660235;
    public static final int au_list_item_bg_normal = 788660236;
    public static final int au_list_item_bg_round_corner = 788660237;
    public static final int au_list_item_bg_top = 788660238;
    public static final int au_progress_dialog_bg = 788660240;
    public static final int au_pullrefresh_progress = 788660241;
    public static final int au_search_input_bg_trans = 788660357;
    /**
     * au_card_bg, au_search_input_bg_trans, au_switch_thumb and au_switch_track take 0x83 and
     * 0x85–0x87. That places them after toast_warn (0x81), although they sort among the au_ names.
     */
    public static final int au_switch_thumb = 788660358;
    public static final int au_switch_track = 788660359;
    public static final int au_toast_bg = 788660242;
    public static final int bg_au_card_interact_item = 788660243;
    public static final int big_progress_bar = 788660244;
    public static final int black_point_in_pwdview = 788660245;
    public static final int btn_ass_disable_background = 788660246;
    public static final int btn_ass_normal_background = 788660247;
    public static final int btn_ass_press_background = 788660248;
    /**
     * This id is 0x88, near the other high ids. It is not with the btn_ backgrounds, which fill
     * 0x16–0x23.
     */
    public static final int btn_dialogbottom_press_background = 788660360;
    public static final int btn_main_disable_background = 788660249;
    public static final int btn_main_normal_background = 788660250;
    public static final int btn_main_normal_background2 = 788660251;
    public static final int btn_main_press_background = 788660252;
    public static final int btn_main_press_background2 = 788660253;
    public static final int btn_main_warn_background = 788660254;
    public static final int btn_sub_disable_background = 788660255;
    public static final int btn_sub_normal_background = 788660256;
    public static final int btn_sub_press_background = 788660257;
    public static final int btn_text_press_background = 788660258;
    public static final int btn_text_press_background_no_round_corner = 788660259;
    public static final int card_option_text_color_selector = 788660260;
    public static final int check_code_inputbox_bg = 788660261;
    public static final int check_code_line = 788660262;
    public static final int comment_icon = 788660263;
    public static final int comment_icon_press = 788660264;
    public static final int corner_arrow = 788660265;
    public static final int date_picker_bg = 788660266;
    /**
     * These three take 0x89–0x8B, apart from the drawable_ entries around them, which sit at
     * 0x2B–0x2F.
     */
    public static final int drawable_bg_top_bottom_line = 788660361;
    public static final int drawable_comment_icon = 788660267;
    public static final int drawable_divider_list_divider = 788660362;
    public static final int drawable_dotted_line = 788660363;
    public static final int drawable_praise_icon = 788660268;
    public static final int drawable_reward_icon = 788660269;
    public static final int drawable_titlebar_bg = 788660270;
    public static final int drawable_titlebar_bg2 = 788660271;
    public static final int flow_circle_bg = 788660272;
    public static final int grid_btn_bg = 788660273;
    public static final int icon_result_alipay = 788660274;
    public static final int input_box_line_normal = 788660275;
    public static final int keyboard_item_bg = 788660276;
    public static final int keyboard_item_bg_down = 788660277;
    public static final int keyboard_key_bg = 788660278;
    public static final int keyboard_key_bg_down = 788660279;
    public static final int keyboard_key_delete = 788660280;
    public static final int keyboard_key_delete_bg = 788660281;
    public static final int keyboard_key_delete_down = 788660282;
    public static final int keyboard_key_item_bg_press = 788660283;
    public static final int keyboard_key_shift_down = 788660284;
    public static final int keyboard_key_shift_up = 788660285;
    public static final int keyboard_safe_icon = 788660286;
    public static final int keyboard_shape = 788660287;
    public static final int keyboard_space = 788660288;
    public static final int keyboard_space_down = 788660289;
    public static final int keyboard_space_src = 788660290;
    public static final int keyboard_switch = 788660291;
    public static final int keyboard_switch_press = 788660292;
    public static final int keyboard_switch_xml = 788660293;
    public static final int keyborad_show = 788660294;
    public static final int list_dialog_scrollbar_thumb = 788660295;
    public static final int list_item_bottom_press_background = 788660296;
    public static final int list_item_divider = 788660297;
    public static final int list_item_top_press_background = 788660298;
    public static final int loading_error_icon = 788660299;
    public static final int net_error_empty = 788660300;
    public static final int net_error_empty_simple = 788660301;
    public static final int net_error_notfound = 788660302;
    public static final int net_error_overflow = 788660303;
    public static final int net_error_signal = 788660304;
    public static final int net_error_signal_simple = 788660305;
    public static final int net_error_warning = 788660306;
    public static final int net_error_warning_simple = 788660307;
    public static final int pop_list_corner_round = 788660308;
    public static final int pop_list_corner_round2 = 788660309;
    public static final int pop_list_corner_round_bottom = 788660310;
    public static final int pop_list_corner_round_bottom2 = 788660311;
    public static final int pop_list_corner_round_top = 788660312;
    public static final int pop_list_corner_round_top2 = 788660313;
    public static final int pop_list_corner_shape = 788660314;
    public static final int pop_list_corner_shape2 = 788660315;
    public static final int pop_window_bg = 788660316;
    public static final int popmenu_list_devider = 788660317;
    public static final int popmenu_list_devider2 = 788660318;
    public static final int praise_icon = 788660319;
    public static final int praise_icon_press = 788660320;
    public static final int praise_icon_selected = 788660321;
    public static final int pull_refresh_logo = 788660322;
    public static final int result_status_calc = 788660323;
    public static final int result_status_no = 788660324;
    public static final int result_status_pending = 788660325;
    public static final int result_status_rmb = 788660326;
    public static final int result_status_yes = 788660327;
    /**
     * The four reward_icon states are consecutive, 0x68–0x6B. reward_icon_activated has no
     * praise_icon or comment_icon counterpart.
     */
    public static final int reward_icon = 788660328;
    public static final int reward_icon_activated = 788660329;
    public static final int reward_icon_press = 788660330;
    public static final int reward_icon_selected = 788660331;
    public static final int rotate_process_bar = 788660332;
    public static final int sales_promotion_logo = 788660333;
    public static final int search_bar_input_bg = 788660334;
    public static final int shock_point_large = 788660335;
    public static final int shock_point_more = 788660336;
    public static final int shock_point_small = 788660337;
    public static final int six_no_bg_left = 788660338;
    public static final int six_no_bg_left_dark = 788660339;
    public static final int six_no_bg_midle = 788660340;
    public static final int six_no_bg_midle_dark = 788660341;
    public static final int six_no_bg_right = 788660342;
    public static final int six_no_bg_right_dark = 788660343;
    public static final int switch_tab_background_color = 788660344;
    public static final int switch_tab_text_color = 788660345;
    /**
     * table_arrow is 0x84, not next to the table_square drawables at 0x7A–0x7D.
     */
    public static final int table_arrow = 788660356;
    public static final int table_square_bottom = 788660346;
    public static final int table_square_middle = 788660347;
    public static final int table_square_normal = 788660348;
    public static final int table_square_top = 788660349;
    public static final int toast_exception = 788660350;
    public static final int toast_false = 788660351;
    public static final int toast_ok = 788660352;
    public static final int toast_warn = 788660353;
    /**
     * voice_bar_prompt_bg, voice_frame and voice_op_back_back_not_button follow one another at
     * 0x8C–0x8E.
     */
    public static final int voice_bar_prompt_bg = 788660364;
    public static final int voice_frame = 788660365;
    public static final int voice_op_back_back_not_button = 788660366;
    public static final int voice_prompt_amplitude1 = 788660367;
    public static final int voice_prompt_amplitude2 = 788660368;
    public static final int voice_prompt_amplitude3 = 788660369;
    public static final int voice_prompt_amplitude4 = 788660370;
    public static final int voice_prompt_amplitude5 = 788660371;
    /**
     * The amplitude frames are not one run. Frames 1–5 are 0x8F–0x93, withdraw_success_flow_icon
     * takes 0x94, and frames 6–8 are 0x95–0x97. Stepping from voice_prompt_amplitude5 by adding
     * one lands on withdraw_success_flow_icon.
     */
    public static final int voice_prompt_amplitude6 = 788660373;
    public static final int voice_prompt_amplitude7 = 788660374;
    public static final int voice_prompt_amplitude8 = 788660375;
    public static final int withdraw_success_flow_icon = 788660372;

    public R$drawable() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
