package com.alipay.android.phone.o2o.comment;

/**
 * Each value packs package, type and entry as 0xPPTTEEEE: 1996750848 is 0x77040000, so package
 * 0x77, type 0x04, entry 0.
 */
public final class R$array {
    public static final int submit_score_list = 1996750848;
}
