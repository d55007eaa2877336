package com.alipay.mobile.nebulabiz;

/**
 * Raw resource ids. Each value must match its entry in the packaged resource table.
 */
public final class R$raw {
    public static final int h5_lottie_errorpage = 0x29040000;

    public R$raw() {
    }
}
