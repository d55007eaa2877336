package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Eight layout ids, 1594032128 through 1594032135, distinct and gap-free. Field order does not
 * follow value order.
 */
public final class R$layout {
    /**
     * layout card_article
     */
    public static final int card_article = 1594032129;
    /**
     * layout bottom_view_layout
     */
    public static final int bottom_view_layout = 1594032128;
    /**
     * layout card_internal_box
     */
    public static final int card_internal_box = 1594032131;
    /**
     * layout card_coupon
     */
    public static final int card_coupon = 1594032130;
    /**
     * layout card_multi_image_text
     */
    public static final int card_multi_image_text = 1594032132;
    /**
     * layout card_simple_text
     */
    public static final int card_simple_text = 1594032133;
    /**
     * layout card_text_with_image
     */
    public static final int card_text_with_image = 1594032134;
    /**
     * layout transparent_card_addfriend_layout
     */
    public static final int transparent_card_addfriend_layout = 1594032135;

    /**
     * Boolean.FALSE, not a literal, keeps this unreachable branch from being dropped.
     */
    public R$layout() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
