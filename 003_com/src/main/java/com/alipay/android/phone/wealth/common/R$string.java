package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String resource IDs. Like the other R classes, the values are copied into callers at compile
 * time.
 */
public final class R$string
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

    public R$string()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
