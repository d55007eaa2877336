package com.alipay.android.phone.rpc.mobilesecurity;

public final class R {
    /**
     * The rapid survey's dimensions, ids and layouts below keep the values that the other copy of
     * this R (002_com's) gives them.
     */
    public static final class dimen {
        public static final int dp_138 = 0x52050000;
        public static final int dp_14 = 0x52050001;
        public static final int dp_55 = 0x52050002;
        public static final int dp_56 = 0x52050003;
    }

    public static final class drawable {
        /**
         * These ids must match the compiled resource table of this bundle, so regenerate them rather
         * than edit.
         */
        public static final int feedback_icon_selector = 1375862784;
        public static final int feedback_tip_icon_normal = 1375862785;
        public static final int feedback_tip_icon_press = 1375862786;
        public static final int shortcut_barcode = 0x52020004;
        public static final int shortcut_payee = 0x52020005;
        public static final int shortcut_scan = 0x52020006;
        public static final int shortcut_transfer = 0x52020007;
    }

    public static final class id {
        /**
         * This id must match the compiled resource table of this bundle, so regenerate it rather than
         * edit.
         */
        public static final int icon = 1376059392;
        public static final int iv_cancel = 0x52070005;
        public static final int survey_container = 0x52070004;
        public static final int tv_start = 0x52070007;
        public static final int tv_title = 0x52070006;
    }

    public static final class layout {
        /**
         * This layout id must match the compiled resource table, so regenerate it rather than edit by
         * hand.
         */
        public static final int feedback_floatlayer_portal = 1375928320;
        public static final int survey_detail = 0x52030001;
        public static final int survey_floatlayer = 0x52030002;
    }

    public static final class string {
        /**
         * This string id must match the compiled resource table, so regenerate it rather than edit by
         * hand.
         */
        public static final int screen_shot = 1375993856;
        public static final int shortcut_barcode_longlabel = 0x52040007;
        public static final int shortcut_barcode_shortlabel = 0x52040008;
        public static final int shortcut_payee_longlabel = 0x52040009;
        public static final int shortcut_payee_shortlabel = 0x5204000a;
        public static final int shortcut_scan_longlabel = 0x5204000b;
        public static final int shortcut_scan_shortlabel = 0x5204000c;
        public static final int shortcut_transfer_longlabel = 0x5204000d;
        public static final int shortcut_transfer_shortlabel = 0x5204000e;
    }
}
