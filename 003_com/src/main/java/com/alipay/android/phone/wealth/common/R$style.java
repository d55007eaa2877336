package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style resource IDs, copied into callers at compile time. keyboardStyle_0, _c and _ok are
 * separate entries, not derived from keyboardStyle by offset.
 */
public final class R$style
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

    public R$style()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
