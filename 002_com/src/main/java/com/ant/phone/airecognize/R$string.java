package com.ant.phone.airecognize;

/**
 * Type byte 0x06, with indices 0x00 to 0x2e in ASCII name order. Each constant only names a
 * string. The text itself, in the language chosen by the device configuration, comes from the
 * resource table at runtime through getString or setText(int). Concatenating a constant into text
 * yields its number rather than a message; for example, 0x7b060000 prints as 2063990784.
 */
public final class R$string {
    public static final int ai_recognizing_tip = 0x7b060000;
    public static final int capture = 0x7b060001;
    public static final int capture_rect_tip = 0x7b060002;
    public static final int clear_water_mark = 0x7b060003;
    public static final int confirm = 0x7b060004;
    public static final int credit_tip = 0x7b060005;
    public static final int filter_name_heibai = 0x7b060006;
    public static final int filter_name_rixi = 0x7b060007;
    public static final int filter_name_tianmei = 0x7b060008;
    public static final int filter_name_yuanpian = 0x7b060009;
    public static final int flashlight_closed = 0x7b06000a;
    public static final int flashlight_opend = 0x7b06000b;
    public static final int image_quality_low = 0x7b06000c;
    public static final int latest_14day_video = 0x7b06000d;
    public static final int latest_used = 0x7b06000e;
    public static final int loadingview_loadingText = 0x7b06000f;
    public static final int no_face_detected = 0x7b060010;
    public static final int open_filter_panel = 0x7b060011;
    public static final int open_water_mark_panel = 0x7b060012;
    public static final int record_again = 0x7b060013;
    public static final int record_video = 0x7b060014;
    public static final int remove_filter_panel = 0x7b060015;
    public static final int remove_guide = 0x7b060016;
    public static final int remove_water_mark_panel = 0x7b060017;
    public static final int str_add_one_more = 0x7b060018;
    public static final int str_done = 0x7b060019;
    public static final int switch_to_back_camera = 0x7b06001a;
    public static final int switch_to_front_camera = 0x7b06001b;
    public static final int tips_beauty_off = 0x7b06001c;
    public static final int tips_beauty_on = 0x7b06001d;
    public static final int tips_camera_error = 0x7b06001e;
    public static final int tips_leave_to_cancel = 0x7b06001f;
    public static final int tips_mic_error = 0x7b060020;
    public static final int tips_press_to_record = 0x7b060021;
    public static final int tips_record_too_short = 0x7b060022;
    public static final int tips_sdcard_error = 0x7b060023;
    public static final int tips_sdcard_not_enough = 0x7b060024;
    public static final int tips_take_pic_error = 0x7b060025;
    public static final int tips_unable_to_flush = 0x7b060026;
    public static final int tips_up_to_cancel = 0x7b060027;
    public static final int turn_off_beauty = 0x7b060028;
    public static final int turn_off_flash = 0x7b060029;
    public static final int turn_on_beauty = 0x7b06002a;
    public static final int turn_on_flash = 0x7b06002b;
    public static final int use_photo = 0x7b06002c;
    public static final int video = 0x7b06002d;
    public static final int video_tips_double_click = 0x7b06002e;
}
