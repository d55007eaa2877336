package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * String resource ids: five consecutive values, 1896284160 to 1896284164, in alphabetical order of
 * name.
 */
public final class R$string {
    public static final int loading_retry_btn = 1896284160;
    public static final int page_404 = 1896284161;
    public static final int page_error = 1896284162;
    public static final int page_no_content = 1896284163;
    public static final int retry = 1896284164;

    public R$string() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
