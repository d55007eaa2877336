package com.alipay.android.phone.rpc.mobilesecurity;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int dp_138 = 0x52050000;
        public static final int dp_14 = 0x52050001;
        public static final int dp_55 = 0x52050002;
        public static final int dp_56 = 0x52050003;

    }

    public static final class drawable {
        public static final int capture_default = 0x52020000;
        public static final int feedback_icon_selector = 0x52020001;
        public static final int feedback_tip_icon_normal = 0x52020002;
        public static final int feedback_tip_icon_press = 0x52020003;
        public static final int shortcut_barcode = 0x52020004;
        public static final int shortcut_payee = 0x52020005;
        public static final int shortcut_scan = 0x52020006;
        public static final int shortcut_transfer = 0x52020007;
        public static final int survey_float_bg = 0x52020008;
        public static final int survey_start_bg = 0x52020009;

    }

    public static final class id {
        public static final int icon = 0x52070003;
        public static final int iv_cancel = 0x52070005;
        public static final int share = 0x52070001;
        public static final int shareBg = 0x52070000;
        public static final int shareText = 0x52070002;
        public static final int survey_container = 0x52070004;
        public static final int tv_start = 0x52070007;
        public static final int tv_title = 0x52070006;

    }

    public static final class layout {
        public static final int feedback_floatlayer_portal = 0x52030000;
        public static final int survey_detail = 0x52030001;
        public static final int survey_floatlayer = 0x52030002;

    }

    public static final class string {
        public static final int continue_survey = 0x52040001;
        public static final int exit_survey = 0x52040002;
        public static final int exit_survey_tip = 0x52040003;
        public static final int feedback_feedback = 0x52040000;
        public static final int feedback_share = 0x52040004;
        public static final int feedback_wechat_not_installed = 0x52040005;
        public static final int screen_shot = 0x52040006;
        public static final int shortcut_barcode_longlabel = 0x52040007;
        public static final int shortcut_barcode_shortlabel = 0x52040008;
        public static final int shortcut_payee_longlabel = 0x52040009;
        public static final int shortcut_payee_shortlabel = 0x5204000a;
        public static final int shortcut_scan_longlabel = 0x5204000b;
        public static final int shortcut_scan_shortlabel = 0x5204000c;
        public static final int shortcut_transfer_longlabel = 0x5204000d;
        public static final int shortcut_transfer_shortlabel = 0x5204000e;
        public static final int start_survey = 0x5204000f;
        public static final int survey_title = 0x52040010;

    }

    public static final class style {
        public static final int SurveyActivity = 0x52060000;
    }
}
