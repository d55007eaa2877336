package com.alipay.mobile.tinyapp.biz;

/**
 * Resources of the mini program's settings screen (MiniProgramOpenSettingActivity); the app's
 * resources declare them, ids kept under 0x7f in res/values/public.xml.
 */
public final class R {
    public static final class id {
        public static final int setting_list = 0x7f063a00;
        public static final int tip_layout = 0x7f063a01;
        public static final int tip_text = 0x7f063a02;
        public static final int no_info_layout = 0x7f063a03;
        public static final int no_info_text = 0x7f063a04;
        public static final int auth_detail = 0x7f063a05;
    }

    public static final class layout {
        public static final int activity_mini_program_open_setting = 0x7f033a00;
    }

    public static final class string {
        public static final int loading_text = 0x7f083a00;
        public static final int no_use_any_your_info = 0x7f083a01;
        public static final int cannot_use_any_your_info = 0x7f083a02;
        public static final int open_setting_tip = 0x7f083a03;
        public static final int load_setting_failed = 0x7f083a04;
    }
}
