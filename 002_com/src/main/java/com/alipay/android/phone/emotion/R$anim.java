package com.alipay.android.phone.emotion;

/**
 * These are generated resource ids, so code should use the names, not the numbers.
 */
public final class R$anim {
    public static final int refresh_rotate = 1090781184;
}
