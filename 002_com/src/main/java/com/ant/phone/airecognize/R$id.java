package com.ant.phone.airecognize;

/**
 * Type byte 0x07. Unlike the other classes, these entries are not in name order; values rise with
 * declaration position from 0x00 to 0x19. findViewById returns null when the inflated layout has
 * no view carrying the matching id.
 */
public final class R$id {
    public static final int root_view = 0x7b070000;
    public static final int cameraContainer = 0x7b070001;
    public static final int capture_mask = 0x7b070002;
    public static final int title_panel = 0x7b070003;
    public static final int ivBack = 0x7b070004;
    public static final int ivflash = 0x7b070005;
    public static final int control_panel = 0x7b070006;
    public static final int tv_tips = 0x7b070007;
    public static final int btn_capture = 0x7b070008;
    public static final int tv_rect_tip = 0x7b070009;
    public static final int previewIv = 0x7b07000a;
    public static final int bottomBar = 0x7b07000b;
    public static final int takeAgain = 0x7b07000c;
    public static final int usePhoto = 0x7b07000d;
    public static final int quality_tip = 0x7b07000e;
    public static final int credit_tip = 0x7b07000f;

    public static final int progress_container = 0x7b070010;
    public static final int loadingview = 0x7b070011;

    public static final int progress_layout = 0x7b070012;
    public static final int progressBar = 0x7b070013;
    public static final int progress_current_text = 0x7b070014;
    public static final int progress_loading_text = 0x7b070015;
    public static final int title_bar = 0x7b070016;
    public static final int render_view_layout = 0x7b070017;
    public static final int render_overlap = 0x7b070018;

    public static final int wwj_h5_layout = 0x7b070019;
}
