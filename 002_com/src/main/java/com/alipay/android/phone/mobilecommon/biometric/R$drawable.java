package com.alipay.android.phone.mobilecommon.biometric;

/**
 * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then
 * an entry index. For example, 0x21020000 splits into package 0x21, type 0x02 (shared by every
 * drawable here) and entry 0. These are compile-time constants, so javac copies them into every
 * class that reads them, and a changed value takes effect only once those classes are recompiled.
 */
public final class R$drawable {

    /**
     * The entries run without gaps from 0x0000 here to 0x003b at upload_success, which makes 60
     * drawables. A new value must not reuse an entry index already taken in this type.
     */
    public static final int ani_face_complete = 0x21020000;

    public static final int ani_face_little_square = 0x21020001;

    /** arrow_back 标志 */
    public static final int arrow_back = 0x21020002;

    /** bio_bg_white 标志 */
    public static final int bio_bg_white = 0x21020003;

    /** bio_custom_dialog_close 标志 */
    public static final int bio_custom_dialog_close = 0x21020004;

    /** bio_dialog_loading_anim_progress 标志 */
    public static final int bio_dialog_loading_anim_progress = 0x21020005;

    public static final int bio_processing = 0x21020006;

    public static final int bio_title_bar_cancel = 0x21020007;

    public static final int bio_title_bar_sound = 0x21020008;

    public static final int bio_title_bar_sound_close = 0x21020009;

    /** border_white 标志 */
    public static final int border_white = 0x2102000a;

    /** btn_corner 标志 */
    public static final int btn_corner = 0x2102000b;

    /** cancel_s 标志 */
    public static final int cancel_s = 0x2102000c;

    /** circle_bg 标志 */
    public static final int circle_bg = 0x2102000d;

    /**
     * The numbered face_1 names are separate resources, each with its own id, not offsets from one
     * base. face_1_00024 is 0x2102000f, one above face_1_00000, not 24 above it.
     */
    public static final int face_1_00000 = 0x2102000e;

    public static final int face_1_00024 = 0x2102000f;

    public static final int face_1_00032 = 0x21020010;

    public static final int face_1_00036 = 0x21020011;

    public static final int face_1_00054 = 0x21020012;

    public static final int face_1_00070 = 0x21020013;

    public static final int face_1_00074 = 0x21020014;

    public static final int face_1_00084 = 0x21020015;

    public static final int face_1_00092 = 0x21020016;

    public static final int face_1_00100 = 0x21020017;

    public static final int face_big_square_bg = 0x21020018;

    /** face_circle_people 标志 */
    public static final int face_circle_people = 0x21020019;

    /** face_circle_people2 标志 */
    public static final int face_circle_people2 = 0x2102001a;

    /** face_cover_2 标志 */
    public static final int face_cover_2 = 0x2102001b;

    /** face_cover_center 标志 */
    public static final int face_cover_center = 0x2102001c;

    public static final int face_line_blue = 0x2102001d;

    public static final int face_line_yellow = 0x2102001e;

    public static final int face_little_square_bg_1 = 0x2102001f;

    public static final int face_little_square_bg_2 = 0x21020020;

    public static final int face_shape_corner = 0x21020021;

    public static final int face_title_bar_btn_bg = 0x21020022;

    /** facedetect_dot_normal 标志 */
    public static final int facedetect_dot_normal = 0x21020023;

    /** facedetect_dot_pressed 标志 */
    public static final int facedetect_dot_pressed = 0x21020024;

    /** finish_btn 标志 */
    public static final int finish_btn = 0x21020025;

    /** icon_country 标志 */
    public static final int icon_country = 0x21020026;

    /** icon_head 标志 */
    public static final int icon_head = 0x21020027;

    /** idcard_bio_info 标志 */
    public static final int idcard_bio_info = 0x21020028;

    /** idcard_bio_right 标志 */
    public static final int idcard_bio_right = 0x21020029;

    /** idcard_bio_warn 标志 */
    public static final int idcard_bio_warn = 0x2102002a;

    /** idcard_success 标志 */
    public static final int idcard_success = 0x2102002b;

    /** loginment_level_list_sound 标志 */
    public static final int loginment_level_list_sound = 0x2102002c;

    public static final int nav_people = 0x2102002d;

    public static final int next_btn = 0x2102002e;

    public static final int people_thins = 0x2102002f;

    /** process_bar 标志 */
    public static final int process_bar = 0x21020030;

    public static final int retake_btn = 0x21020031;

    public static final int scan_ray = 0x21020032;

    public static final int shape_corner = 0x21020033;

    public static final int shot_btn = 0x21020034;

    /** simple_action_light 标志 */
    public static final int simple_action_light = 0x21020035;

    public static final int simple_action_warm = 0x21020036;

    public static final int simple_process_background = 0x21020037;

    public static final int simple_process_bar = 0x21020038;

    /** tippic 标志 */
    public static final int tippic = 0x21020039;

    public static final int title_bar_text_back_color = 0x2102003a;

    /** upload_success 标志 */
    public static final int upload_success = 0x2102003b;
}
