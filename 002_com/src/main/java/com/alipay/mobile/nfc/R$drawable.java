package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable ids carry type byte 0x02 and run 0x0000 to 0x0015 in name order, one entry per name.
 */
public final class R$drawable {
        public static final int app_desc_divider=0x2b020000;
        public static final int bank_default_img=0x2b020001;
        public static final int box=0x2b020002;
        public static final int box_normal=0x2b020003;
        public static final int box_selected=0x2b020004;
        public static final int btn_bg_disable=0x2b020005;
        public static final int btn_subsub_bg_press=0x2b020006;
        public static final int buscard_default_img=0x2b020007;
        public static final int ic_menu_about=0x2b020008;
        public static final int ic_menu_clear=0x2b020009;
        public static final int ic_menu_help=0x2b02000a;
        public static final int ic_menu_settings=0x2b02000b;
        public static final int logo_elc=0x2b02000c;
        public static final int main_button=0x2b02000d;
        public static final int main_button_color=0x2b02000e;
        public static final int nfc_alipay_logo=0x2b02000f;
        public static final int nfc_divider_repeat=0x2b020010;
        /**
         * The trailing underscore is part of the resource name; references must spell it exactly
         * as prompt_bg_.
         */
        public static final int prompt_bg_=0x2b020011;
        public static final int selector_table_view_bg=0x2b020012;
        public static final int sub_button_sub=0x2b020013;
        public static final int subsub_btn_color=0x2b020014;
        public static final int user_info_area_portrait_default=0x2b020015;

        public R$drawable() {
                if (Boolean.FALSE) {
                        ClassVerifier.class.toString();
                }
        }

}
