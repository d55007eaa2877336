package com.alipay.android.phone.o2o.comment;

/**
 * These values are repeated inside the R$styleable arrays, so a change here must be matched there.
 */
public final class R$attr {
    public static final int grid_margin = 1996554240;
    public static final int item_color = 1996554241;
    public static final int item_selector_color = 1996554242;
}
