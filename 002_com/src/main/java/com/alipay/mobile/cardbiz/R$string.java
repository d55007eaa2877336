package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Seven string ids, 1594163200 through 1594163206. Names such as cancle are the identifiers in
 * use.
 */
public final class R$string {
    /**
     * string action_num_unit
     */
    public static final int action_num_unit = 1594163200;
    /**
     * string addfriend_tips_add
     */
    public static final int addfriend_tips_add = 1594163202;
    /**
     * string delete
     */
    public static final int delete = 1594163205;
    /**
     * string addfriend_tips
     */
    public static final int addfriend_tips = 1594163201;
    /**
     * string cancle
     */
    public static final int cancle = 1594163203;
    /**
     * string content_desc_image
     */
    public static final int content_desc_image = 1594163204;
    /**
     * string report
     */
    public static final int report = 1594163206;

    /**
     * Guard on Boolean.FALSE is always false.
     */
    public R$string() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
