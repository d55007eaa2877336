package com.alipay.mobile.stocktrade;

public final class R {
    public static final class color {
        public static final int colorAccent = 453246976;
        public static final int colorPrimary = 453246977;
        public static final int colorPrimaryDark = 453246978;
        public static final int handicap_divide_line_color = 453246979;
        public static final int handicap_line_background_dark = 453246980;
        public static final int handicap_line_background_light = 453246981;
        public static final int jn_common_center_title_bar_color_night = 453246982;
        public static final int jn_common_container_color = 453246983;
        public static final int jn_common_item_normal_color = 453246984;
        public static final int jn_common_item_pressed_color = 453246985;
        public static final int jn_common_nav_kb_line_color = 453246986;
        public static final int jn_common_nav_news_text_color = 453246987;
        public static final int jn_common_nav_news_text_sel_color = 453246988;
        public static final int keyboardbackground = 453246989;
        public static final int keysTextColor = 453246990;
        public static final int list_header_bg_orange = 453246991;
        public static final int list_header_bg_white = 453246992;
        public static final int list_header_text_orange = 453246993;
        public static final int list_header_text_white = 453246994;
        public static final int list_item_divider = 453246995;
        public static final int news_common_item_normal_color = 453246996;
        public static final int news_detail_description_text = 453246997;
        public static final int news_detail_normal_text = 453246998;
        public static final int number_kb_background_color = 453246999;
        public static final int number_kb_spec_background_color = 453247000;
        public static final int number_kb_text_color = 453247001;
        public static final int single_video_bottom_background = 453247002;
        public static final int single_video_bottom_button_center = 453247003;
        public static final int single_video_bottom_time_line = 453247004;
        public static final int stock_default_bg = 453247005;
        public static final int transparent = 453247006;
        public static final int transparent_bg = 453247007;
        public static final int white = 453247008;
    }
    public static final class layout {
        public static final int activity_account_check_layout = 0x1b030000;
        public static final int activity_sign_url_layout = 0x1b030001;
    }
}
