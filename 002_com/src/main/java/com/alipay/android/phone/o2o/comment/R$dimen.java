package com.alipay.android.phone.o2o.comment;

/**
 * 1996881920 is 0x77060000: package 0x77, type 0x06, entry 0.
 */
public final class R$dimen {
    public static final int comment_recent_image_pop = 1996881920;
}
