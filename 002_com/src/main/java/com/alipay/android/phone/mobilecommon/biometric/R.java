package com.alipay.android.phone.mobilecommon.biometric;

public final class R {

    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then
     * an entry index. For example, 0x21020000 splits into package 0x21, type 0x02 (shared by every
     * drawable here) and entry 0. These are compile-time constants, so javac copies them into every
     * class that reads them, and a changed value takes effect only once those classes are recompiled.
     */
    public static final class drawable {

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

    /**
     * Every value here carries type byte 0x08, so an id never collides with a layout or string that
     * has the same entry bits. For example, face_circle_pattern_component is 0x2108005e here and
     * 0x21030010 as a layout. Lookups go by value alone, so the order of declarations carries no
     * meaning and does not follow the numbers.
     */
    public static final class id {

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

    /**
     * Layout ids share type byte 0x03, so 0x21030000 is entry 0. The value passed to setContentView or
     * an inflater must come from this class. An R$id field with the same name is a different resource:
     * face_circle_pattern_algorithm_info is 0x21080052 there and 0x2103000e here.
     */
    public static final class layout {

        public static final int face_circle_pattern = 0x2103000c;

        /** activity_main_album 标志 */
        public static final int activity_main_album = 0x21030001;

        /** activity_main_commoncard 标志 */
        public static final int activity_main_commoncard = 0x21030002;

        public static final int face_circle_pattern_action = 0x2103000d;

        public static final int face_circle_pattern_component = 0x21030010;

        public static final int face_circle_pattern_algorithm_info = 0x2103000e;

        public static final int face_circle_pattern_algorithm_info_item = 0x2103000f;

        public static final int portrait_auto_scan_activity = 0x21030016;

        /** activity_webview 标志 */
        public static final int activity_webview = 0x21030003;

        /** bio_alert_dialog 标志 */
        public static final int bio_alert_dialog = 0x21030004;

        /** facedetect_alert_dialog 标志 */
        public static final int facedetect_alert_dialog = 0x21030011;

        public static final int face_circle_navigate = 0x2103000b;

        public static final int nav_pattern_component = 0x21030015;

        public static final int simple_pattern = 0x21030017;

        public static final int title_bar = 0x2103001c;

        public static final int simple_pattern_cover = 0x2103001a;

        public static final int simple_pattern_component = 0x21030019;

        public static final int simple_pattern_action = 0x21030018;

        public static final int simple_pattern_upload = 0x2103001b;

        public static final int facedetect_test = 0x21030012;

        public static final int bio_protocal_dialog = 0x21030008;

        public static final int web_nav_pattern_component_t = 0x2103001d;

        public static final int bio_algorithm_info = 0x21030005;

        public static final int bio_framework_main = 0x21030007;

        public static final int card_scan_activity = 0x21030009;

        public static final int dialog_normal_pop = 0x2103000a;

        public static final int bio_dialog_loading_layout = 0x21030006;

        public static final int flash_square = 0x21030013;

        public static final int land_auto_scan_activity = 0x21030014;

        /**
         * activity_main holds entry 0 even though it is declared last. The entries cover 0x00 to 0x1d
         * without gaps, which makes thirty layouts.
         */
        public static final int activity_main = 0x21030000;

    }

    /**
     * String ids carry type byte 0x05. face_circle_adjust_face at 0x21050000 is entry 0, and
     * toast_system_error at 0x2105009b is the highest, entry 155. Each value is only an id: passing it
     * to an int-taking method such as TextView.setText(int) or Context.getString loads the text, but
     * concatenating it into a String yields the number itself.
     */
    public static final class string {

        public static final int face_circle_adjust_face = 0x21050000;

        public static final int face_circle_bottom_text = 0x21050003;

        public static final int face_circle_bottom_brand_text = 0x21050001;

        public static final int face_circle_bottom_other_text = 0x21050002;

        public static final int face_circle_adjust_blink = 0x2105003f;

        /**
         * Many names have a _default twin with its own id. For example,
         * face_detect_alert_dialog_msg_ok_text is 0x21050005 and
         * face_detect_alert_dialog_msg_ok_text_default is 0x21050049. Switching from one to the other
         * changes which string resource is shown.
         */
        public static final int face_detect_alert_dialog_msg_ok_text = 0x21050005;

        public static final int face_detect_alert_dialog_msg_cancle_text = 0x21050004;

        public static final int face_detect_camera_unconnect_ok_text = 0x21050006;

        public static final int face_detect_camera_unconnect_text = 0x21050007;

        public static final int face_detect_camera_unconnect_title = 0x21050008;

        /** face_detect_dialog_algorithm_init_error 标志 */
        public static final int face_detect_dialog_algorithm_init_error = 0x21050009;

        /** face_detect_dialog_btn_cancle 标志 */
        public static final int face_detect_dialog_btn_cancle = 0x2105000a;

        /** face_detect_dialog_btn_exit 标志 */
        public static final int face_detect_dialog_btn_exit = 0x2105000b;

        /** face_detect_dialog_btn_ok 标志 */
        public static final int face_detect_dialog_btn_ok = 0x2105000c;

        /** face_detect_dialog_btn_sure 标志 */
        public static final int face_detect_dialog_btn_sure = 0x2105000d;

        /** face_detect_dialog_close_msg 标志 */
        public static final int face_detect_dialog_close_msg = 0x2105000e;

        public static final int face_detect_dialog_close_title = 0x2105000f;

        /** face_detect_dialog_face_operation_error_text 标志 */
        public static final int face_detect_dialog_face_operation_error_text = 0x21050010;

        /** face_detect_dialog_interrupt_error 标志 */
        public static final int face_detect_dialog_interrupt_error = 0x21050011;

        /** face_detect_dialog_interrupt_error_at_login 标志 */
        public static final int face_detect_dialog_interrupt_error_at_login = 0x21050012;

        /** face_detect_dialog_network_error 标志 */
        public static final int face_detect_dialog_network_error = 0x21050013;

        /** face_detect_dialog_pose_msg 标志 */
        public static final int face_detect_dialog_pose_msg = 0x21050014;

        /** face_detect_dialog_timeout_error 标志 */
        public static final int face_detect_dialog_timeout_error = 0x21050015;

        /** face_detect_dialog_unsurpport_msg 标志 */
        public static final int face_detect_dialog_unsurpport_msg = 0x21050016;

        /** face_detect_nav_msg_verify_text 标志 */
        public static final int face_detect_nav_msg_verify_text = 0x21050017;

        /**
         * The face_detect_action_* ids occupy 0x40 to 0x47 but are declared out of order, with blink
         * at 0x40 listed after mounth at 0x41. Fields such as face_detect_action_mounth must be
         * referenced exactly as spelled, because any other spelling names a field that does not exist.
         */
        public static final int face_detect_action_mounth = 0x21050041;

        public static final int face_detect_action_blink = 0x21050040;

        public static final int face_detect_action_suit_thin = 0x21050044;

        public static final int face_detect_action_turn_left = 0x21050045;

        public static final int face_detect_action_turn_right = 0x21050046;

        public static final int face_detect_action_pitch_down_head = 0x21050042;

        public static final int face_detect_action_turn_right_or_left = 0x21050047;

        public static final int face_detect_action_raise_head = 0x21050043;

        public static final int face_detect_retry_overtop_text = 0x2105006c;

        public static final int face_detect_dialog_quality_not_enough_error = 0x21050060;

        public static final int face_detect_dialog_quality_not_enough_error_title = 0x21050061;

        public static final int face_detect_dialog_btn_reupload = 0x2105005a;

        public static final int face_detect_dialog_btn_retry_oncemore = 0x21050059;

        public static final int face_detect_dialog_btn_retry = 0x21050058;

        public static final int face_detect_upload_process_text = 0x21050075;

        public static final int face_detect_dialog_error_unsurpport_os = 0x2105005c;

        public static final int face_detect_dialog_timeout_error_title_bak = 0x21050063;

        public static final int face_detect_dialog_interrupt_error_default = 0x2105005e;

        public static final int face_detect_dialog_btn_cancle_default = 0x21050056;

        public static final int face_detect_dialog_face_fail = 0x2105005d;

        /** face_detect_dialog_timeout_error_default 标志 */
        public static final int face_detect_dialog_timeout_error_default = 0x21050062;

        public static final int face_detect_dialog_btn_ok_default = 0x21050057;

        public static final int face_detect_dialog_btn_sure_default = 0x2105005b;

        /** face_detect_dialog_network_error_default 标志 */
        public static final int face_detect_dialog_network_error_default = 0x2105005f;

        public static final int face_detect_nav_msg_verify_text_default = 0x21050069;

        public static final int face_detect_nav_msg_verify_title = 0x2105006a;

        public static final int face_detect_nav_msg_verify_text2 = 0x21050068;

        public static final int face_detect_nav_msg_verify_btn_text = 0x21050067;

        public static final int face_detect_nav_msg_verify_btn_description = 0x21050066;

        public static final int face_login_nav_msg_verify_btn_description = 0x21050077;

        public static final int face_detect_windows_close = 0x21050076;

        public static final int face_detect_mine = 0x21050065;

        public static final int face_detect_identify = 0x21050064;

        public static final int face_detect_nav_replace = 0x2105006b;

        /**
         * The topText_* ids occupy 0x1c to 0x23. Within this range the indexes follow the alphabetical
         * order of the names (angle, blink, blur, integrity, light, noface, quality, rectwidth), not
         * the order in which they are declared.
         */
        public static final int topText_blink = 0x2105001d;

        public static final int topText_angle = 0x2105001c;

        public static final int topText_light = 0x21050020;

        public static final int topText_rectwidth = 0x21050023;

        public static final int topText_quality = 0x21050022;

        /** topText_noface 标志 */
        public static final int topText_noface = 0x21050021;

        public static final int topText_blur = 0x2105001e;

        public static final int topText_integrity = 0x2105001f;

        public static final int loginment_dialog_btn_retry = 0x21050019;

        public static final int loginment_dialog_btn_go_password = 0x21050018;

        /**
         * The loginment_dialog_error_* ids fall into two ranges: version_msg and version_msg2 sit at
         * 0x1a and 0x1b, while the rest sit between 0x85 and 0x8d.
         */
        public static final int loginment_dialog_error_no_front_fail_msg1 = 0x21050087;

        public static final int loginment_dialog_error_no_front_fail_msg2 = 0x21050088;

        public static final int loginment_dialog_error_version_msg = 0x2105001a;

        public static final int loginment_dialog_error_version_msg2 = 0x2105001b;

        public static final int loginment_dialog_error_unsurpport_os = 0x2105008a;

        public static final int loginment_dialog_error_unsurpport_os_msg2 = 0x2105008b;

        public static final int loginment_dialog_error_interrupt = 0x21050085;

        public static final int loginment_dialog_error_validate_fail_msg1 = 0x2105008c;

        public static final int loginment_not_support_tinted_title_bar_tip = 0x21050090;

        public static final int loginment_not_support_tinted_tile_bar_cancel = 0x2105008e;

        public static final int loginment_not_support_tinted_tile_bar_ok = 0x2105008f;

        public static final int loginment_dialog_error_no_enough_image = 0x21050086;

        public static final int loginment_dialog_error_over_top = 0x21050089;

        public static final int loginment_dialog_error_validate_fail_msg2 = 0x2105008d;

        public static final int alert_camera_closed = 0x21050025;

        public static final int alert_scan_failed = 0x2105002d;

        public static final int alert_interrupt = 0x2105002b;

        public static final int alert_retry_time_out = 0x2105002c;

        public static final int alert_user_quit = 0x2105002f;

        public static final int alert_home_press = 0x2105002a;

        public static final int alert_error_camera_init = 0x21050029;

        public static final int alert_camera_error = 0x21050026;

        public static final int alert_camera_permission_1 = 0x21050027;

        public static final int alert_camera_permission_2 = 0x21050028;

        public static final int alert_unknown_error = 0x2105002e;

        public static final int app_praise_name = 0x21050033;

        public static final int app_other_name = 0x21050032;

        public static final int app_bank_name = 0x21050031;

        public static final int button_cancel = 0x21050036;

        public static final int define_roundedimageview = 0x2105003e;

        /**
         * The library_roundedimageview_* strings fill 0x7a to 0x82.
         * library_roundedimageview_isOpenSource, at 0x7c, is declared far below the others.
         */
        public static final int library_roundedimageview_libraryWebsite = 0x21050080;

        public static final int library_roundedimageview_author = 0x2105007a;

        public static final int library_roundedimageview_authorWebsite = 0x2105007b;

        public static final int library_roundedimageview_libraryDescription = 0x2105007d;

        public static final int library_roundedimageview_libraryName = 0x2105007e;

        public static final int library_roundedimageview_libraryVersion = 0x2105007f;

        public static final int library_roundedimageview_licenseId = 0x21050081;

        public static final int library_roundedimageview_repositoryLink = 0x21050082;

        public static final int button_ok = 0x2105003a;

        public static final int toast_success = 0x2105009a;

        public static final int toast_system_error = 0x2105009b;

        public static final int tip_blur = 0x21050091;

        public static final int button_ok_quit = 0x2105003b;

        public static final int tip_reflective = 0x21050095;

        public static final int button_goto_set = 0x21050039;

        public static final int tip_not_color_card = 0x21050094;

        public static final int tip_scan_head = 0x21050097;

        public static final int tip_scan_country = 0x21050096;

        public static final int tip_no_head = 0x21050093;

        public static final int tip_no_country = 0x21050092;

        public static final int zoloz_branding = 0x21050024;

        public static final int button_continue = 0x21050037;

        public static final int toast_net_error = 0x21050099;

        public static final int tip_text_location_error = 0x21050098;

        public static final int button_retry_upload = 0x2105003d;

        public static final int button_retry = 0x2105003c;

        public static final int button_exit = 0x21050038;

        public static final int bio_titlebar_sound_switch = 0x21050035;

        public static final int bio_titlebar_back = 0x21050034;

        public static final int face_titlebar_sound = 0x21050079;

        public static final int face_titlebar_back = 0x21050078;

        public static final int app_alipay_name_face = 0x21050030;

        public static final int face_detect_alert_dialog_msg_cancle_text_default = 0x21050048;

        public static final int face_detect_alert_dialog_msg_ok_text_default = 0x21050049;

        public static final int face_detect_alert_dialog_msg_timeout = 0x2105004a;

        public static final int face_detect_camera_configuration_cpu_low_title = 0x2105004b;

        public static final int face_detect_camera_configuration_nofront_text = 0x2105004c;

        public static final int face_detect_camera_configuration_nofront_title = 0x2105004d;

        public static final int face_detect_camera_no_permission_text = 0x2105004e;

        public static final int face_detect_camera_no_permission_title = 0x2105004f;

        public static final int face_detect_camera_open_permission_text = 0x21050050;

        public static final int face_detect_camera_unconnect_cancle_text = 0x21050051;

        public static final int face_detect_camera_unconnect_ok_text_default = 0x21050052;

        public static final int face_detect_camera_unconnect_text_default = 0x21050053;

        public static final int face_detect_camera_unconnect_title_default = 0x21050054;

        public static final int face_detect_dialog_algorithm_init_error_default = 0x21050055;

        public static final int face_detect_sample = 0x2105006d;

        public static final int face_detect_toast_no_dectect_action = 0x2105006e;

        public static final int face_detect_toast_not_in_screen = 0x2105006f;

        public static final int face_detect_toast_pitch_angle_not_suitable = 0x21050070;

        public static final int face_detect_toast_too_close = 0x21050071;

        public static final int face_detect_toast_too_dark = 0x21050072;

        public static final int face_detect_toast_too_far = 0x21050073;

        public static final int face_detect_toast_too_shake = 0x21050074;

        public static final int library_roundedimageview_isOpenSource = 0x2105007c;

        /**
         * These two _default ids, at 0x83 and 0x84, pair with loginment_dialog_btn_go_password at 0x18
         * and loginment_dialog_btn_retry at 0x19 above.
         */
        public static final int loginment_dialog_btn_go_password_default = 0x21050083;

        public static final int loginment_dialog_btn_retry_default = 0x21050084;

    }

    /**
     * Style ids carry type byte 0x09 and run without gaps from 0x21090000 (AppBaseTheme_Face) to
     * 0x21090011 (text_28), which makes eighteen styles. The text_NN and face_text_NN names are
     * separate styles: face_text_28 is 0x21090009, while text_28 is 0x21090011.
     */
    public static final class style {

        /** AppBaseTheme_Face 标志 */
        public static final int AppBaseTheme_Face = 0x21090000;

        /** AppTheme_Face 标志 */
        public static final int AppTheme_Face = 0x21090001;

        public static final int boldStyle = 0x21090006;

        public static final int face_text_28 = 0x21090009;

        public static final int face_text_20 = 0x21090008;

        public static final int bio_custom_dialog_style = 0x21090005;

        public static final int dialog_with_no_title_style_trans_bg = 0x21090007;

        public static final int normalStyle = 0x2109000a;

        public static final int text_16 = 0x2109000b;

        public static final int text_18 = 0x2109000c;

        public static final int text_20 = 0x2109000d;

        public static final int text_22 = 0x2109000e;

        public static final int text_24 = 0x2109000f;

        public static final int text_26 = 0x21090010;

        public static final int text_28 = 0x21090011;

        public static final int ConfirmAlertDialog = 0x21090002;

        /** LoadingDialog 标志 */
        public static final int LoadingDialog = 0x21090004;

        public static final int ConfirmDialog = 0x21090003;

    }
}
