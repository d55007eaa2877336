package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 原始raw资源
 *

 */
public final class R$raw {

    /**
     * 扫描光线
     */
    public static final int scan_ray = 1157824512;

    /**
     * 构造函数
     */
    public R$raw() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
