package com.alipay.android.phone.scancode.export;

/**
 * Resource ids of the scan SDK's bundle (package byte 0x47): one class a resource type, type bytes
 * in aapt's order, entries numbered by name. The scan UI reads them through
 * com.alipay.android.phone.scancode.export.ui.UiResourceIds and api.ResourceRefs.
 */
public final class R {
    public static final class drawable {
        public static final int album_new = 0x47020000;
        public static final int camera_rectangle = 0x47020001;
        public static final int cancel_new = 0x47020002;
        public static final int new_ui_tip_bg = 0x47020003;
        public static final int no_network_icon = 0x47020004;
        public static final int scan_aimingbox_ld = 0x47020005;
        public static final int scan_aimingbox_lu = 0x47020006;
        public static final int scan_aimingbox_rd = 0x47020007;
        public static final int scan_aimingbox_ru = 0x47020008;
        public static final int scan_flashlight_effect = 0x47020009;
        public static final int scan_flashlight_normal = 0x4702000a;
        public static final int scan_from_album_click = 0x4702000b;
        public static final int scan_from_album_normal = 0x4702000c;
        public static final int scan_from_album_selector = 0x4702000d;
        public static final int scan_icon_enter = 0x4702000e;
        public static final int scan_loading_icon = 0x4702000f;
        public static final int scan_ma_blue_circle = 0x47020010;
        public static final int scan_ray = 0x47020011;
        public static final int scan_ray_new = 0x47020012;
        public static final int scan_ray_new_window = 0x47020013;
        public static final int scan_window_corner = 0x47020014;
        public static final int titlebar_back = 0x47020015;
        public static final int torch_off = 0x47020016;
        public static final int torch_off_new = 0x47020017;
        public static final int torch_on = 0x47020018;
        public static final int torch_on_new = 0x47020019;
    }

    public static final class layout {
        public static final int mp_scanexport_activity_scan = 0x47030000;
        public static final int mp_scanexport_fragment_base_scan = 0x47030001;
        public static final int mp_scanexport_scan_title_bar = 0x47030002;
        public static final int mp_scanexport_view_ma_tool_top = 0x47030003;
    }

    public static final class raw {
        public static final int beep = 0x47040000;
    }

    public static final class color {
        public static final int new_ui_tip_bg_color = 0x47050000;
    }

    public static final class dimen {
        public static final int album_corner_big_radius = 0x47060000;
        public static final int album_corner_radius = 0x47060001;
        public static final int album_view_height = 0x47060002;
        public static final int album_view_older_people_width = 0x47060003;
        public static final int album_view_width = 0x47060004;
        public static final int back_view_container_height = 0x47060005;
        public static final int back_view_container_width = 0x47060006;
        public static final int back_view_height = 0x47060007;
        public static final int back_view_height_downgrade = 0x47060008;
        public static final int back_view_margin_left = 0x47060009;
        public static final int back_view_margin_top = 0x4706000a;
        public static final int back_view_width = 0x4706000b;
        public static final int bar_scan_ray_view_height = 0x4706000c;
        public static final int bar_scan_ray_view_width = 0x4706000d;
        public static final int center_reminder_height = 0x4706000e;
        public static final int center_reminder_height_2 = 0x4706000f;
        public static final int center_reminder_width = 0x47060010;
        public static final int scan_guide_text_margin = 0x47060011;
        public static final int scan_guide_text_margin_2 = 0x47060012;
        public static final int scan_image_margin_bottom = 0x47060013;
        public static final int scan_image_margin_left = 0x47060014;
        public static final int scan_image_margin_top = 0x47060015;
        public static final int scan_loading_icon_older_people_width = 0x47060016;
        public static final int scan_loading_icon_width = 0x47060017;
        public static final int scan_loading_text_margin_top = 0x47060018;
        public static final int scan_multi_codes_icon_widths = 0x47060019;
        public static final int scan_ray_margin_bottom = 0x4706001a;
        public static final int scan_ray_margin_top = 0x4706001b;
        public static final int scan_ray_padding = 0x4706001c;
        public static final int scan_ray_window_height = 0x4706001d;
        public static final int scan_window_corner_width = 0x4706001e;
        public static final int scroll_bottom_view_height_2 = 0x4706001f;
        public static final int scroll_bottom_view_height_2_1 = 0x47060020;
        public static final int scroll_bottom_view_height_3 = 0x47060021;
        public static final int torch_margin_bottom = 0x47060022;
        public static final int torch_margin_bottom_2 = 0x47060023;
    }

    public static final class string {
        public static final int activity_entry_album = 0x47070000;
        public static final int activity_result_loading = 0x47070001;
        public static final int activity_scan_tip1 = 0x47070002;
        public static final int activity_torch_close = 0x47070003;
        public static final int activity_torch_open = 0x47070004;
        public static final int album = 0x47070005;
        public static final int camera_no_permission = 0x47070006;
        public static final int camera_open_error = 0x47070007;
        public static final int camera_open_notice2 = 0x47070008;
        public static final int camera_save_power_hint2 = 0x47070009;
        public static final int close_page = 0x4707000a;
        public static final int close_torch = 0x4707000b;
        public static final int dummy_qr_barcode_tip = 0x4707000c;
        public static final int multi_codes_tip = 0x4707000d;
        public static final int old_camera_no_permission = 0x4707000e;
        public static final int open_torch = 0x4707000f;
        public static final int read_sdcard_no_permission = 0x47070010;
        public static final int scan_exit = 0x47070011;
    }

    public static final class id {
        public static final int angle_item_tag = 0x47080000;
        public static final int back_press = 0x47080001;
        public static final int content = 0x47080002;
        public static final int ma_album = 0x47080003;
        public static final int multi_codes_breathe_view = 0x47080004;
        public static final int scale_finder_view = 0x47080005;
        public static final int scan_bottom_view = 0x47080006;
        public static final int scan_bottom_view_angle = 0x47080007;
        public static final int scan_bottom_view_text = 0x47080008;
        public static final int scan_frag_container = 0x47080009;
        public static final int scan_loading_text = 0x4708000a;
        public static final int scan_loading_view = 0x4708000b;
        public static final int scan_masklayer_icon = 0x4708000c;
        public static final int scan_ray_container = 0x4708000d;
        public static final int scan_ray_view = 0x4708000e;
        public static final int surfaceView = 0x4708000f;
        public static final int tab_text = 0x47080010;
        public static final int tail_view_tag = 0x47080011;
        public static final int titleBar = 0x47080012;
        public static final int title_bar_album = 0x47080013;
        public static final int title_bar_back = 0x47080014;
        public static final int title_bar_more = 0x47080015;
        public static final int title_bar_payCode = 0x47080016;
        public static final int title_text = 0x47080017;
        public static final int top_view_container = 0x47080018;
        public static final int torch_view = 0x47080019;
        public static final int txt_qr_barcode_tip = 0x4708001a;
    }
}
