package com.alipay.mobile.onsitepay;

/**
 * The bundle's resource ids under their aapt names; each value is the one its per-kind class
 * (DrawableResources, IdResources, LayoutResources, StringIds) holds.
 */
public final class R {
    public static final class drawable {
        public static final int help_menu = DrawableResources.help_menu;
        public static final int tab_icon_bus_code = 0x6c02004e;
        public static final int tab_icon_code = 0x6c02004f;
        public static final int tab_icon_scan = 0x6c020050;
        public static final int tab_icon_sound = 0x6c020051;
    }

    public static final class id {
        public static final int barcode_sizeimageview = IdResources.barcode_sizeimageview;
        public static final int barcode_text = IdResources.barcode_text;
        public static final int channel_icon = IdResources.channel_icon;
        public static final int channel_switch_container = IdResources.channel_switch_container;
        public static final int disconnected_tip_container = IdResources.disconnected_tip_container;
        public static final int display_channel_tips = IdResources.display_channel_tips;
        public static final int i_know_layout = IdResources.i_know_layout;
        public static final int member_container = IdResources.member_container;
        public static final int member_icon = IdResources.member_icon;
        public static final int member_text = IdResources.member_text;
        public static final int more_img = IdResources.more_img;
        public static final int network_error_view = IdResources.network_error_view;
        public static final int qr_bar_container = IdResources.qr_bar_container;
        public static final int qrcode_sizeimageview = IdResources.qrcode_sizeimageview;
        public static final int risk_tips_layout = IdResources.risk_tips_layout;
        public static final int selected_channel = IdResources.selected_channel;
        public static final int shortcut_channel_btn = IdResources.shortcut_channel_btn;
        public static final int shortcut_channel_container = IdResources.shortcut_channel_container;
        public static final int shortcut_channel_icon = IdResources.shortcut_channel_icon;
        public static final int shortcut_channel_promo = IdResources.shortcut_channel_promo;
        public static final int text_hint_detail = IdResources.text_hint_detail;
        public static final int text_hint_layout = IdResources.text_hint_layout;
        public static final int text_hint_top = IdResources.text_hint_top;
        public static final int titleBar = IdResources.titleBar;
        public static final int title_bar_ad_view = IdResources.title_bar_ad_view;
        public static final int state_text = 0x6c0900b3;
        public static final int state_text_container = 0x6c0900b4;
    }

    public static final class layout {
        public static final int barcode_pay_fragment = LayoutResources.barcode_pay_fragment;
        public static final int barcode_pay_lite_fragment = LayoutResources.barcode_pay_lite_fragment;
        public static final int quickpay_device_guide = LayoutResources.quickpay_device_guide;
        public static final int quickpay_device_guide_bottom = LayoutResources.quickpay_device_guide_bottom;
    }

    public static final class string {
        public static final int barcode_pay = StringIds.barcode_pay;
        public static final int bus_code = StringIds.bus_code;
        public static final int change_channel_priority_failed = StringIds.change_channel_priority_failed;
        public static final int change_channel_priority_succ = StringIds.change_channel_priority_succ;
        public static final int click_to_retry = StringIds.click_to_retry;
        public static final int help = StringIds.help;
        public static final int network_exception_please_check = StringIds.network_exception_please_check;
        public static final int network_exception_try_again = StringIds.network_exception_try_again;
        public static final int nowloading = StringIds.nowloading;
        public static final int pull_off_headphones_to_retry = StringIds.pull_off_headphones_to_retry;
        public static final int scan_pay = StringIds.scan_pay;
        public static final int searching_for_nearby_beneficiary = StringIds.searching_for_nearby_beneficiary;
        public static final int sound_pay = StringIds.sound_pay;
    }
}
