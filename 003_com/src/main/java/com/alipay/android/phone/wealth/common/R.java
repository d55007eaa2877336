package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    /**
     * Animation resource IDs. As static final ints they are copied into callers at compile time, so
     * callers must be rebuilt when a value changes.
     */
    public static final class anim
    {
        public static final int dialog_enter = 0x51040000;
        public static final int dialog_exit = 0x51040001;
        public static final int hide_anim = 0x51040002;
        public static final int push_down_out = 0x51040003;
        public static final int push_up_in = 0x51040004;
        public static final int show_anim = 0x51040005;

        public anim()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class attr {
      public attr() {
        // Boolean.FALSE unboxes to false, so this call never runs; only the reference remains.
        if (Boolean.FALSE) ClassVerifier.class.toString();
      }
    }

    public static final class color {
      /**
       * Resource ID layout: package byte 0x51, type byte 0x06, entry 0.
       */
      public static final int popup_float_window_bg = 1359347712; /* 0x51060000 */
      public color() {
        if (Boolean.FALSE) ClassVerifier.class.toString();
      }
    }

    /**
     * These are IDs, not sizes. Resolve them through Resources to get a dimension.
     */
    public static final class dimen
    {
        public static final int popmenu_item_size = 0x51070000;

        public dimen()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static final class drawable {
      /**
       * Drawable IDs share package 0x51 and type 0x02; the low 16 bits count up from 0 in declaration
       * order.
       */
      public static final int keypad_button_c = 1359085568; /* 0x51020000 */
      public static final int keypad_button_normal = 1359085569; /* 0x51020001 */
      public static final int keypad_button_ok = 1359085570; /* 0x51020002 */
      public static final int quickpay_keypad_1 = 1359085571; /* 0x51020003 */
      public static final int quickpay_keypad_2 = 1359085572; /* 0x51020004 */
      public static final int quickpay_keypad_3 = 1359085573; /* 0x51020005 */
      public static final int quickpay_keypad_4 = 1359085574; /* 0x51020006 */
      public static final int quickpay_keypad_6 = 1359085575; /* 0x51020007 */
      public drawable() {
        if (Boolean.FALSE) ClassVerifier.class.toString();
      }
    }

    /**
     * View IDs. As compile-time constants they are copied into other classes, which need rebuilding
     * whenever these values change.
     */
    public static final class id
    {
        public static final int OK = 0x51080012;
        public static final int bottomTip = 0x5108001f;
        public static final int bottomTipSplitLine = 0x5108001e;
        public static final int closeBtn = 0x51080014;
        public static final int confirmBtn = 0x51080020;
        public static final int content = 0x51080013;
        public static final int current_drawable_tag = 0x51080000;
        /**
         * The digit key IDs don't follow digit order. 0 comes after 9, and 4 and 7 skip a value. Map
         * each key by name, not by an offset from digitkeypad_0.
         */
        public static final int digitkeypad_0 = 0x5108000f;
        public static final int digitkeypad_1 = 0x51080003;
        public static final int digitkeypad_2 = 0x51080004;
        public static final int digitkeypad_3 = 0x51080005;
        public static final int digitkeypad_4 = 0x51080007;
        public static final int digitkeypad_5 = 0x51080008;
        public static final int digitkeypad_6 = 0x51080009;
        public static final int digitkeypad_7 = 0x5108000b;
        public static final int digitkeypad_8 = 0x5108000c;
        public static final int digitkeypad_9 = 0x5108000d;
        public static final int digitkeypad_c = 0x51080011;
        public static final int digitkeypad_c_all = 0x51080010;
        public static final int digitkeypad_decimal = 0x5108000e;
        public static final int feeAmount = 0x5108001a;
        public static final int freeAmount = 0x51080019;
        public static final int helpBtn = 0x51080016;
        public static final int keypadLayout1 = 0x51080002;
        public static final int keypadLayout2 = 0x51080006;
        public static final int keypadLayout3 = 0x5108000a;
        public static final int pointsExchangeTitle = 0x5108001c;
        public static final int pointsExchangeToggleBtn = 0x5108001d;
        public static final int pointsLayout = 0x5108001b;
        public static final int title = 0x51080015;
        public static final int topTip = 0x51080017;
        public static final int url_tag = 0x51080001;
        public static final int withdrawAmount = 0x51080018;

        public id()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Layout resource IDs, copied into callers at compile time. Pass them to an inflater.
     */
    public static final class layout
    {
        public static final int default_flow_tip_view_box = 0x51030000;
        public static final int default_load_more = 0x51030001;
        public static final int number_key_layout = 0x51030002;
        public static final int popup_float_view = 0x51030003;

        public layout()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * String resource IDs. Like the other R classes, the values are copied into callers at compile
     * time.
     */
    public static final class string
    {
        public static final int amount_empty_err = 0x51050000;
        public static final int amount_format_err = 0x51050001;
        public static final int app_name = 0x51050002;
        public static final int cancel = 0x51050003;
        public static final int check_code_empty_err = 0x51050004;
        public static final int check_code_length_err = 0x51050005;
        public static final int close = 0x5105001c;
        public static final int default_flow_network_error = 0x51050006;
        public static final int ensure = 0x51050007;
        public static final int find_pay_password = 0x51050008;
        public static final int give_up = 0x51050009;
        public static final int help = 0x5105001d;
        public static final int loading = 0x5105000a;
        public static final int pay_passwd_format_err = 0x5105000b;
        public static final int pay_password_empty_tip = 0x5105000c;
        /**
         * Labels 0 to 9 have consecutive IDs here, unlike the matching digitkeypad view IDs. Don't
         * compute one set from the other.
         */
        public static final int quickpay_keyboard_0 = 0x5105000d;
        public static final int quickpay_keyboard_1 = 0x5105000e;
        public static final int quickpay_keyboard_2 = 0x5105000f;
        public static final int quickpay_keyboard_3 = 0x51050010;
        public static final int quickpay_keyboard_4 = 0x51050011;
        public static final int quickpay_keyboard_5 = 0x51050012;
        public static final int quickpay_keyboard_6 = 0x51050013;
        public static final int quickpay_keyboard_7 = 0x51050014;
        public static final int quickpay_keyboard_8 = 0x51050015;
        public static final int quickpay_keyboard_9 = 0x51050016;
        public static final int quickpay_keyboard_decimal = 0x51050017;
        public static final int quickpay_keyboard_ok = 0x51050018;
        public static final int real_name = 0x51050019;
        public static final int retry = 0x5105001a;
        public static final int rmb_unit = 0x5105001b;

        public string()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Style resource IDs, copied into callers at compile time. keyboardStyle_0, _c and _ok are
     * separate entries, not derived from keyboardStyle by offset.
     */
    public static final class style
    {
        public static final int AppBaseTheme = 0x51090000;
        public static final int AppTheme = 0x51090001;
        public static final int DialogAnimation = 0x51090002;
        public static final int boldStyle = 0x51090003;
        public static final int bottom_dialog = 0x51090004;
        public static final int bottom_popup_dialog = 0x51090005;
        public static final int keyboardStyle = 0x51090006;
        public static final int keyboardStyle_0 = 0x51090007;
        public static final int keyboardStyle_c = 0x51090008;
        public static final int keyboardStyle_ok = 0x51090009;
        public static final int normalStyle = 0x5109000a;
        public static final int out_pwd_dialog = 0x5109000b;

        public style()
        {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }
}
