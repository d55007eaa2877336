package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Identifiers of array resources, not the arrays. Load the entries with Resources.getStringArray
 * or obtainTypedArray.
 */
public final class R$array {
    public static final int comment_smile_desc = 1678049280;
    public static final int comment_smile_title = 1678049281;
    public static final int submit_score_short = 1678049282;
}
