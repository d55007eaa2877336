package com.alipay.android.phone.mobilecommon.biometric;

/**
 * Every value here carries type byte 0x08, so an id never collides with a layout or string that
 * has the same entry bits. For example, face_circle_pattern_component is 0x2108005e here and
 * 0x21030010 as a layout. Lookups go by value alone, so the order of declarations carries no
 * meaning and does not follow the numbers.
 */
public final class R$id {

    /**
     * FILL is declared first but sits one entry above STROKE. Swapping the two values would
     * silently swap which resource each name resolves to.
     */
    public static final int FILL = 0x21080001;

    public static final int STROKE = 0x21080000;

    /** bio_framework_container 标志 */
    public static final int bio_framework_container = 0x21080031;

    /** btn_x 标志 */
    public static final int btn_x = 0x21080032;

    /** btn_take_next_page 标志 */
    public static final int btn_take_next_page = 0x21080038;

    /** btn_retake 标志 */
    public static final int btn_retake = 0x21080039;

    /** btn_take_photo 标志 */
    public static final int btn_take_photo = 0x21080036;

    /** btn_cancel 标志 */
    public static final int btn_cancel = 0x21080037;

    /** btn_container 标志 */
    public static final int btn_container = 0x2108003f;

    /** cancel 标志 */
    public static final int cancel = 0x21080040;

    /** btn_ok 标志 */
    public static final int btn_ok = 0x2108005f;

    /** ensure 标志 */
    public static final int ensure = 0x21080041;

    /**
     * face_circle_framelayout at entry 0x43 is followed in source by face_circle_nav_webView at
     * 0x42, so source order and numeric order differ here as well.
     */
    public static final int face_circle_framelayout = 0x21080043;

    /** face_circle_nav_webView 标志 */
    public static final int face_circle_nav_webView = 0x21080042;

    public static final int face_circle_surfaceview = 0x21080044;

    public static final int face_circle_top_container = 0x21080047;

    public static final int face_circle_top_tip = 0x21080048;

    public static final int face_circle_round_inner = 0x21080049;

    public static final int face_circle_round_processbar = 0x2108004a;

    public static final int face_circle_round_outer_bak = 0x2108004b;

    public static final int face_circle_bottom_image = 0x2108004c;

    public static final int face_circle_bottom_tip = 0x2108004d;

    public static final int face_circle_algothm_info = 0x2108004e;

    public static final int face_circle_bottom_other = 0x21080050;

    public static final int face_circle_bottom_brand = 0x21080051;

    public static final int face_circle_face_process = 0x21080053;

    public static final int face_circle_face_process2 = 0x21080054;

    public static final int face_circle_face_location = 0x21080055;

    public static final int face_circle_face_eye_det = 0x21080056;

    public static final int face_circle_mouth_occlusion = 0x21080057;

    public static final int face_circle_eye_left_occlusion = 0x21080058;

    public static final int face_circle_eye_right_occlusion = 0x21080059;

    public static final int face_circle_blink_count = 0x2108005a;

    /** face_circle_mouth_count 标志 */
    public static final int face_circle_mouth_count = 0x2108005b;

    public static final int face_circle_device_light = 0x2108005c;

    public static final int face_circle_device_angle = 0x2108005d;

    public static final int face_circle_pattern_component = 0x2108005e;

    public static final int face_circle_guassian_background = 0x21080045;

    public static final int face_circle_wave = 0x21080046;

    /**
     * The face_circle_face_* ids from here on use low entries 0x1e to 0x2b, while the
     * face_circle_* ids above run 0x43 to 0x5e. A new id must take an unused index rather than
     * simply continue either run.
     */
    public static final int face_circle_face_live_score = 0x21080020;

    public static final int face_circle_face_quality = 0x2108001f;

    public static final int face_circle_has_face = 0x2108001e;

    public static final int face_circle_face_gaussian = 0x21080026;

    public static final int face_circle_face_integrity = 0x21080027;

    public static final int face_circle_face_motion = 0x21080028;

    public static final int face_circle_face_left_eye_occlusion = 0x21080029;

    public static final int face_circle_face_right_eye_occlusion = 0x2108002a;

    public static final int face_circle_face_distance = 0x2108002b;

    public static final int face_circle_reset = 0x2108002d;

    public static final int smile_machine_code = 0x2108002e;

    public static final int facedectect_pattern = 0x21080085;

    /** dialog_view 标志 */
    public static final int dialog_view = 0x2108002f;

    public static final int reg_req_code_gif_view = 0x21080030;

    public static final int scan_view = 0x21080035;

    public static final int face_detect_action = 0x2108006b;

    public static final int face_detect_upload = 0x2108006a;

    /** image_info 标志 */
    public static final int image_info = 0x2108003e;

    public static final int face_detect_flash_container = 0x2108006c;

    public static final int face_big_square = 0x21080063;

    public static final int face_little_square = 0x21080064;

    public static final int simple_action_capturerect = 0x21080065;

    public static final int nav_start = 0x21080066;

    public static final int nav_description = 0x21080067;

    public static final int simple_action_prompt = 0x21080075;

    public static final int simple_action_tip = 0x21080078;

    public static final int simple_people_thin_region = 0x21080073;

    public static final int simple_people_thin = 0x21080074;

    public static final int simple_action_icon = 0x21080077;

    public static final int start_content_1 = 0x2108007c;

    public static final int start_content_2 = 0x2108007f;

    public static final int start_content_3 = 0x21080082;

    public static final int simple_stars = 0x2108007b;

    public static final int simple_time = 0x2108007a;

    public static final int simple_mine = 0x21080079;

    public static final int simple_action_titlebar = 0x21080071;

    public static final int simple_face_preview = 0x2108008a;

    public static final int simple_face_ani = 0x2108008c;

    public static final int simple_process_text = 0x2108008b;

    public static final int simple_process = 0x2108008d;

    public static final int title_bar_top_ll = 0x2108008e;

    public static final int live_frame_1 = 0x21080061;

    public static final int live_frame_2 = 0x21080062;

    public static final int grayImage1 = 0x2108007d;

    /**
     * rl_dialog_content at 0x13 and the dialog_* ids at 0x14 to 0x1d are interleaved in source
     * with grayImage and foreImage entries at 0x7d to 0x80. How the fields are grouped in this
     * file says nothing about their numeric ranges.
     */
    public static final int rl_dialog_content = 0x21080013;

    public static final int foreImage1 = 0x2108007e;

    /** dialog_title 标志 */
    public static final int dialog_title = 0x21080014;

    public static final int grayImage2 = 0x21080080;

    /** dialog_msg 标志 */
    public static final int dialog_msg = 0x21080015;

    public static final int grayImage3 = 0x21080083;

    /** dialog_msg_2 标志 */
    public static final int dialog_msg_2 = 0x21080016;

    /** dialog_msg_icons 标志 */
    public static final int dialog_msg_icons = 0x21080017;

    /** dialog_button_container 标志 */
    public static final int dialog_button_container = 0x21080018;

    /** dialog_cancel 标志 */
    public static final int dialog_cancel = 0x21080019;

    /** dialog_cancel_text 标志 */
    public static final int dialog_cancel_text = 0x2108001a;

    /** dialog_split */
    public static final int dialog_split = 0x2108001b;

    /** dialog_ok 标志 */
    public static final int dialog_ok = 0x2108001c;

    /** dialog_ok_text 标志 */
    public static final int dialog_ok_text = 0x2108001d;

    /** webview */
    public static final int webview = 0x21080012;

    /** result_surface_view */
    public static final int result_surface_view = 0x21080034;

    public static final int preview_image = 0x21080004;

    public static final int message = 0x2108003d;

    public static final int subTitleTip = 0x2108003c;

    public static final int titleTip = 0x2108003b;

    public static final int scanView = 0x21080006;

    /** preview_bg */
    public static final int preview_bg = 0x21080003;

    public static final int takepicture = 0x2108000a;

    /** preview_image_country */
    public static final int preview_image_country = 0x21080008;

    public static final int preview_image_container = 0x21080007;

    public static final int preview_image_person = 0x21080009;

    /** card_top_tips */
    public static final int card_top_tips = 0x2108000e;

    public static final int card_bottom_tips = 0x21080010;

    public static final int idcard_bio_image_tip = 0x2108000f;

    /** card_success */
    public static final int card_success = 0x21080011;

    public static final int img_top_des_tip = 0x2108003a;

    public static final int simple_people_thin_center_region_cover = 0x21080087;

    public static final int simple_people_thin_center_region_left = 0x21080088;

    public static final int simple_people_thin_center_region_right = 0x21080089;

    public static final int simple_people_thin_center_region = 0x21080086;

    /**
     * title_bar_back_button at 0x91 and the entries up to simple_action_capturerect_title at 0x94
     * hold the highest entry indexes in this type.
     */
    public static final int title_bar_back_button = 0x21080091;

    public static final int title_bar_sound_button = 0x21080092;

    public static final int title_bar_title_second = 0x21080090;

    public static final int title_bar_title = 0x2108008f;

    public static final int simple_action_container = 0x21080093;

    public static final int simple_action_capturerect_title = 0x21080094;

    public static final int camera_surfaceview = 0x21080069;

    public static final int face_circle_face_light = 0x21080023;

    public static final int face_circle_face_pitch = 0x21080024;

    public static final int face_circle_face_rectWidth = 0x21080022;

    public static final int face_circle_face_size = 0x21080021;

    public static final int face_circle_face_yaw = 0x21080025;

    public static final int face_circle_pattern_algorithm_info = 0x21080052;

    public static final int face_circle_titlebar = 0x2108004f;

    public static final int face_detect_cover = 0x21080070;

    public static final int face_detect_flash_1 = 0x2108006d;

    public static final int face_detect_flash_2 = 0x2108006e;

    public static final int face_detect_flash_3 = 0x2108006f;

    public static final int foreImage2 = 0x21080081;

    public static final int foreImage3 = 0x21080084;

    public static final int imageButton1 = 0x2108000b;

    public static final int imageButton3 = 0x2108000c;

    public static final int imageButton4 = 0x2108000d;

    public static final int quality_frame = 0x21080060;

    public static final int resultsurfaceview = 0x21080005;

    public static final int simple_shotcut = 0x21080072;

    public static final int simple_tips = 0x21080076;

    public static final int smile_version_name = 0x2108002c;

    /**
     * surface is entry 2, right after STROKE at 0 and FILL at 1, yet these three lowest entries
     * are declared far apart in this file.
     */
    public static final int surface = 0x21080002;

    public static final int title = 0x21080033;

    public static final int top_bar_text = 0x21080068;

}
