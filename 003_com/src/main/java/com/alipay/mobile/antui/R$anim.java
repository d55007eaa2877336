package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Ids rise by one per field, from 788791296 (0x2F040000) to 788791298.
 */
public final class R$anim {
    public static final int card_option_praise_anim = 788791296;
    public static final int slide_in_bottom = 788791297;
    public static final int slide_out_bottom = 788791298;

    public R$anim() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            // Boolean.FALSE is not a constant expression, so this branch and its class reference
            // stay in the compiled class.
            ClassVerifier.class.toString();
        }
    }
}
